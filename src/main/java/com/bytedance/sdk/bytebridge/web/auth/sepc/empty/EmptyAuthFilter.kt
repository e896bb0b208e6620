/*
 * Filter whose doAuth accepts every bridge call regardless of bridge info or context, so
 * installing it turns permission checks off.
 */
package com.bytedance.sdk.bytebridge.web.auth.sepc.empty

import com.bytedance.sdk.bytebridge.base.auth.AbsBridgeAuthFilter
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.model.BridgeInfo

/**
 * 不做校验，始终通过
 */
class EmptyAuthFilter : AbsBridgeAuthFilter() {
    override fun doAuth(bridgeInfo: BridgeInfo, bridgeContext: AbsBridgeContext): Boolean = true
}
