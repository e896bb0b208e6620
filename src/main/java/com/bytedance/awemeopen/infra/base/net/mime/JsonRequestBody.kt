/*
 * Sends a JSON object's string form as a byte-array body with the JSON content type.
 */
package com.bytedance.awemeopen.infra.base.net.mime

import com.bytedance.awemeopen.infra.base.net.AoRequestHelper
import org.json.JSONObject

open class JsonRequestBody(body: JSONObject) : ByteArrayRequestBody(
    "application/json; charset=UTF-8",
    AoRequestHelper.convertToBytes(body.toString()),
    null
)
