/*
 * Exposes the simkit preloader through one lazily created shared instance that forwards work to
 * the video preload manager. IPlayRequest inputs are converted to simplayer videos and then to
 * play address models before cache sizes are queried or preloads are started. URL and raw-data
 * methods pass their arguments straight through to the manager service.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;

import com.ss.android.ugc.aweme.simkit.DebugLog;
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;
import com.ss.android.ugc.aweme.simkit.api.IPreLoader;
import com.ss.android.ugc.aweme.simkit.impl.SimHelper;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerActions;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayerHelper;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public class PreLoaderImpl extends VideoPreloadManager implements IPreLoader {
    private final static String TAG = "<SimKitImpl><PreLoaderImpl>";
    private final static int KILO_BYTES = 1024;

    /**
     * The private constructor leaves Holder's field as the only instance. The JVM creates it on
     * the first getInstance call, under class initialization locking.
     */
    private PreLoaderImpl() {
    }

    public static PreLoaderImpl getInstance() {
        return Holder.instance;
    }

    @Override
    public void cancelAll() {
        VideoPreloadManagerActions.createManager().cancelAll();
    }

    @Override
    public void clearCache() {
        VideoPreloadManagerService.get().clearCache();
    }

    @Override
    public int getPreloadSize(IPlayRequest playItem) {
        SimVideoUrlModel videoUrlModel = SimPlayerHelper.getPlayAddress(SimHelper.convertSimVideo(playItem));

        return VideoPreloadManagerActions.createManager().getHitCacheSize(videoUrlModel);
    }

    @Override
    public long getPreloadSize(String url) {
        return VideoPreloadManagerActions.createManager().getPreloadedSize(url);
    }

    @Override
    public void preload(List<IPlayRequest> playList, int size) {
        // Rejects null or empty lists and sizes that are not positive, and logs the inputs instead
        // of throwing.
        if (playList == null || playList.size() == 0 || size <= 0) {
            DebugLog.e(TAG, String.format("user actively preload, error -->playList:%s, size:%s", playList, size));
            return;
        }

        for (IPlayRequest item : playList) {
            SimVideoUrlModel videoUrlModel = SimPlayerHelper.getPlayAddress(SimHelper.convertSimVideo(item));
            // Items whose address model is null or has no URLs are skipped without a log entry.
            if (videoUrlModel != null && videoUrlModel.getUrlList() != null && videoUrlModel.getUrlList().size() != 0) {
                // The size is given in kilobytes and turned into bytes, so 800 becomes 819200.
                int sizeByte = size * KILO_BYTES;
                DebugLog.d(TAG,
                        String.format("user actively preload --> URI:%s, size:%sKB, url:%s",
                                videoUrlModel.getUri(),
                                sizeByte,
                                videoUrlModel.getUrlList().get(0)));
                VideoPreloadManagerService.get().preload(videoUrlModel, sizeByte);
            }
        }
    }

    @Override
    public void writeDataToFile(String url, long position, long cacheSize, int timeout, byte[] data) {
        VideoPreloadManagerService.get().writeDataToFile(url, position, cacheSize, timeout, data);
    }

    private static class Holder {
        private final static PreLoaderImpl instance = new PreLoaderImpl();
    }
}
