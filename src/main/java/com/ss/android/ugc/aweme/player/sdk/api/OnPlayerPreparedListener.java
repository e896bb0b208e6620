package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Told when the player of a play request is prepared; a play request carries it (see
 * PlayerPreparedListenerUtils).
 */
public interface OnPlayerPreparedListener {
}
