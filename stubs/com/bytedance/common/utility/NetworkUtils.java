// Stand-in for the closed common utility library: the current network type from ConnectivityManager.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public enum NetworkType {
        NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5), MOBILE_5G(6);

        private final int value;

        NetworkType(int value) { this.value = value; }

        public int getValue() { return value; }

        public boolean isAvailable() { return this != NONE; }

        public boolean isWifi() { return this == WIFI; }
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) return NetworkType.NONE;
            if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) return NetworkType.WIFI;
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NetworkType.MOBILE;
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NetworkType.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.MOBILE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetworkType.MOBILE_5G;
                default:
                    return NetworkType.MOBILE_3G;
            }
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    public static boolean isNetworkAvailable(Context context) { return getNetworkType(context).isAvailable(); }

    public static boolean isWifi(Context context) { return getNetworkType(context) == NetworkType.WIFI; }
}
