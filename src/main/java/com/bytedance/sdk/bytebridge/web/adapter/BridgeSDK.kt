/*
 * Both entry points pass the context straight to BridgeAgent.call and differ only in whether its
 * result is handed back.
 */
package com.bytedance.sdk.bytebridge.web.adapter

import com.bytedance.sdk.bytebridge.base.BridgeAgent
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult

/**
 * 把外部的jsbridge请求转给BridgeAgent处理，分为同步和异步两个方法。
 */
object BridgeSDK {

    /**
     * 把jsbridge请求转给BridgeAgent，返回同步结果
     */
    fun onJsBridgeRequestSync(context: AbsBridgeContext): BridgeSyncResult {
        return BridgeAgent.call(context)
    }

    /**
     * 把jsbridge请求转给BridgeAgent，不关心返回值
     */
    fun onJsbridgeRequest(context: AbsBridgeContext) {
        // This is the same call as the sync variant, and the returned BridgeSyncResult is simply
        // discarded.
        BridgeAgent.call(context)
    }
}
