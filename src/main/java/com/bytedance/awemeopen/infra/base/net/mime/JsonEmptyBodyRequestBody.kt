package com.bytedance.awemeopen.infra.base.net.mime

import org.json.JSONObject

/**
 * A JSON body with no fields: "{}".
 */
open class JsonEmptyBodyRequestBody : JsonRequestBody(JSONObject())
