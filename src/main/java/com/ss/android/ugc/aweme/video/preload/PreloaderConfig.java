package com.ss.android.ugc.aweme.video.preload;

/**
 * Holds the preloader config SimKitService.init sets; the preloaders read it when they are built.
 */
public final class PreloaderConfig {
    private static final PreloaderConfig INSTANCE = new PreloaderConfig();

    private volatile IVideoPreloadConfig config;

    private PreloaderConfig() {
    }

    public static PreloaderConfig getInstance() {
        return INSTANCE;
    }

    public IVideoPreloadConfig get() {
        return config;
    }

    public void set(IVideoPreloadConfig config) {
        this.config = config;
    }
}
