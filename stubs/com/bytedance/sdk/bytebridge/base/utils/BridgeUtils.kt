// Stand-in for the closed ByteBridge JS bridge SDK: small helpers (threads, names, URLs).
package com.bytedance.sdk.bytebridge.base.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper

object BridgeUtils {
    private val mainHandlerInstance by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun getMainHandler(): Handler = mainHandlerInstance

    /** "view.close" -> "close"; a name without a namespace comes back unchanged ("" for null). */
    @JvmStatic
    fun getBridgeNameWithoutNamespace(name: String?): String {
        if (name == null) return ""
        val i = name.lastIndexOf('.')
        return if (i >= 0) name.substring(i + 1) else name
    }

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun parseUriHost(url: String?): String? = try {
        Uri.parse(url).host
    } catch (e: Exception) {
        null
    }
}
