/*
 * Both hooks have no-op defaults, so a plugin overrides only what it needs, and by default it
 * never claims a URL.
 */
package com.bytedance.sdk.bytebridge.web.plugin

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewClientPlugin {

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
