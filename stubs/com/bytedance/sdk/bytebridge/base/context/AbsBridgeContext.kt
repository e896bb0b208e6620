// Stand-in for the closed ByteBridge JS bridge SDK: one call from a page — the method it names and its params.
package com.bytedance.sdk.bytebridge.base.context

import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import org.json.JSONObject

abstract class AbsBridgeContext(val bridgeName: String, val params: JSONObject) {
    /** Sends the result of an asynchronous call back to the caller. */
    abstract fun callback(result: BridgeSyncResult)
}
