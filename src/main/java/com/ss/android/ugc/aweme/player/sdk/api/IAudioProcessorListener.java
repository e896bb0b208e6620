package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Receives the decoded audio of a play for processing. The engine stand-in produces no audio, so
 * nothing is called on it here.
 */
public interface IAudioProcessorListener {
}
