/*
 * Serves process-wide player settings through one eagerly built singleton that holds a replaceable
 * PlayerGlobalConfig; each getter reads the current delegate at call time, so a later setConfig
 * changes what every following read returns.
 */
package com.ss.android.ugc.playerkit.model;

import android.content.Context;

import com.ss.android.ugc.playerkit.config.DefaultGlobalConfig;

/**
 * The process-wide holder of the host's PlayerGlobalConfig (set by SimKitService.init); every
 * read forwards to it, and the defaults apply until it is set.
 */
public final class Config {
    private static final Config INSTANCE = new Config();

    /**
     * Volatile so a config set on one thread is seen by readers on others; it starts as
     * DefaultGlobalConfig and, because setConfig skips null, is never null.
     */
    private volatile PlayerGlobalConfig config = new DefaultGlobalConfig();

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setConfig(PlayerGlobalConfig config) {
        // A null argument is ignored and the previous config stays, e.g. setConfig(null) after a
        // host config keeps the host config.
        if (config != null) {
            this.config = config;
        }
    }

    public PlayerGlobalConfig getConfig() {
        return config;
    }

    public Context context() {
        return config.context();
    }

    public PlayerConfig.Type getPlayerType() {
        return config.getPlayerType();
    }

    public int getPreloadType() {
        return config.getPreloadType();
    }

    public int getRenderType() {
        return config.getRenderType();
    }

    public boolean isUseSurfaceView() {
        return config.isUseSurfaceView();
    }

    public boolean isUseSurfaceControl() {
        return config.isUseSurfaceControl();
    }

    public boolean isUseVideoTextureRenderer() {
        return config.isUseVideoTextureRenderer();
    }

    public boolean isEnableSurfaceLifeCycleNotification() {
        return config.isEnableSurfaceLifeCycleNotification();
    }

    public boolean isDynamicBitrateEnable() {
        return config.isDynamicBitrateEnable();
    }

    public int getBitrateSelectMode() {
        return config.getBitrateSelectMode();
    }

    public double getBitrateModelThreshold() {
        return config.getBitrateModelThreshold();
    }

    public int getPredictLabelResult() {
        return config.getPredictLabelResult();
    }

    public boolean isPowerModeHandlerEnable() {
        return config.isPowerModeHandlerEnable();
    }

    public boolean forceHttps() {
        return config.forceHttps();
    }

    public int getPlayerBackgroundSleepStrategy() {
        return config.getPlayerBackgroundSleepStrategy();
    }

    /**
     * Forwards to isAutoAudioFocus; only the name differs from the delegate's method.
     */
    public boolean getAutoAudioFocus() {
        return config.isAutoAudioFocus();
    }
}
