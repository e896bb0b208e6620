/*
 * Static helpers for the stages of a pre-prepare run on an IPrePrepareEventTimeListener: start,
 * progress, ready, end, skip, cancel and error. Each has an empty body, so the listener and any
 * progress or error code are ignored, and a null listener is accepted.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public final class PrePrepareListenerUtils {

	public static void notifyPrepareStart(
			final IPrePrepareEventTimeListener listener) {
	}

	public static void notifyPrepareEnd(
			final IPrePrepareEventTimeListener listener) {
	}

	public static void notifyPrepareCancel(
			final IPrePrepareEventTimeListener listener) {
	}

	public static void notifyPrepareProgress(
			final IPrePrepareEventTimeListener listener,
			final int progress) {
	}

	public static void notifyPrepareError(
			final IPrePrepareEventTimeListener listener,
			final int errorCode) {
	}

	public static void notifyPrepareSkipped(
			final IPrePrepareEventTimeListener listener) {
	}

	public static void notifyPrepareReady(
			final IPrePrepareEventTimeListener listener) {
	}
}
