package com.ss.android.ugc.aweme.simkit.config.builder;

/**
 * Fetches the play-token config the host uses for video-id playback; the player config only
 * carries it.
 */
public interface ITokenConfigFetcher {
}
