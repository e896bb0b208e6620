/*
 * Defines a functional interface whose single rollback method takes a Gecko auth result, bridge
 * info and JS context and returns a Boolean.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.gecko

import com.bytedance.sdk.bytebridge.base.model.BridgeInfo
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.model.GeckoAuthResult
import com.bytedance.sdk.bytebridge.web.context.JsContext

// 提供回滚机制
fun interface IGeckoAuthRollback {
    fun rollback(
        result: GeckoAuthResult,
        bridgeInfo: BridgeInfo,
        callContext: JsContext
    ): Boolean
}
