package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Buffer-based preload strategy settings from the preloader experiment; the experiment gives none
 * by default.
 */
public class BufferPreloadStrategyConfig {
}
