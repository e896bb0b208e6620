package com.ss.android.ugc.playerkit.api;

/**
 * Receives the player's internal events of a play.
 */
public interface IEventListener {
}
