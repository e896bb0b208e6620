package com.ss.android.ugc.aweme.simkit.api;

/**
 * The SimKit radar the service hands out: the player's key-step tracing (see SimRadar).
 */
public interface ISimRadar {
}
