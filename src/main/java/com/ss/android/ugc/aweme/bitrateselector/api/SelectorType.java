package com.ss.android.ugc.aweme.bitrateselector.api;

/**
 * Which selector to build: INTELLIGENT picks by the gear config, LOWEST always the lowest gear,
 * SHIFT shifts with the network speed along the auto-bitrate curve.
 */
public enum SelectorType {
    INTELLIGENT,
    LOWEST,
    SHIFT
}
