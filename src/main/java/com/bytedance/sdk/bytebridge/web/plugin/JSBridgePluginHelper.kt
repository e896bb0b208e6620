/*
 * Forwards WebViewClient callbacks to each plugin in JSBridgePluginManager's list, in list order,
 * and does nothing while its pluginEnable flag is false.
 */
package com.bytedance.sdk.bytebridge.web.plugin

import android.graphics.Bitmap
import android.webkit.WebView

object JSBridgePluginHelper {

    fun iterateOnPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!JSBridgePluginManager.pluginEnable) {
            return
        }
        for (plugin in JSBridgePluginManager.jsWebViewClientPlugins) {
            plugin.onPageStarted(view, url, favicon)
        }
    }

    fun iterateShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!JSBridgePluginManager.pluginEnable) {
            return false
        }
        var result = false
        // Once a plugin has handled the URL, the remaining plugins are no longer asked
        for (plugin in JSBridgePluginManager.jsWebViewClientPlugins) {
            // The method returns true if any plugin claimed the URL; with no plugins, or with all
            // returning false, it returns false.
            if (result || plugin.shouldOverrideUrlLoading(view, url)) {
                result = true
            }
        }
        return result
    }
}
