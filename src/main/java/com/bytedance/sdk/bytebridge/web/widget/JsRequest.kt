/*
 * Turns a received JSON message into a request and fills any missing fields with defaults.
 */
package com.bytedance.sdk.bytebridge.web.widget

import org.json.JSONObject

/**
 * Received message structure
 */
class JsRequest(
    val type: String,
    val callbackId: String,
    val version: Int,
    val params: JSONObject?,
    val currentUrl: String,
    val function: String,
) {

    /**
     * Missing strings become "" and a missing JSSDK becomes 0; for example, namespace "app" with
     * bridgeName "login" gives function "app.login".
     */
    constructor(msg: JSONObject, bridgeName: String) : this(
        msg.optString("__msg_type"),
        msg.optString("__callback_id", ""),
        msg.optInt("JSSDK", 0),
        msg.optJSONObject("params"),
        msg.optString("currentUrl", ""),
        if(msg.optString("namespace", "").isEmpty()) bridgeName else msg.optString("namespace", "") + "." + bridgeName)
}
