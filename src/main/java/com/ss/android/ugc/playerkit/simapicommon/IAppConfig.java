package com.ss.android.ugc.playerkit.simapicommon;

/**
 * What the player SDK needs to know about the host app.
 */
public interface IAppConfig {
    int getAppID();

    String getAppVersion();

    String getAppName();

    String getChannel();

    boolean isDebug();

    /** The network type as text (wifi, 4g, ...). */
    String getNetworkTypeDetail();

    /** The host the video-id play API is asked on when a video names none. */
    String defaultHost();
}
