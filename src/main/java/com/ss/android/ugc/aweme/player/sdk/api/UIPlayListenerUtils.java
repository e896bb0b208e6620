/*
 * Static notify helpers, one per OnUIPlayListener event, each taking the listener first and then
 * the vid and event data: prepare, prepared, playing, pause, resume, seek, speed, buffering,
 * progress, completion, stop, release, failure and retry, first frame, size, bitrate, mask and
 * internal events. Every notify method has an empty body, so no OnUIPlayListener callback is
 * invoked, and a null listener or vid raises no exception. getWrapperedListener is the only method
 * with a result, and it returns null. Helpers marked @Deprecated take no vid, matching the
 * deprecated listener overloads that lack a key.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.playerkit.model.BarrageMaskData;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;

import java.util.Map;

import org.json.JSONObject;

public final class UIPlayListenerUtils {

	public static void notifyPlayPrepare(
			final OnUIPlayListener listener,
			final String vid) {
	}

	public static void notifyPlayPrepared(
			final OnUIPlayListener listener,
			final String vid) {
	}

	/**
	 * Its arguments match onPlayStop(String, JSONObject), and notifyPlayStopWithEvent below
	 * matches the PlayerEvent overload, but neither body calls the listener.
	 */
	public static void notifyPlayStopData(
			final OnUIPlayListener listener, final String vid,
			final JSONObject data) {
	}

	public static void notifyPlayStopWithEvent(
			final OnUIPlayListener listener,
			final String vid,
			final JSONObject data,
			final PlayerEvent playerEvent) {
	}

	public static void notifyBuffering(final OnUIPlayListener listener,
			final String vid,
			final boolean isBuffering) {
	}

	public static void notifyPlayerInternalEvent(
			final OnUIPlayListener listener, final String vid,
			final int event,
			final JSONObject data) {
	}

	public static void notifyPlayRelease(
			final OnUIPlayListener listener,
			final String vid) {
	}

	public static void notifyPlayingWithEvent(
			final OnUIPlayListener listener, final String vid,
			final PlayerEvent playerEvent) {
	}

	public static void notifyPlayPause(
			final OnUIPlayListener listener,
			final String vid) {
	}

	/**
	 * The deprecated, event-free counterpart of notifyPlayPrepareWithEvent.
	 */
	@Deprecated
	public static void notifyPreparePlay(
			final OnUIPlayListener listener, final String vid) {
	}

	public static void notifyPlayCompletedFirstTime(
			final OnUIPlayListener listener, final String vid,
			final PlayerEvent playerEvent) {
	}

	/**
	 * Takes only the first-frame event with no vid; notifyRenderFirstFrameWithEvent is the keyed
	 * form.
	 */
	@Deprecated
	public static void notifyRenderFirstFrame(
			final OnUIPlayListener listener,
			final PlayerFirstFrameEvent renderReadyInfo) {
	}

	public static void notifyRenderFirstFrameWithEvent(
			final OnUIPlayListener listener, final String vid,
			final PlayerFirstFrameEvent renderReadyInfo) {
	}

	@Deprecated
	public static void notifyRenderFirstFrameFromResume(
			final OnUIPlayListener listener, final String vid) {
	}

	@Deprecated
	public static void notifyRenderReadyEvent(
			final OnUIPlayListener listener,
			final PlayerEvent playerEvent) {
	}

	public static void notifyResumePlay(
			final OnUIPlayListener listener,
			final String vid) {
	}

	public static void notifyResumePlayWithEvent(
			final OnUIPlayListener listener, final String vid,
			final PlayerEvent playerEvent) {
	}

	/**
	 * Has the same parameters as the deprecated notifyRetryOnError further down;
	 * notifyRetryOnErrorWithTag is the form that takes a vid.
	 */
	@Deprecated
	public static void notifyRetryOnErrorLegacy(
			final OnUIPlayListener listener,
			final MediaError error) {
	}

	public static void notifyPlayFailed(
			final OnUIPlayListener listener, final String vid,
			final MediaError error) {
	}

	public static void notifySeekEnd(
			final OnUIPlayListener listener, final String vid,
			final boolean isSuccess) {
	}

	/**
	 * Its int and float parameters line up with onSeekStart(String, int, float); the body is
	 * empty.
	 */
	public static void notifySeekStart(
			final OnUIPlayListener listener, final String vid,
			final int msec, final float position) {
	}

	public static void notifySpeedChanged(
			final OnUIPlayListener listener, final String vid,
			final float speed) {
	}

	public static void notifyVideoBitrateChanged(
			final OnUIPlayListener listener, final String vid,
			final IResolution resolution, final int bitrate) {
	}

	public static void notifyVideoSizeChanged(
			final OnUIPlayListener listener, final String vid,
			int width, int height) {
	}

	/**
	 * Returns null for any listener, without asking the listener's own getWrapperedListener. A
	 * caller that chains a call on the result gets NullPointerException.
	 */
	public static OnUIPlayListener getWrapperedListener(
			final OnUIPlayListener listener) {
		return null;
	}

	public static void notifyBufferedPercent(
			final OnUIPlayListener listener, final String vid,
			final long msec, final int percentage) {
	}

	public static void notifyBufferedTimeMs(
			final OnUIPlayListener listener, final String vid,
			final long msec) {
	}

	public static void notifyCompleteLoaded(
			final OnUIPlayListener listener, final String vid,
			final boolean success) {
	}

	/**
	 * Three forms for decoder buffering follow: this one with a PlayerEvent, a deprecated one
	 * without a vid, and a plain keyed one, mirroring the three onDecoderBuffering overloads.
	 */
	public static void notifyDecoderBufferingWithEvent(
			final OnUIPlayListener listener, final String vid,
			final boolean success,
			final PlayerEvent playerEvent) {
	}

	@Deprecated
	public static void notifyDecoderBufferingLegacy(
			final OnUIPlayListener listener, final boolean success) {
	}

	public static void notifyDecoderBuffering(
			final OnUIPlayListener listener, final String vid,
			final boolean success) {
	}

	/**
	 * Its boolean matches onPlayStop(String, boolean); the next helper adds a PlayerEvent.
	 */
	public static void notifyPlayStopFlag(
			final OnUIPlayListener listener, final String vid,
			final boolean success) {
	}

	public static void notifyPlayStopFlagWithEvent(
			final OnUIPlayListener listener, final String vid,
			final boolean success,
			final PlayerEvent playerEvent) {
	}

	@Deprecated
	public static void notifyBufferingChanged(
			final OnUIPlayListener listener, final boolean isBuffering) {
	}

	/**
	 * Takes a raw Map and no vid, the shape of onFrameAboutToBeRendered, whose map is typed
	 * Map<Integer, String>.
	 */
	public static void notifyFrameAboutToBeRendered(
			final OnUIPlayListener listener, final int type,
			final long msec, final long msec1,
			final Map map) {
	}

	public static void notifyMaskInfo(
			final OnUIPlayListener listener, final String vid,
			final BarrageMaskData barrageMaskData) {
	}

	public static void notifyPlayCompleted(
			final OnUIPlayListener listener, final String vid) {
	}

	public static void notifyPlayCompletedWithEvent(
			final OnUIPlayListener listener, final String vid,
			final PlayerEvent playerEvent) {
	}

	public static void notifyPlayStart(
			final OnUIPlayListener listener,
			final String vid) {
	}

	/**
	 * Carries a played-loop count, the shape of onPlayCompleted(String, int).
	 */
	public static void notifyPlayCompletedCount(
			final OnUIPlayListener listener, final String vid,
			final int playedLoopCount) {
	}

	public static void notifyPreRenderSessionMissed(
			final OnUIPlayListener listener, final String vid) {
	}

	public static void notifyPlayPrepareWithEvent(
			final OnUIPlayListener listener, final String vid,
			final PlayerEvent playerEvent) {
	}

	@Deprecated
	public static void notifyRetryOnError(
			final OnUIPlayListener listener,
			final MediaError error) {
	}

	public static void notifyRetryOnErrorWithTag(
			final OnUIPlayListener listener, final String vid,
			final MediaError error) {
	}

	/**
	 * The failure helper that also carries a PlayerEvent, beside notifyPlayFailed, which takes
	 * only vid and error.
	 */
	public static void notifyPlayFailedWithEvent(
			final OnUIPlayListener listener, final String vid,
			final MediaError error,
			final PlayerEvent playerEvent) {
	}

	public static void notifyPlayStopped(
			final OnUIPlayListener listener, final String vid) {
	}

	public static void notifyPlayPaused(
			final OnUIPlayListener listener, final String vid) {
	}

	public static void notifyPlayPrepareStarted(
			final OnUIPlayListener listener, final String vid) {
	}

	@Deprecated
	public static void notifyPlayProgressChanged(
			final OnUIPlayListener listener, final float percent) {
	}

	/**
	 * Takes current and maximum positions as longs, the shape of onPlayProgressChange(String,
	 * long, long); notifyPlayProgressChanged just above is the deprecated float form.
	 */
	public static void notifyPlayProgress(
			final OnUIPlayListener listener, final String vid,
			final long currentMs, final long maxMs) {
	}
}
