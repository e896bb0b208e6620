/*
 * Defines the callbacks a player sends to UI code: prepare, first frame, playing, buffering, pause
 * and resume, seek, speed, progress, completion, stop, release and failure, plus video size,
 * bitrate, barrage mask and internal events. Most callbacks come in overloads. The newer ones take
 * a vid or key string naming the media, some add a PlayerEvent or PlayerFirstFrameEvent with
 * details, and the @Deprecated ones drop the key. UIPlayListenerUtils has one static notify helper
 * per event, each taking the listener as its first argument.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import androidx.annotation.Keep;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.model.BarrageMaskData;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;

import java.util.Map;

import org.json.JSONObject;

@Keep
public interface OnUIPlayListener {
    void onSeekStart(String key, int errorCode, float time);
    void onSeekEnd(String key, boolean hasError);
    void onSpeedChanged(String key, float speed);
    void onDecoderBuffering(String key, boolean isBuffering, PlayerEvent event);
    void onDecoderBuffering(String key, boolean isBuffering);
    /**
     * The keyless form of onDecoderBuffering; the two overloads above add the key and, optionally,
     * a PlayerEvent.
     */
    @Deprecated
    void onDecoderBuffering(boolean isBuffering);
    void onCompleteLoaded(String key, boolean isCompleteLoaded);
    void onRenderFirstFrame(String vid, PlayerFirstFrameEvent event);
    @Deprecated
    void onRenderFirstFrameFromResume(String vid);
    void onPreRenderSessionMissed(String vid);
    void onMaskInfoCallback(String key, BarrageMaskData barrageMaskData);

    /**
     * Returns a listener; UIPlayListenerUtils.getWrapperedListener returns null instead of calling
     * this.
     */
    OnUIPlayListener getWrapperedListener();
    /**
     * Unlike most callbacks here, it carries no vid or key, only an error number, two long
     * counters and an Integer-to-String map.
     */
    void onFrameAboutToBeRendered(int errno, long buffered, long decoded, Map<Integer, String> extraData);

    void onPreparePlay(String vid, PlayerEvent event);

    @Deprecated
    void onPreparePlay(String vid);

    void onPlayPrepared(String vid);

    void onPlaying(String vid, PlayerEvent event);

    void onPlaying(String vid);

    @Deprecated
    void onRenderReady(PlayerEvent event);

    @Deprecated
    void onRenderFirstFrame(PlayerFirstFrameEvent info);

    @Deprecated
    void onBuffering(boolean isBuffering);

    void onBuffering(String vid, boolean isBuffering, PlayerEvent event);

    void onBuffering(String vid, boolean isBuffering);

    void onPausePlay(String vid);

    void onPausePlay(String vid, PlayerEvent event);

    void onResumePlay(String vid, PlayerEvent event);

    void onResumePlay(String vid);

    @Deprecated
    void onPlayProgressChange(float progress);


    /**
     * Reports current position and duration in milliseconds, where the deprecated form above took
     * a single float.
     */
    void onPlayProgressChange(String vid, long currentMS, long durationMS);

    @Deprecated
    void onRetryOnError(MediaError error);

    void onRetryOnError(String vid, MediaError error);

    void onPlayFailed(String vid, MediaError mediaError, PlayerEvent playerEvent);

    void onPlayFailed(String vid, MediaError mediaError);

    @Deprecated
    void onPlayFailed(MediaError mediaError);

    void onPlayCompleted(String vid);

    /**
     * Adds the number of loops played to the plain onPlayCompleted(String).
     */
    void onPlayCompleted(String vid, int loopCount);

    void onPlayCompletedFirstTime(String vid, PlayerEvent event);

    void onPlayCompletedFirstTime(String vid);

    void onPlayStop(String vid, JSONObject data, PlayerEvent playerEvent);

    void onPlayStop(String vid, JSONObject data);

    void onPlayStop(String vid);


    void onPlayPause(String vid);


    void onPlayPrepare(String vid);


    /**
     * The fourth onPlayStop overload; it carries a boolean instead of JSON data or a PlayerEvent.
     */
    void onPlayStop(String vid, boolean playFinished);


    void onPlayRelease(String vid);
    void onBufferedPercent(String vid, long fileSize, int percentage);
    void onBufferedTimeMs(String vid, long bufferedTimeMs);
    void onVideoSizeChanged(String vid, int width, int height);
    void onVideoBitrateChanged(String vid, IResolution currentResolution, int bitrate);
    void onPlayerInternalEvent(String vid, int event, JSONObject data);
}
