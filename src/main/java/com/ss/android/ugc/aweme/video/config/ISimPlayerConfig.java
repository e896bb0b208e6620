package com.ss.android.ugc.aweme.video.config;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.player.sdk.v3.PlaySessionConfig;
import com.ss.android.ugc.playerkit.api.GlobalPlayListener;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PreRenderConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.urlselector.IAudioUrlProcessor;
import com.ss.android.ugc.playerkit.videoview.urlselector.ISubUrlProcessor;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;

import org.json.JSONObject;

/**
 * What the host configures for the player: the engine config per player type, url processing,
 * resolution choice, cache and speed queries, thumbnail storage and a few per-play switches.
 */
public interface ISimPlayerConfig {

    PlayerConfig getPlayerConfig(PlayerConfig.Type playType, boolean isVideoView, boolean autoSwitchVideoCodec);

    IVideoUrlProcessor createVideoUrlProcessor();

    /** Processes the url of a separate audio track (e.g. text-to-speech audio). */
    IAudioUrlProcessor createAudioUrlProcessor();

    /** Processes the url of a caption (subtitle) file. */
    ISubUrlProcessor createSubUrlProcessor();

    ProcessUrlData getDashProcessUrlData(String dashVideoId, boolean drmDashVideo, long duration);

    IResolution getProperResolution(String bizUnique, IVideoModel videoModel);

    boolean isCache(SimVideoUrlModel videoModel);

    boolean isHttpsVideoUrlModel(SimVideoUrlModel videoUrlModel);

    /** The current network speed in KB/s. */
    int getAverageSpeedInKBps();

    /** Whether the play of this source id may not sleep and resume its engine. */
    boolean disableSleepResume(String sourceId);

    /** Whether the play of this source id uses the file IO optimisation. */
    boolean enableFileIoOpt(String sourceId);

    /** Whether the player runs as a plugin (its log then always goes to alog). */
    boolean isPluginApplied();

    boolean isPlayerPreferchTtsAudio();

    boolean isPlayerPreferchCaption();

    /** The directory the progress thumbnails are stored in. */
    String getThumbCacheDir(Context context);

    /** Downloads url into dirPath/filename; identity names who asked (e.g. "legacy_video_thumb"). */
    void downloadFile(String url, String filename, String dirPath, String identity);

    boolean perfEventEnabled();

    /**
     * Whether play requests may turn the perf events on even when perfEventEnabled() is off; off
     * unless a config says so.
     */
    default boolean perfEventEnabledInPlayRequest() {
        return false;
    }

    void recordMiscLog(Context context, String eventName, JSONObject params);

    /** The play-session config the V3 player is built with; may be null. */
    PlaySessionConfig getISimPlayerPlaySessionConfig(boolean isVideoView);

    /** When the next item of a feed is pre-rendered; off unless a config says so. */
    default PreRenderConfig getPreRenderConfig() {
        return new PreRenderConfig();
    }

    /** The UI play listeners added for every player; one holder for the process. */
    default GlobalPlayListener getGlobalPlayListener() {
        return GlobalPlayListener.INSTANCE;
    }
}
