/*
 * Static helpers that take an IPlayer as their first argument for playback control, configuration
 * and queries. Only stopPlayer calls a method on the player, forwarding to stop(). execCommand
 * asks the command for its default result. The other void helpers have empty bodies. The other
 * getters return fixed values whatever the player: -1 for volume, speed and loop count, null for
 * the surface, an empty string for subtitle content, true for isSupported and isRendering, and
 * false for the remaining checks.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.os.Bundle;
import android.view.Surface;

import com.ss.android.ugc.playerkit.model.EffectInfo;

import org.json.JSONObject;

public final class PlayerUtils {

	public static void setViewSize(final IPlayer player, int width,
			int height) {
	}

	public static void setLoop(final IPlayer player,
			boolean isLoop) {
	}

	public static void setMuted(final IPlayer player,
			boolean muted) {
	}

	public static void pausePlayer(final IPlayer player) {
	}

	public static void reportEvent(final IPlayer player,
			int from, final String value) {
	}

	public static void addSubtitle(final IPlayer player,
			int type, final JSONObject args) {
	}

	public static void setSubtitlesEnable(final IPlayer player,
			boolean enable) {
	}

	public static void setRadioMode(final IPlayer player,
			boolean enabled) {
	}

	public static void setSuperResolution(final IPlayer player,
			boolean enabled) {
	}

	/**
	 * Forwards straight to IPlayer.stop(), so a null player throws NullPointerException here,
	 * while the other helpers never call a method on the player.
	 */
	public static void stopPlayer(final IPlayer player) {
		player.stop();
	}

	public static void bindView(final IPlayer player, final int type) {
	}

	public static void switchAudioLanguage(final IPlayer player,
			final int track) {
	}

	public static void updatePlayProgress(final IPlayer player) {
	}

	public static void attachAudioInfoListener(
			final IPlayer player,
			final IAudioInfoListener listener) {
	}

	public static void attachSubInfoListener(final IPlayer player,
			final ISubInfoListener listener) {
	}

	public static void sendEvent(final IPlayer player, int type,
			final JSONObject args) {
	}

	public static void setDecoderType(final IPlayer player, int type) {
	}

	public static void setKernelThreadPriority(
			final IPlayer player,
			final IPlayer.Priority priority) {
	}

	public static void setHardwareDecode(final IPlayer player,
			boolean enabled) {
	}

	/**
	 * Returns true for any player, including null.
	 */
	public static boolean isSupported(final IPlayer player) {
		return true;
	}

	public static void configCrop(final IPlayer player,
			boolean enabled, final Bundle args) {
	}

	public static void configGaussian(final IPlayer player,
			final Bundle args) {
	}

	public static void configLayout(final IPlayer player,
			int type, final Bundle args) {
	}

	/**
	 * Does not run the command on the player. It passes command.getDefResult a message built by
	 * string concatenation, which uses the player's toString(), or reads "null has not override
	 * execCommand" for a null player. A null command throws NullPointerException.
	 */
	public static Object execCommand(final IPlayer player,
			final PlayerCommand command) {
		return command.getDefResult(player + " has not override execCommand");
	}

	/**
	 * Returns -1.0F for any player, including null; getPlaySpeed and getPlayingLoopCount likewise
	 * return -1.
	 */
	public static float getPlayerVolume(final IPlayer player) {
		return -1.0F;
	}

	public static String getSubtitleContent(final IPlayer player,
			int type) {
		return "";
	}

	/**
	 * Returns null whatever the player, so callers must check the result before using it as a
	 * Surface.
	 */
	public static Surface getSurface(final IPlayer player) {
		return null;
	}

	public static float getPlaySpeed(final IPlayer player) {
		return -1.0F;
	}

	public static int getPlayingLoopCount(final IPlayer player) {
		return -1;
	}

	public static boolean isPlayerError(final IPlayer player) {
		return false;
	}

	public static boolean isPlayerPaused(final IPlayer player) {
		return false;
	}

	/**
	 * Returns true for any player, unlike the is-checks that follow, which all return false.
	 */
	public static boolean isRendering(final IPlayer player) {
		return true;
	}

	public static boolean isPlayerStopped(final IPlayer player) {
		return false;
	}

	public static boolean isSuperResOpened(final IPlayer player) {
		return false;
	}

	public static boolean isHardwareDecoding(final IPlayer player) {
		return false;
	}

	public static void setLogLevel(final IPlayer player, int level) {
	}

	public static void resetAcceleratePlay(final IPlayer player) {
	}

	public static void resumePlayer(final IPlayer player) {
	}

	public static void attachAudioProcessor(final IPlayer player,
			final IAudioProcessorListener listener) {
	}

	public static void applyEffect(final IPlayer player,
			final EffectInfo effect) {
	}

	public static void setPlayerTag(final IPlayer player,
			final String tag) {
	}
}
