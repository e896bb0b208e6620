package com.ss.android.ugc.aweme.video.preload.model;

/**
 * Prompt-preload settings from the preloader experiment; the experiment gives none by default,
 * and the preloader only reads whether one is set.
 */
public class PreloadPromptConfig {
}
