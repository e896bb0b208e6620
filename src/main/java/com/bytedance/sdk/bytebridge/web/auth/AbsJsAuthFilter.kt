/*
 * Narrows the generic auth hook to JavaScript bridge calls: doAuth checks the runtime type of the
 * context and passes only JsContext instances on to the subclass's auth method.
 */
package com.bytedance.sdk.bytebridge.web.auth

import com.bytedance.sdk.bytebridge.base.auth.AbsBridgeAuthFilter
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.model.BridgeInfo
import com.bytedance.sdk.bytebridge.web.context.JsContext

/**
 * JsBridge的权限认证过滤器
 */
abstract class AbsJsAuthFilter : AbsBridgeAuthFilter() {

    /**
     * 权限的校验方法
     *
     * @param callContext   bridge上下文
     * @return          返回true则该权限认证通过，可以执行bridge方法
     */
    abstract fun auth(bridgeInfo: BridgeInfo, callContext: JsContext): Boolean

    override fun doAuth(bridgeInfo: BridgeInfo, bridgeContext: AbsBridgeContext): Boolean {
        // Any other context type is rejected outright, so subclasses never see non-JS contexts.
        return if (bridgeContext is JsContext) {
            auth(bridgeInfo, bridgeContext)
        } else {
            false
        }
    }
}
