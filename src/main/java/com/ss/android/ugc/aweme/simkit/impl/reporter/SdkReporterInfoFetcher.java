/*
 * Answers the player SDK's report queries by delegating to SimReporterImpl's static lookups,
 * SimKit's speed estimate and the preload service's cache check; the class keeps no state of its
 * own.
 */
package com.ss.android.ugc.aweme.simkit.impl.reporter;

import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.video.config.ISdkReporterInfoFetcher;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/**
 * Gives the player SDK's play reports SimKit's figures: the preload cache and its sessions, and
 * SimKit's speed estimate.
 */
public class SdkReporterInfoFetcher implements ISdkReporterInfoFetcher {

    @Override
    public int getCurrentCacheSize(SimVideoUrlModel videoUrlModel) {
        return SimReporterImpl.getCurCacheSize(videoUrlModel);
    }

    @Override
    public int getInternetSpeedInKBps() {
        return ISimKitService.get().getSpeedInKBps();
    }

    @Override
    public int getPreloadSpeedInKBps(SimVideoUrlModel videoUrlModel, int preCacheSize) {
        // A null model yields -1 without a lookup; otherwise the speed is looked up by source id
        // together with the cache size before preloading.
        return videoUrlModel == null ? -1 : SimReporterImpl.getSpeedInKBps(videoUrlModel.getSourceId(), preCacheSize);
    }

    @Override
    public int getPrepareSpeedInKBps(SimVideoUrlModel videoUrlModel) {
        // Returns -1 for every model, the same value getPreloadSpeedInKBps gives for a null model.
        return -1;
    }

    @Override
    public List<RequestInfo> getRequestInfoList(SimVideoUrlModel videoUrlModel) {
        return SimReporterImpl.getRequestInfos(videoUrlModel);
    }

    @Override
    public long getVideoSize(SimVideoUrlModel videoUrlModel) {
        return SimReporterImpl.getVideoSize(videoUrlModel);
    }

    @Override
    public boolean isCache(SimVideoUrlModel videoUrlModel) {
        // A null model is reported as not cached without asking the service.
        return videoUrlModel != null && VideoPreloadManagerService.get().isCache(videoUrlModel);
    }
}
