// Stand-in for the closed news settings SDK: whether a network is up.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

public final class SettingsNetworkUtils {
    private SettingsNetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) { return context != null && NetworkUtils.isNetworkAvailable(context); }
}
