package com.bytedance.auto.lite.base;

import com.bytedance.auto.lite.infra.core.context.CubeContext;

import java.io.File;

public final class AppConfig {
    private AppConfig() {}

    /**
     * Video engine cache directory: "video_cache" under the app's cache directory. It is read
     * first while the player engine is set up, after the application exists.
     */
    public static final String CACHE_DIR =
            new File(CubeContext.getApplication().getCacheDir(), "video_cache").getPath();
}
