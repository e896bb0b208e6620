/*
 * Declares the preloader the player works with: cache and size queries keyed by a url model, a url
 * key, a bit rate or a vid; preload overloads taking a model or an id; listener and callback
 * registration; preload scenes; cancel and clear operations; and setters for algorithm JSON
 * strings. getType() reports which IVideoPreloadManager.Type an implementation is.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import java.io.File;
import java.util.List;
import java.util.Map;

public interface IPreloader {
    File getCacheFile();

    IVideoPreloadManager.Type getType();

    List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel);

    List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel);

    Object proxyUrl(SimVideoUrlModel item, String url, String[] vids);

    PreloadIOReadTimeInfo getPreloadIoReadTimeInfo(SimVideoUrlModel simVideoUrlModel);

    PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo();

    PreloadTimeInfo readTimeInfo(SimVideoUrlModel simVideoUrlModel);

    RequestInfo getRequestInfo(SimVideoUrlModel simVideoUrlModel);

    String adjustToMdlUrl(String rawPlayUrl);

    String getCacheDirPath(ExCacheDir exCacheDir);

    String getCachePath(SimVideoUrlModel simVideoUrlModel);

    String getNetworkLibName();

    boolean checkInit();

    boolean isCache(SimVideoUrlModel videoUrlModel);

    boolean isCacheCompleted(SimVideoUrlModel videoUrlModel);

    boolean isCachePure(SimVideoUrlModel videoUrlModel);

    boolean isInited();

    boolean isSupportDash();

    /**
     * Model overloads take an optional size, and the longest also a PreloadType and TaskConfig; id
     * overloads always take a second string and a priority, and may add a size, a PreloadType and
     * a TaskConfig.
     */
    boolean preload(SimVideoUrlModel model);

    boolean preload(SimVideoUrlModel model, int preloadSize);

    boolean preload(SimVideoUrlModel model, int size, PreloadType type, TaskConfig taskConfig);

    boolean preload(String id, String incomingUrlIgnored, int priority);

    boolean preload(String id, String incomingUrlIgnored, int priority, long preloadSize);

    boolean preload(String id, String resolution, int priority, PreloadType preloadType, TaskConfig taskConfig);

    boolean preload(String id, String resolution, int priority, long preloadSize, PreloadType preloadType, TaskConfig taskConfig);

    boolean preloadAudio(List<SimVideoUrlModel> data, int limit);

    boolean preloadSub(List<SimVideoUrlModel> data, int limit);

    boolean supportPreloadObservable();

    double getRealtimeNetworkSpeedInBps();

    int cacheSize(SimVideoUrlModel preloadItem);

    int startMethodHook();

    long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int cacheSize, long timeout);

    long getDashSize(SimVideoUrlModel simVideoUrlModel);

    long getDownloadCountByVid(String vid);

    /**
     * Preloaded and full sizes are asked either by a bit rate, with a flag for dash, or by a url
     * key.
     */
    long getPreloadedSize(SimBitRate simBitRate, boolean isDash);

    long getPreloadedSize(String urlKey);

    long getTotalDownloadBytes();

    long getVideoSize(SimBitRate simBitRate, boolean isDash);

    long getVideoSize(String urlKey);

    long tryToClearAndGetCachesByUsedTime(long usedTime, boolean force);

    /**
     * A listener must implement onDownloadProgress for a key; its other callbacks default to doing
     * nothing or to DownloadProgressNotifier. removeDownloadProgressListener is the matching
     * removal.
     */
    void addDownloadProgressListener(IDownloadProgressListener listener);

    void addMedias(List<SimVideoUrlModel> videoUrlModelList, boolean reset, boolean cancelCurrent, String playSceneId);

    /**
     * Takes the same flags and scene id as addMedias, but gets its list from a UrlModelProvider.
     */
    void addMediasOpt(UrlModelProvider provider, boolean reset, boolean cancelCurrent, String playSceneId);

    void addPreloadCallback(PreloadCallback callback);

    void addPreloadItem(SimVideoUrlModel preloadItem, PreloadTaskInfo taskInfo);

    void addPreloadItemOrdered(SimVideoUrlModel preloadItem, PreloadTaskInfo taskInfo);

    void cancelAll();

    void cancelAll(int flags);

    void cancelPreload(SimVideoUrlModel preloadItem);

    void cancelProxy(SimVideoUrlModel preloadItem);

    void clearCache();

    void clearCache(SimVideoUrlModel simVideoUrlModel);

    void clearCacheByForce();

    void clearNetInfoCache();

    /**
     * Both copy forms report through an ICopyCacheListener, whose error code 1 means copying is
     * not supported and 2 means an empty key.
     */
    void copyCache(SimVideoUrlModel simVideoUrlModel, String destPath, boolean z, boolean z2, ICopyCacheListener iCopyCacheListener);

    void copyCache(String key, String destPath, boolean z, boolean z2, ICopyCacheListener iCopyCacheListener);

    /**
     * A scene is created from a config JSON string, with or without a brief id, made current with
     * makeCurrentScene and dropped with destroyScene.
     */
    void createScene(String sceneId, String configJson);

    void createSceneWithBriefId(String sceneId, String briefSceneId, String configJson);

    void destroyScene(String sceneId);

    void initAppInfo();

    void loadVerifyLib();

    void makeCurrentScene(String sceneId);

    void onProxyUrl(SimVideoUrlModel model, String url);

    void quit();

    void removeDownloadProgressListener(IDownloadProgressListener iDownloadProgressListener);

    void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener iPlayTaskDownloadProgressListener);

    void removePreloadCallback(PreloadCallback preloadCallback);

    void removePriorityTaskByContextKey(String key);

    void resetConcurrentNum();

    void setConcurrentNum(int num);

    void setMaxPreloadSize(int maxPreloadSize);

    void setPeakAlgoInfo(String peakAlgoInfo);

    /**
     * Unlike download progress listeners, this listener is set rather than added;
     * removePlayTaskDownloadProgressListener is the matching removal.
     */
    void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener iPlayTaskDownloadProgressListener);

    void setPreloadCallback(PreloadCallback preloadCallback);

    void setPreloadStrategyConfig(PreloadStrategyConfig preloadStrategyConfig);

    /**
     * Each of the three algorithm JSON setters (smart preload, its play task, timeliness) has a
     * matching business-event method below that takes a label index.
     */
    void setSmartPreloadAlgorithmJson(String algoJson);

    void setSmartPreloadPlayTaskAlgorithmJson(String algoJson);

    void setTimelinessAlgorithmJson(String algoJson);

    void smartPreloadBusinessEvent(String labelIndex);

    void smartPreloadPlayTaskBusinessEvent(String labelIndex);

    void smartTimelinessPreloadBusinessEvent(String labelIndex);

    void updateAppState(boolean z);

    void updateDnsBackupIpMap(Map<String, String> ipMap);

    void writeDataToFile(String filePath, long startOffset, long writeSize, int fileType, byte[] data);

    /** Per-task preload settings; mPriority 1 or 2 asks for a high-priority task. */
    class TaskConfig {
        public int mPriority;
    }

    /** Supplies the models to add, read when the medias are actually added. */
    interface UrlModelProvider {
        List<SimVideoUrlModel> get();
    }
}
