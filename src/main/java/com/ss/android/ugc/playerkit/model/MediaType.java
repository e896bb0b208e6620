package com.ss.android.ugc.playerkit.model;

/**
 * What a play request plays: video needs a surface, audio plays without one.
 */
public enum MediaType {
    VIDEO,
    AUDIO
}
