package com.ss.android.ugc.playerkit.simapicommon;

import android.content.Context;

/**
 * What the player SDK needs to know about the host app.
 */
public interface IAppConfig {
    int getAppID();

    String getAppVersion();

    String getAppName();

    String getChannel();

    boolean isDebug();

    /** The network type as text (wifi, 4g, ...); context may be null. */
    String getNetworkTypeDetail(Context context);

    /** The device's performance score the engine is told about; 0 or less when unknown. */
    float getDeviceScore();

    /** The host the video-id play API is asked on when a video names none. */
    String defaultHost();
}
