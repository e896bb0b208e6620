package com.ss.android.ugc.playerkit.config;

/**
 * Which feed a play belongs to, for the play reports: the default, the D feed or the T feed.
 */
public enum BusinessType {
    DEFAULT,
    D_FEED,
    T_FEED
}
