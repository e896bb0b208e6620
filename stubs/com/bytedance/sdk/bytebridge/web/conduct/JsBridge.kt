// Stand-in for the closed ByteBridge JS bridge SDK: joins a WebView to the bridge modules. A page calls
// through the "JS2NativeBridge" interface (call(message)) or a bytedance:// URL; the message names the
// method ("func"), its "params" and a "__callback_id"; the answer goes back to
// window.JSBridge._handleMessageFromApp on the main thread.
package com.bytedance.sdk.bytebridge.web.conduct

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.BridgeAgent
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult
import com.bytedance.sdk.bytebridge.base.utils.BridgeUtils
import com.bytedance.sdk.bytebridge.web.context.JsCallContext
import org.json.JSONObject

object JsBridge {
    private const val SCHEME = "bytedance"

    @JvmStatic
    fun canHandleUrl(url: String?): Boolean = url != null && url.startsWith("$SCHEME://")

    @JvmStatic
    fun delegateMessage(webView: WebView, url: String) {
        val uri = Uri.parse(url)
        val message = JSONObject().apply {
            put("func", uri.getQueryParameter("func") ?: uri.lastPathSegment ?: "")
            put("params", runCatching { JSONObject(uri.getQueryParameter("params") ?: "{}") }.getOrDefault(JSONObject()))
            uri.getQueryParameter("__callback_id")?.let { put("__callback_id", it) }
        }
        dispatch(webView, message)
    }

    @JvmStatic
    fun delegateJavaScriptInterface(webView: WebView) {
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun call(message: String): String {
                val json = runCatching { JSONObject(message) }.getOrNull()
                    ?: return BridgeSyncResult.createErrorResult("bad message", null).toJSON().toString()
                return dispatch(webView, json)?.toJSON()?.toString() ?: ""
            }
        }, "JS2NativeBridge")
    }

    @JvmStatic
    fun registerBridgeModule(module: Any, webView: WebView) {
        BridgeAgent.registerModule(module, webView)
    }

    @JvmStatic
    fun unregisterBridgeModule(webView: WebView, module: Any) {
        BridgeAgent.unregisterModule(module, webView)
    }

    private fun dispatch(webView: WebView, message: JSONObject): BridgeSyncResult? {
        val context = JsCallContext(
            message.optString("func"),
            message.optJSONObject("params") ?: JSONObject(),
            webView,
            message.optString("__callback_id").ifEmpty { null },
        ) { ctx, result -> answer(ctx, result) }
        val result = BridgeAgent.call(context, webView)
        if (result != null) answer(context, result)
        return result
    }

    private fun answer(context: JsCallContext, result: BridgeSyncResult) {
        val id = context.callbackId ?: return
        val payload = JSONObject().apply {
            put("__msg_type", "callback")
            put("__callback_id", id)
            put("__params", result.toJSON())
        }
        val script = "javascript:window.JSBridge && window.JSBridge._handleMessageFromApp($payload)"
        BridgeUtils.getMainHandler().post { context.webView?.evaluateJavascript(script, null) }
    }
}
