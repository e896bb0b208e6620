// Stand-in for the closed ByteBridge JS bridge SDK: what a bridge method answers — at once (BridgeSyncResult)
// or later (AbsBridgeAsyncResult, whose invoke() runs the work and answers through the call context).
package com.bytedance.sdk.bytebridge.base.result

import org.json.JSONObject

class BridgeSyncResult private constructor(val code: Int, val message: String, val data: JSONObject?) {
    fun toJSON(): JSONObject = JSONObject().apply {
        put("code", code)
        put("msg", message)
        put("data", data ?: JSONObject())
    }

    companion object {
        const val CODE_SUCCESS = 1
        const val CODE_ERROR = 0
        const val CODE_NO_HANDLER = -2

        @JvmStatic
        fun createSuccessResult(data: JSONObject?): BridgeSyncResult = BridgeSyncResult(CODE_SUCCESS, "success", data)

        @JvmStatic
        fun createErrorResult(message: String, data: JSONObject?): BridgeSyncResult = BridgeSyncResult(CODE_ERROR, message, data)

        @JvmStatic
        fun createNoHandlerResult(name: String): BridgeSyncResult =
            BridgeSyncResult(CODE_NO_HANDLER, "no handler for $name", null)
    }
}

abstract class AbsBridgeAsyncResult {
    abstract fun invoke()

    abstract fun destroy()
}
