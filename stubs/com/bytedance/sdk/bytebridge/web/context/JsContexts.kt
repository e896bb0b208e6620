// Stand-in for the closed ByteBridge JS bridge SDK: a call from a web page, and the page it came from.
package com.bytedance.sdk.bytebridge.web.context

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.web.auth.sepc.gecko.GeckoErrorType
import org.json.JSONObject

/** A web view that is not an android.webkit.WebView. */
interface IWebView {
    val url: String?

    fun evaluateJavascript(script: String)
}

abstract class JsContext(bridgeName: String, params: JSONObject, val webView: WebView?) : AbsBridgeContext(bridgeName, params) {
    /** The page URL the call is checked against. */
    val urlForAuth: String
        get() = webView?.url ?: ""

    /** Notes a failed permission check (the stand-in keeps no statistics). */
    fun monitor(type: GeckoErrorType) {
    }
}

/** A call that carries a callback id; callback() answers the page with it. */
class JsCallContext(
    bridgeName: String,
    params: JSONObject,
    webView: WebView?,
    val callbackId: String?,
    private val answer: (JsCallContext, BridgeSyncResult) -> Unit,
) : JsContext(bridgeName, params, webView) {
    override fun callback(result: BridgeSyncResult) {
        answer(this, result)
    }
}
