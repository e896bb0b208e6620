/*
 * Answers whether the device is online and names the kind of the active connection for request
 * params. Both public methods read the active NetworkInfo through getActiveNetworkInfo, which
 * turns a null context, an absent ConnectivityManager or a thrown exception into null. A null or
 * unconnected network then gives false or "none". A host can replace only the availability answer
 * by installing an interceptor, which is held in a volatile static field; getNetworkAccessType
 * never consults it.
 */
package com.bytedance.awemeopen.infra.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state as the SDK's requests and screens read it.
 */
public final class NetworkUtils {

    /**
     * Lets the host decide network availability instead of the system check.
     */
    public interface NetworkInterceptor {
        boolean isNetworkAvailable(Context context);
    }

    private static volatile NetworkInterceptor networkInterceptor;

    private NetworkUtils() {
    }

    public static void setNetworkInterceptor(NetworkInterceptor interceptor) {
        networkInterceptor = interceptor;
    }

    /**
     * Asks the host's interceptor when one is set. Otherwise false for a null context or when the
     * system reports no connected network.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        // The field is read once into a local, so a concurrent setNetworkInterceptor(null) between
        // the null check and the call cannot cause a NullPointerException.
        NetworkInterceptor interceptor = networkInterceptor;
        if (interceptor != null) {
            // The context is handed over unchecked, even when null; only the system path below
            // maps a null context to false.
            return interceptor.isNetworkAvailable(context);
        }
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The access type sent as the "ac" param: "wifi", "2g", "3g", "4g", "5g", "mobile" or "none".
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkAccessType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type, such as ethernet, also yields "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // For example, a mobile network with subtype NETWORK_TYPE_LTE gives "4g". Subtypes not
        // listed here, including an unknown one, fall through to "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
