package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Receives the subtitle info, language and content of a play.
 */
public interface ISubInfoListener {
}
