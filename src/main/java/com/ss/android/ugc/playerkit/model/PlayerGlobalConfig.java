package com.ss.android.ugc.playerkit.model;

import android.content.Context;

/**
 * Player settings that hold for the whole process: player and preloader type, surface and
 * render choices, bitrate selection mode and audio-focus handling. Config serves them.
 */
public interface PlayerGlobalConfig {
    Context context();

    PlayerConfig.Type getPlayerType();

    /** 0 no preloader, 2 the engine's media loader. */
    int getPreloadType();

    int getRenderType();

    boolean isUseSurfaceView();

    boolean isUseSurfaceControl();

    boolean isUseVideoTextureRenderer();

    boolean isEnableSurfaceLifeCycleNotification();

    boolean isDynamicBitrateEnable();

    int getBitrateSelectMode();

    double getBitrateModelThreshold();

    int getPredictLabelResult();

    boolean isPowerModeHandlerEnable();

    boolean forceHttps();

    /** 2 puts the player to sleep when the app goes to the background. */
    int getPlayerBackgroundSleepStrategy();

    boolean isAutoAudioFocus();

    void setAutoAudioFocus(boolean autoAudioFocus);

    boolean isStrategyCenterInitialized();

    void releaseTextureRender();
}
