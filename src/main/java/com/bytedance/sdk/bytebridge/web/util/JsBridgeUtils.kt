/*
 * Reads a page URL from the WebView, or from the IWebView when the WebView gives none, and always
 * does the read on the main thread.
 */
package com.bytedance.sdk.bytebridge.web.util

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.utils.BridgeUtils
import com.bytedance.sdk.bytebridge.web.context.IWebView

object JsBridgeUtils {

    @Suppress("DEPRECATION")
    fun getUrlFromWebViewOrIWebView(webView: WebView?, iWebView: IWebView?): String? {
        if (BridgeUtils.isMainThread()) {
            return webView?.url ?: iWebView?.url
        } else {
            // This stays null if the posted read has not run before the wait ends, so a caller off
            // the main thread can get null after about 3 seconds.
            var res: String? = null
            val lock = Object()
            // Read the URL on the main thread and wait for it for at most 3 seconds
            BridgeUtils.getMainHandler().postAtFrontOfQueue(
                Runnable {
                    res = webView?.url ?: iWebView?.url
                    synchronized(lock) {
                        lock.notify()
                    }
                }
            )
            // wait releases the lock while it blocks, which lets the posted Runnable take the same
            // lock to notify.
            synchronized(lock) { lock.wait(3000) }
            return res
        }
    }
}
