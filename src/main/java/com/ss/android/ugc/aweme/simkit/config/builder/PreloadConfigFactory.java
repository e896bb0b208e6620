/*
 * Builds a PreloadConfig with threshold 100 and 800 KB. The callback argument is not read.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

public final class PreloadConfigFactory {

    public static PreloadConfig createDefaultPreloadConfig(RealtimePreloadConfigCallback callback) {
        PreloadConfig config = new PreloadConfig(100, 800);

        return config;
    }
}
