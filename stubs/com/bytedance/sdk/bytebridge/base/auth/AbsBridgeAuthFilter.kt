// Stand-in for the closed ByteBridge JS bridge SDK: decides whether a page may call a bridge method.
package com.bytedance.sdk.bytebridge.base.auth

import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.model.BridgeInfo

abstract class AbsBridgeAuthFilter {
    abstract fun doAuth(bridgeInfo: BridgeInfo, bridgeContext: AbsBridgeContext): Boolean
}
