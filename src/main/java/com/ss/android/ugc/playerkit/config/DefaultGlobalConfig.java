/*
 * Supplies a ready-made PlayerGlobalConfig in which almost every answer is a fixed value. Only two
 * answers can vary: the context, which is fetched from SimContext on each call, and the
 * audio-focus flag, which is the only state the object holds. The class is not final, so a host
 * can subclass it and override single answers while keeping the rest.
 */
package com.ss.android.ugc.playerkit.config;

import android.content.Context;

import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;

/**
 * The global config a host starts from: the TT player on a TextureView, dynamic bitrate on,
 * audio focus handled by the SDK, no media loader preloading.
 */
public class DefaultGlobalConfig implements PlayerGlobalConfig {
    /**
     * Declared volatile so that a value set through setAutoAudioFocus on one thread is seen by a
     * player thread that later calls isAutoAudioFocus, without any lock.
     */
    private volatile boolean autoAudioFocus = true;

    @Override
    public Context context() {
        // Not cached: each call returns whatever SimContext holds at that moment.
        return SimContext.getContext();
    }

    @Override
    public PlayerConfig.Type getPlayerType() {
        return PlayerConfig.Type.TT;
    }

    @Override
    public int getPreloadType() {
        return 0;
    }

    @Override
    public int getRenderType() {
        return 0;
    }

    @Override
    public boolean isUseSurfaceView() {
        return false;
    }

    @Override
    public boolean isUseSurfaceControl() {
        return false;
    }

    @Override
    public boolean isUseVideoTextureRenderer() {
        return false;
    }

    @Override
    public boolean isEnableSurfaceLifeCycleNotification() {
        return false;
    }

    @Override
    public boolean isDynamicBitrateEnable() {
        return true;
    }

    @Override
    public int getBitrateSelectMode() {
        return 0;
    }

    @Override
    public double getBitrateModelThreshold() {
        return 0;
    }

    @Override
    public int getPredictLabelResult() {
        // The only negative default in this class; every other int answer is 0.
        return -1;
    }

    @Override
    public boolean isPowerModeHandlerEnable() {
        return false;
    }

    @Override
    public boolean forceHttps() {
        return false;
    }

    @Override
    public int getPlayerBackgroundSleepStrategy() {
        return 0;
    }

    @Override
    public boolean isAutoAudioFocus() {
        return autoAudioFocus;
    }

    @Override
    public void setAutoAudioFocus(boolean autoAudioFocus) {
        this.autoAudioFocus = autoAudioFocus;
    }

    @Override
    public boolean isStrategyCenterInitialized() {
        // Always false here, whatever has run before.
        return false;
    }

    /**
     * Left empty because this class holds no renderer, so there is nothing to release.
     */
    @Override
    public void releaseTextureRender() {
    }
}
