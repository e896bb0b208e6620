package com.ss.android.ugc.aweme.player.sdk.api;

/**
 * Told about the players a play session creates; the service hands one per super-resolution mode.
 */
public interface IPlayInfoCallback {
}
