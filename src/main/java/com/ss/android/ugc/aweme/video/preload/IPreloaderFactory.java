/*
 * Builds the preloader for a preloader kind from the shared config.
 */
package com.ss.android.ugc.aweme.video.preload;


public interface IPreloaderFactory {
    IPreloader getPreloader(IVideoPreloadManager.Type type, IVideoPreloadConfig config);
}
