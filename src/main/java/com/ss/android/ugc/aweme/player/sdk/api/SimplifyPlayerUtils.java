/*
 * Static helpers over ISimplifyPlayer for stopping, configuring and querying a player, plus a
 * lookup from state code to name. stopPlayer and getPlayerVolume are the only helpers that call
 * ISimplifyPlayer methods, stop() and getVolume() respectively. execCommand returns the command's
 * default result, and getPreRenderStateFor always reports PRE_RENDER_STATE_NONE. The remaining
 * void helpers have empty bodies, and the remaining getters return fixed values: -1, an empty
 * string or false.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;

import com.ss.android.ugc.playerkit.model.EffectInfo;
import com.ss.android.ugc.playerkit.model.PrepareData;

import org.json.JSONObject;

public final class SimplifyPlayerUtils {

	/**
	 * Calls stop() directly, so a null player throws NullPointerException.
	 */
	public static void stopPlayer(final ISimplifyPlayer player) {
		player.stop();
	}

	public static void bindView(final ISimplifyPlayer player,
			final int type) {
	}

	public static void setDecoderType(final ISimplifyPlayer player,
			final int type) {
	}

	public static void setMuted(final ISimplifyPlayer player,
			final boolean muted) {
	}

	/**
	 * Maps a STATE_ code to a name: 2 (STATE_PREPARED) gives "Prepared" and 5 gives "Pause". Any
	 * value outside 0 to 7, such as the pre-render code 100, falls to the default and gives
	 * "Unknown". The cases are listed out of numeric order, which a switch does not depend on.
	 */
	public static String getStateName(final int state) {
		String stateName;
		switch (state) {
		case ISimplifyPlayer.STATE_RESET:
			stateName = "Reset";
			break;
		case ISimplifyPlayer.STATE_PREPARE:
			stateName = "Prepare";
			break;
		case ISimplifyPlayer.STATE_RESUME:
			stateName = "Resume";
			break;
		case ISimplifyPlayer.STATE_START:
			stateName = "Start";
			break;
		case ISimplifyPlayer.STATE_PAUSE:
			stateName = "Pause";
			break;
		case ISimplifyPlayer.STATE_STOP:
			stateName = "Stop";
			break;
		case ISimplifyPlayer.STATE_RELEASE:
			stateName = "Release";
			break;
		case ISimplifyPlayer.STATE_PREPARED:
			stateName = "Prepared";
			break;
		default:
			stateName = "Unknown";
			break;
		}
		return stateName;
	}

	public static void addSubtitle(final ISimplifyPlayer player,
			int type, final JSONObject args) {
	}

	public static void setLogLevel(final ISimplifyPlayer player,
			int level) {
	}

	public static void setKernelThreadPriority(
			final ISimplifyPlayer player,
			final IPlayer.Priority priority) {
	}

	public static void configCrop(final ISimplifyPlayer player,
			boolean enabled, final Bundle args) {
	}

	public static void configGaussian(final ISimplifyPlayer player,
			final Bundle args) {
	}

	public static void configLayout(final ISimplifyPlayer player,
			int type, final Bundle args) {
	}

	/**
	 * Works like PlayerUtils.execCommand: the player only becomes text in the message passed to
	 * getDefResult, and the command is not executed against the player.
	 */
	public static Object execCommand(final ISimplifyPlayer player,
			final PlayerCommand command) {
		return command.getDefResult(player + " has not override execCommand");
	}

	/**
	 * Reads getVolume(), not getPlayerVolume(), though ISimplifyPlayer declares both. A null
	 * player throws NullPointerException.
	 */
	public static float getPlayerVolume(final ISimplifyPlayer player) {
		return player.getVolume();
	}

	/**
	 * Returns PRE_RENDER_STATE_NONE (100) for any player and session id, null included, and never
	 * the DOING or FINISH codes.
	 */
	public static int getPreRenderStateFor(
			final ISimplifyPlayer player,
			final String playSessionId) {
		return ISimplifyPlayer.PRE_RENDER_STATE_NONE;
	}

	public static String getSubtitleContent(
			final ISimplifyPlayer player, int type) {
		return "";
	}

	/**
	 * Returns -1 whatever the player; the player's own getPlayingLoopCount is not consulted.
	 */
	public static int getPlayingLoopCount(
			final ISimplifyPlayer player) {
		return -1;
	}

	public static void clearStatus(final ISimplifyPlayer player) {
	}

	/**
	 * Has an empty body, so initNextSession is not called on the player, and the listener and
	 * showMessage flag go unused.
	 */
	public static void initNextSession(final ISimplifyPlayer player,
			final IPrePrepareEventTimeListener listener,
			boolean showMessage) {
	}

	/**
	 * This check and the three after it return false for any player without asking it.
	 */
	public static boolean isPlayerError(final ISimplifyPlayer player) {
		return false;
	}

	public static boolean isPlayerPaused(final ISimplifyPlayer player) {
		return false;
	}

	public static boolean isPlayerStopped(final ISimplifyPlayer player) {
		return false;
	}

	public static boolean isPlayerLoading(final ISimplifyPlayer player) {
		return false;
	}

	public static void startPrepare(final ISimplifyPlayer player,
			final PrepareData args) {
	}

	public static void preCreateSession(
			final ISimplifyPlayer player,
			final IPrePrepareEventTimeListener listener) {
	}

	public static void resetSession(final ISimplifyPlayer player) {
	}

	public static void sleepPlayer(final ISimplifyPlayer player) {
	}

	public static void attachAudioInfoListener(
			final ISimplifyPlayer player,
			final IAudioInfoListener listener) {
	}

	public static void attachAudioProcessor(
			final ISimplifyPlayer player,
			final IAudioProcessorListener listener) {
	}

	public static void applyEffect(final ISimplifyPlayer player,
			final EffectInfo effect) {
	}

	public static void attachPrepareTimeCallback(
			final ISimplifyPlayer player,
			final IPrepareTimeInfoCallback callback) {
	}

	public static void attachSubInfoListener(
			final ISimplifyPlayer player,
			final ISubInfoListener listener) {
	}
}
