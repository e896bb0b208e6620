package com.ss.android.ugc.aweme.video.config;

import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/** Where the play reports get cache, size, speed and CDN request figures of a video from. */
public interface ISdkReporterInfoFetcher {

    /** Bytes of the video cached now; negative when unknown. */
    int getCurrentCacheSize(SimVideoUrlModel videoUrlModel);

    /** The current network speed in KB/s. */
    int getInternetSpeedInKBps();

    /** The speed (KB/s) the video was preloaded at, given what was precached; -1 when unknown. */
    int getPreloadSpeedInKBps(SimVideoUrlModel videoUrlModel, int preCacheSize);

    /** The speed (KB/s) measured while the video was prepared; -1 when unknown. */
    int getPrepareSpeedInKBps(SimVideoUrlModel videoUrlModel);

    List<RequestInfo> getRequestInfoList(SimVideoUrlModel videoUrlModel);

    /** The full size of the video file in bytes; 0 or less when unknown. */
    long getVideoSize(SimVideoUrlModel videoUrlModel);

    boolean isCache(SimVideoUrlModel videoUrlModel);
}
