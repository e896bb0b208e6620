/*
 * Declares what a player wrapper must offer: requests enter through prepare or prepareNext,
 * playback is driven by the transport methods, and item details, settings and state are split into
 * nested views fetched through getters. SimPlayer implements it over a simplify player and turns a
 * PlayRequest into PrepareData first, so both prepare overloads end on the same path there.
 * Default methods in the nested views forward to static helper classes, passing the view itself,
 * so an implementor need not write them.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.os.Bundle;
import android.view.Surface;

import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.aweme.video.config.ISdkReporterInfoFetcher;
import com.ss.android.ugc.aweme.video.config.ISdkSimReporterListener;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;
import android.graphics.Bitmap;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.api.PrepareTimeInfo;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import java.util.concurrent.Callable;

/**
 * The player SimKit drives: prepare/play requests, transport controls and the surface, with its
 * info, state and config behind the nested views. Optional hooks default to the bodies in
 * ISimPlayerDefaults.
 */
public interface ISimPlayer {
    /**
     * In SimPlayer a request with neither a url model nor a video yields no prepare data and is
     * dropped with only a debug log.
     */
    void prepare(PlayRequest playRequest);

    void prepare(PrepareData playData);

    /**
     * Queues the following item on the underlying player; in SimPlayer this skips the loop, speed
     * and mute settings that prepare applies from a request.
     */
    void prepareNext(PlayRequest playRequest);

    void prepareNext(PrepareData playData);

    void resume();

    void pause();

    /**
     * With release true, SimPlayer pauses first and then releases the underlying player, in that
     * order.
     */
    void pause(boolean release);

    void stop();

    void sleep();

    void reset();

    void release();

    void seek(float progress);

    void setSpeed(float speed);

    void setSurface(Surface surface);

    /**
     * directly picks the simplify player's setSurfaceDirectly path; the one-argument form always
     * uses setSurface in SimPlayer.
     */
    void setSurface(Surface surface, boolean directly);

    void setEnableTextureRender(boolean enableTextureRender);

    void setRadioModeEnable(boolean enable);

    void configGaussianParams(Bundle gaussianParams);

    void setOnUIPlayListener(OnUIPlayListener listener);

    OnUIPlayListener getOnUIPlayListener();

    void setMonitor(IMonitor monitor);

    /**
     * SimPlayer returns one ConfigSetter for its lifetime, so unmute restores the last volume set
     * through that setter, not the volume a request's mute flag set.
     */
    IConfigSetter getConfigSetter();

    IVideoInfoProvider getVideoInfoProvider();

    /**
     * SimPlayer builds a new view on each call, and each query reads the player live, so holding a
     * view does not freeze the state.
     */
    IPlayState getPlayState();

    /**
     * ILegacy declares no members, so the returned object offers nothing to call.
     */
    ILegacy getLegacy();

    /** What the player knows about the current item. */
    interface IVideoInfoProvider {
        /**
         * The default bodies here and below hand this view to static helpers; overriding one
         * replaces the helper's behavior for this provider only.
         */
        default <T> T execCommand(PlayerCommand<T> command) {
            return VideoInfoProviderDefaults.execCommandDefault(this, command);
        }

        default Bitmap getProgressThumb(float progress) {
            return VideoInfoProviderDefaults.getDefaultProgressThumb(this, progress);
        }

        /**
         * A Callable does no work until called, so the caller chooses the thread the thumbnail is
         * made on.
         */
        Callable<BitmapThumbResult> getProgressThumbRx(float progress);

        FirstFramePeriod getStageCostOfFirstFrame(String key);

        IPlayer.VideoInfo getVideoInfo();

        IResolution getCurrentResolution();

        IResolution[] getSupportedResolutions();

        OnUIPlayListener getOnUIPlayListener();

        PlayerConfig.Type getPlayerType();

        PrepareData getCurrentPrepareData();

        PrepareTimeInfo getPrepareTimeInfo(String key);

        SimVideoUrlModel getCurrentVideoUrlModel();

        SimVideoUrlModel getVideoUrlModel(String sourceId);

        String getCodecNameStr();

        String getCurrentPlayingUrl();

        String getFileFormat();

        String getPlayerVersion();

        boolean isMute();

        boolean isOSPlayer();

        boolean isPlaybackUsedSR();

        float getBitrate();

        default float getInfo(int infoId) {
            return VideoInfoProviderDefaults.getDefaultInfo(this, infoId);
        }

        float getSpeed();

        float getSrAlgorithmType();

        float getVideoDecodeFramesPerSecond();

        float getVideoOriginFramesPerSecond();

        float getVideoOutputFramesPerSecond();

        int getCodecId();

        int getCodecName();

        int getDropCount();

        int getHeight();

        int getInnerType();

        int getQualityType();

        int getResolutionBitrate(IResolution resolution);

        int getWatchedDuration();

        /**
         * SimPlayer packs the flags as bits 1, 2 and 4 and adds 8 for the TT player; data source
         * and surface set on TT gives 1 + 4 + 8 = 13.
         */
        int getWaterLevelOfStartPlaying(PlayerConfig.Type playerType, boolean dataSourceSet, boolean playerSet, boolean surfaceSet);

        int getWidth();

        long getCurrentPosition();

        long getDuration();

        void startLoadProgressThumbRx();

        void startSamplePlayProgress();

        void startSamplePlayProgress(int second);

        void stopSamplePlayProgress();
    }

    /** Settings applied to the player. */
    interface IConfigSetter {
        void mute();

        void unmute();

        void setVolume(float leftVolume, float rightVolume);

        void setSdkReporterInfoFetcher(ISdkReporterInfoFetcher fetcher);

        void setSdkReporterListener(ISdkSimReporterListener listener);
    }

    /** The player's state. */
    interface IPlayState {
        /** One of ISimplifyPlayer's STATE_* values. */
        int getState();

        boolean isPlaying();

        boolean isLoading();

        boolean isStopped();

        /**
         * The reason is passed to the helper unchanged; SimPlayer's state view does not override
         * this.
         */
        default int getPlayPercent(String reason) {
            return PlayStateDefaults.getDefaultPlayPercent(this, reason);
        }
    }

    /** Old entry points kept for hosts that still use them. */
    interface ILegacy {
    }
}
