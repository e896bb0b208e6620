package com.ss.android.ugc.aweme.simkit.config.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.util.Collections;
import java.util.List;

/**
 * The app facts SimKit uses when the host sets none; the builder overrides the app info.
 */
public class DefaultAppConfig implements IAppConfig {

    @Override
    public int getAppID() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    /**
     * "wifi", "mobile" or "none", read from the connectivity service of the given or the SimKit
     * context; "unknown" without either.
     */
    @Override
    public String getNetworkTypeDetail(Context context) {
        Context ctx = context != null ? context : SimContext.getContext();
        if (ctx == null) {
            return "unknown";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }

    @Override
    public float getDeviceScore() {
        return 0f;
    }

    @Override
    public String defaultHost() {
        return "";
    }

    /**
     * The hosts a video url may be redirected to; none by default.
     */
    public List<String> redirectHosts() {
        return Collections.emptyList();
    }
}
