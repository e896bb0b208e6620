// Stand-in for the closed token SDK: keeps the session token (x-tt-token) the server hands out, in the app's
// SharedPreferences, and says which hosts carry it.
package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;

public final class TTTokenManager {
    private static volatile TTTokenConfig sConfig;
    private static volatile SharedPreferences sPrefs;
    private static volatile String sToken = "";

    private TTTokenManager() {
    }

    public static synchronized void initialize(Context context, TTTokenConfig config) {
        sConfig = config == null ? new TTTokenConfig() : config;
        sPrefs = context.getSharedPreferences("tt_token_config", Context.MODE_PRIVATE);
        sToken = sPrefs.getString("x_tt_token", "");
    }

    public static boolean isInitialized() { return sConfig != null; }

    public static String getXTTToken() { return sToken; }

    /** Stores a token the server sent; an empty value clears it (logout). */
    public static synchronized void updateXTTToken(String token) {
        sToken = token == null ? "" : token;
        if (sPrefs != null) sPrefs.edit().putString("x_tt_token", sToken).apply();
    }

    /** True for a configured host or a subdomain of one. */
    public static boolean isTokenHost(String host) {
        TTTokenConfig c = sConfig;
        if (c == null || host == null) return false;
        for (String h : c.getHostList()) if (host.equals(h) || host.endsWith("." + h)) return true;
        return false;
    }
}
