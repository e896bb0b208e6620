/*
 * Static entry points for delivering playback events to an IPlayListener, covering prepare, play,
 * errors, buffering, seeking, rendering and lifecycle. Every method body is empty, so none of them
 * calls the listener, and a null listener causes no exception. Callers may invoke these in any
 * order and any number of times, because no state is kept or checked. Where both forms exist, the
 * deprecated overloads omit the player key that the newer ones carry, as with notifyError versus
 * notifyErrorWithKey and the two notifyFirstFrame methods.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;

import org.json.JSONObject;

public final class PlayListenerUtils {
    public static void notifyPrepare(IPlayListener listener, String playId) {
    }

    public static void notifyPlay(IPlayListener listener, String playId) {
    }

    @Deprecated
    public static void notifyPlayerEvent(IPlayListener listener, PlayerEvent event) {
    }

    @Deprecated
    public static void notifyError(IPlayListener listener, MediaError mediaError) {
    }

    public static void notifyErrorWithKey(IPlayListener listener, String playerKey, MediaError mediaError) {
    }

    public static void notifyLoopChanged(IPlayListener listener, String playerKey, boolean loop) {
    }

    public static void notifySpeedChanged(IPlayListener listener, String playerKey, int speedMode, float speed) {
    }

    /**
     * Receives the current play time and the total duration as separate longs. Nothing is computed
     * from them, so a duration of 0 or a time past the end is accepted without any check.
     */
    public static void notifyTimeUpdate(IPlayListener listener, String playerKey, long currentPlayTime, long totalDuration) {
    }

    public static void notifyResolutionChanged(IPlayListener listener, String playerKey, IResolution resolution, int bitrate) {
    }

    public static void notifyVideoSizeChanged(IPlayListener listener, String playerKey, int width, int height) {
    }

    /**
     * Takes the played time in milliseconds and a cache size as an int byte count; neither value
     * is checked or forwarded.
     */
    public static void notifyBufferingUpdate(IPlayListener listener, String playerKey, long playedTimeMills, int cacheBytes) {
    }

    public static void notifyProgress(IPlayListener listener, String playerKey, long position) {
    }

    public static void notifyRenderStateChanged(IPlayListener listener, String playerKey, boolean isReady) {
    }

    @Deprecated
    public static void notifyMuteChanged(IPlayListener listener, boolean isMute) {
    }

    public static void notifyPrepared(IPlayListener listener, String playerKey, boolean localPrepare) {
    }

    public static void notifyCompletion(IPlayListener listener, String playerKey, boolean isLoopMode) {
    }

    @Deprecated
    public static void notifySurfaceChanged(IPlayListener listener, boolean isReplaceSurface) {
    }

    public static void notifyPause(IPlayListener listener, String playerKey) {
    }

    public static void notifyResume(IPlayListener listener, String playerKey) {
    }

    /**
     * The error code arrives with the stop notice but is neither inspected nor forwarded to the
     * listener.
     */
    public static void notifyStop(IPlayListener listener, String playerKey, int errorCode) {
    }

    public static void notifyRelease(IPlayListener listener, String playerKey) {
    }

    @Deprecated
    public static void notifyFirstError(IPlayListener listener, MediaError mediaError) {
    }

    public static void notifyRetry(IPlayListener listener, String playerKey, MediaError mediaError) {
    }

    public static void notifySeek(IPlayListener listener, String playerKey) {
    }

    public static void notifyStart(IPlayListener listener, String playerKey) {
    }

    @Deprecated
    public static void notifyVolume(IPlayListener listener, float volume) {
    }

    public static void notifyRenderStart(IPlayListener listener, String playerKey) {
    }

    @Deprecated
    public static void notifyBitrateSwitch(IPlayListener listener, String playerKey) {
    }

    public static void notifyInfo(IPlayListener listener, String playerKey, JSONObject jsonObject) {
    }

    /**
     * Carries an info code in what alongside the JSON payload, unlike notifyInfo, which passes
     * only the payload. Neither method reads the JSONObject, so null is accepted.
     */
    public static void notifyInfoWithCode(IPlayListener listener, String playerKey, int what, JSONObject jsonObject) {
    }

    public static void notifyLoading(IPlayListener listener, String playerKey) {
    }

    @Deprecated
    public static void notifyRecreate(IPlayListener listener, String playerKey) {
    }

    @Deprecated
    public static void notifyFirstFrame(IPlayListener listener, PlayerFirstFrameEvent event) {
    }

    public static void notifyRenderReady(IPlayListener listener, String playerKey) {
    }

    /**
     * Keyed overload of the deprecated notifyFirstFrame above. Both accept the same event type and
     * do nothing with it.
     */
    public static void notifyFirstFrame(IPlayListener listener, String playerKey, PlayerFirstFrameEvent event) {
    }
}
