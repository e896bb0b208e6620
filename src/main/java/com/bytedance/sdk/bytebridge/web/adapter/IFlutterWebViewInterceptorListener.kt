package com.bytedance.sdk.bytebridge.web.adapter

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.web.context.JsCallContext

/**
 * 为Flutter的WebView提供的拦截器
 */
interface IFlutterWebViewInterceptorListener {
    /**
     * 是否启用拦截
     */
    fun isInterceptor(): Boolean

    /**
     * 判断该WebView是否为Flutter的WebView
     *
     * @param webView           需要判断的WebView
     * @return                  true表示是Flutter的WebView
     */
    fun isFlutterWebView(webView: WebView): Boolean

    /**
     * 将调用交给jsbridge框架去执行。
     */
    fun call(callContext: JsCallContext)

    /**
     * 将调用交给jsbridge框架同步执行。
     *
     * @param bridgeContext     jsbridge上下文内包含了bridge的信息
     * @return                  同步调用的结果
     *
     * @see com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
     */
    fun callSync(bridgeContext: AbsBridgeContext): BridgeSyncResult?
}
