/*
 * Answers network availability by calling isNetworkAvailable on the system ConnectivityManager
 * through reflection.
 */
package com.bytedance.auto.lite.adaption.platform

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.auto.lite.adaption.common.INetworkCheck
import com.bytedance.auto.lite.infra.core.log.CubeLogger

object A12NetworkCheck : INetworkCheck {
    private const val TAG = "A12NetworkCheck"

    private fun getConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The method is looked up by name at runtime; if the lookup, the invocation or the Boolean
     * cast throws, the error is logged and the network is reported as available.
     */
    private fun isNetworkAvailable(manager: ConnectivityManager) = try {
        val method = ConnectivityManager::class.java.getMethod("isNetworkAvailable")
        val result = method.invoke(manager) as Boolean
        CubeLogger.d(TAG, "isNetworkAvailable: $result")
        result
    } catch (e: Throwable) {
        CubeLogger.d(TAG, "isNetworkAvailable error: $e")
        true
    }

    override fun isNetworkAvailable(context: Context) = isNetworkAvailable(getConnectivityManager(context))
}
