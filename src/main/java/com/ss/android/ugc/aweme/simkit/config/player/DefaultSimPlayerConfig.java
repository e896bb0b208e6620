/*
 * SimKit's own answers to the player config. Url processors come from ConfigUtils, resolution from
 * the bitrate manager, and cache state from the preload manager. Network speed comes from the
 * SimKit service, and misc logs go to SimContext's event reporter. Dash url data, play session
 * config and every feature flag are off, and downloads do nothing here.
 */
package com.ss.android.ugc.aweme.simkit.config.player;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.player.sdk.v3.PlaySessionConfig;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.config.ConfigUtils;
import com.ss.android.ugc.aweme.simkit.config.builder.PlayerType;
import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerActions;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.urlselector.IAudioUrlProcessor;
import com.ss.android.ugc.playerkit.videoview.urlselector.ISubUrlProcessor;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;

import org.json.JSONObject;

import java.io.File;

/**
 * The player config SimKit uses for a player type: url processors built from the SimKit config,
 * bitrate and cache answers from the SimKit services, every optional feature off.
 */
public class DefaultSimPlayerConfig implements ISimPlayerConfig {
    /**
     * Protected so subclasses can read the player type they were built for.
     */
    protected final PlayerType playerType;

    public DefaultSimPlayerConfig(PlayerType playerType) {
        this.playerType = playerType;
    }

    @Override
    public PlayerConfig getPlayerConfig(PlayerConfig.Type playType, boolean isVideoView, boolean autoSwitchVideoCodec) {
        // Only the play type and the SimKit context are set; isVideoView and autoSwitchVideoCodec
        // do not change the result.
        return PlayerConfig.create().type(playType).context(SimContext.getContext());
    }

    @Override
    public IVideoUrlProcessor createVideoUrlProcessor() {
        return ConfigUtils.INSTANCE.createVideoUrlProcessor();
    }

    @Override
    public IAudioUrlProcessor createAudioUrlProcessor() {
        return ConfigUtils.INSTANCE.createAudioUrlProcessor();
    }

    @Override
    public ISubUrlProcessor createSubUrlProcessor() {
        return ConfigUtils.INSTANCE.createSubUrlProcessor();
    }

    /**
     * No url data is prepared ahead for dash videos.
     */
    @Override
    public ProcessUrlData getDashProcessUrlData(String dashVideoId, boolean drmDashVideo, long duration) {
        return null;
    }

    @Override
    public IResolution getProperResolution(String bizUnique, IVideoModel videoModel) {
        // Needs the SimKit service instance and its bitrate manager to be available when a
        // resolution is asked for.
        return ISimKitService.getInstance().getBitrateManager().getProperResolution(bizUnique, videoModel);
    }

    @Override
    public boolean isCache(SimVideoUrlModel videoModel) {
        return VideoPreloadManagerActions.createManager().isCache(videoModel);
    }

    /**
     * True when the model's first url is https.
     */
    @Override
    public boolean isHttpsVideoUrlModel(SimVideoUrlModel videoUrlModel) {
        // A null model, a null url list or an empty url list counts as not https.
        if (videoUrlModel == null || videoUrlModel.getUrlList() == null || videoUrlModel.getUrlList().isEmpty()) {
            return false;
        }
        String url = videoUrlModel.getUrlList().get(0);
        return url != null && url.startsWith("https");
    }

    @Override
    public int getAverageSpeedInKBps() {
        return ISimKitService.getInstance().getSpeedInKBps();
    }

    @Override
    public boolean disableSleepResume(String sourceId) {
        return false;
    }

    @Override
    public boolean enableFileIoOpt(String sourceId) {
        return false;
    }

    @Override
    public boolean isPluginApplied() {
        return false;
    }

    @Override
    public boolean isPlayerPreferchTtsAudio() {
        return false;
    }

    @Override
    public boolean isPlayerPreferchCaption() {
        return false;
    }

    @Override
    public String getThumbCacheDir(Context context) {
        // The result is the "sim_thumb" folder under the app cache dir, for example
        // <cacheDir>/sim_thumb. The folder is not created here, and a null context throws.
        return new File(context.getCacheDir(), "sim_thumb").getAbsolutePath();
    }

    /**
     * Downloading is left to the host (the builder's thumb downloader).
     */
    @Override
    public void downloadFile(String url, String filename, String dirPath, String identity) {
    }

    @Override
    public boolean perfEventEnabled() {
        return false;
    }

    @Override
    public void recordMiscLog(Context context, String eventName, JSONObject params) {
        // The event goes to whichever event reporter SimContext holds.
        SimContext.event().recordMiscLog(context, eventName, params);
    }

    @Override
    public PlaySessionConfig getISimPlayerPlaySessionConfig(boolean isVideoView) {
        // Null means the player is given no play session config.
        return null;
    }
}
