package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/**
 * Default behaviour of the shorter {@link IVideoPreloadManager} overloads: each fills in the
 * defaults and calls the fuller overload, the same way {@link VideoPreloadManagerActions} does.
 */
public final class PreloadKT {

    private PreloadKT() {
    }

    /** Method hooking is not available without a preloader of its own, so -1. */
    public static int startMethodHook(IVideoPreloadManager mgr) {
        return -1;
    }

    public static boolean preload(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel) {
        return VideoPreloadManagerActions.preloadModel(mgr, videoUrlModel);
    }

    public static boolean preload(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize) {
        return VideoPreloadManagerActions.preloadModelWithPriority(mgr, videoUrlModel, preloadSize);
    }

    public static boolean preload(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize, PreloadType preloadType) {
        return VideoPreloadManagerActions.preloadModelWithType(mgr, videoUrlModel, preloadSize, preloadType);
    }

    public static boolean preload(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize,
            List simBitrateList, int qualityType, List simVideoModelList, int size) {
        return VideoPreloadManagerActions.preloadModelWithLists(mgr, videoUrlModel, preloadSize,
                simBitrateList, qualityType, simVideoModelList, size);
    }

    public static boolean preload(IVideoPreloadManager mgr, String url, String vid, int vt) {
        return VideoPreloadManagerActions.preloadUrl(mgr, url, vid, vt);
    }

    public static boolean preload(IVideoPreloadManager mgr, String url, String vid, int vt, long size) {
        return VideoPreloadManagerActions.preloadUrlWithSize(mgr, url, vid, vt, size);
    }

    public static boolean preload(IVideoPreloadManager mgr, String url, String vid, int vt, long size, PreloadType preloadType) {
        return VideoPreloadManagerActions.preloadUrlWithType(mgr, url, vid, vt, size, preloadType);
    }

    /** The hit cache size is the cached size the manager reports for the model. */
    public static int getHitCacheSize(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel) {
        return VideoPreloadManagerActions.getCacheSize(mgr, videoUrlModel);
    }

    /** Setting a callback adds it beside those already registered. */
    public static void setPreloadCallback(IVideoPreloadManager mgr, PreloadCallback preloadCallback) {
        VideoPreloadManagerActions.addCallback(mgr, preloadCallback);
    }
}
