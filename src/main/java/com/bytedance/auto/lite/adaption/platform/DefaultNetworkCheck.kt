/*
 * Reports whether the device has a usable connection. It reads the active network from
 * ConnectivityManager and checks that network's capabilities for a Wi-Fi, cellular, Ethernet or
 * USB transport, returning false at the first missing piece.
 */
package com.bytedance.auto.lite.adaption.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bytedance.auto.lite.adaption.common.INetworkCheck
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

object DefaultNetworkCheck: INetworkCheck {
    override fun isNetworkAvailable(context: Context): Boolean {
        // A null application context ends the check early with false.
        val cxt = context.applicationContext ?: return false

        val connectivityManager =
            cxt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any exception from activeNetwork is reported to CubeNpth at priority p2 and printed, and
        // the check then returns false instead of throwing. A null active network also gives
        // false.
        val network = try {
            connectivityManager.activeNetwork
        } catch (e: Exception) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "ActivityNetWork",
                null,
                e
            )
            e.printStackTrace()
            return false
        } ?: return false
        val connection = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only transport presence is tested, not whether the network is validated. A network that
        // has none of these four transports, such as Bluetooth alone, counts as unavailable.
        return when {
            connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            connection.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> true
            else -> false
        }
    }

}
