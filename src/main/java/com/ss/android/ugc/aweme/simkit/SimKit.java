package com.ss.android.ugc.aweme.simkit;

/**
 * A SimKit instance; players and preloading are reached through ISimKitService.
 */
public class SimKit implements ISimKit {
}
