/*
 * Holds the global switch and the plugin list that JSBridgePluginHelper reads.
 */
package com.bytedance.sdk.bytebridge.web.plugin

object JSBridgePluginManager {

    var pluginEnable: Boolean = false

    var jsWebViewClientPlugins: MutableList<WebViewClientPlugin> = ArrayList()
}
