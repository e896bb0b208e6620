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

public interface IVideoPreloadManager {
    File getCacheDir();

    IPreloader getPreloader();

    IPreloader getPreloader(Type type);

    List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel);

    List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel);

    Object proxyUrl(SimVideoUrlModel simVideoUrl, String mdl, String[] externalExtra);

    PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo();

    PreloadTimeInfo getTimeInfo(SimVideoUrlModel simVideoUrlModel);

    RequestInfo getRequestInfo(SimVideoUrlModel simVideoUrlModel);

    String adjustToMdlUrl(String originalUrl);

    String getCacheDirPath(ExCacheDir exCacheDir);

    String getNetworkLibName();

    Type getPreloaderType();

    boolean checkInit();

    boolean isCache(SimVideoUrlModel simVideoUrlModel);

    boolean isCacheCompleted(SimVideoUrlModel simVideoUrlModel);

    boolean isCachePure(SimVideoUrlModel simVideoUrlModel);

    boolean preload(SimVideoUrlModel simVideoUrlModel);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int i);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int i, List<SimVideoUrlModel> list, int i2, List<SimVideoUrlModel> list2, int i3);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int i, PreloadType preloadType);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int i, PreloadType preloadType, IPreloader.TaskConfig taskConfig);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int i, PreloadType preloadType, IPreloader.TaskConfig taskConfig, List<SimVideoUrlModel> list, int i2, List<SimVideoUrlModel> list2, int i3);

    boolean preload(String str, String str2, int i);

    boolean preload(String str, String str2, int i, long j);

    boolean preload(String str, String str2, int i, long j, PreloadType preloadType);

    boolean preload(String videoModelStr, String resolution, int size, PreloadType type);

    boolean preload(String videoModelStr, String resolution, int size, PreloadType type, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    boolean preload(String videoModelStr, String resolution, int size, long preloadMilliSec, PreloadType type, IPreloader.TaskConfig config);

    boolean preload(String videoModelStr, String resolution, int size, long preloadMilliSec, PreloadType type, IPreloader.TaskConfig config, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    boolean preloadSub(List<SimVideoUrlModel> list, int i);

    boolean supportPreloadObservable();

    int cacheSize(SimVideoUrlModel simVideoUrlModel);

    int getHitCacheSize(SimVideoUrlModel simVideoUrlModel);

    int startMethodHook();

    long getCacheFileSize(String str);

    long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int i, long j);


    long getPreloadedSize(SimBitRate simBitRate, boolean z);

    long getPreloadedSize(String str);

    long getVideoSize(SimBitRate simBitRate, boolean z);

    long getVideoSize(SimVideoUrlModel simVideoUrlModel);

    long getVideoSize(String str);

    long tryToClearAndGetCachesByUsedTime(long j, boolean z);

    void addDownloadProgressListener(IDownloadProgressListener downloadProgressListener);

    void addMedias(List<SimVideoUrlModel> videoUrlModelList, boolean reset, boolean cancelCurrent, String playSceneId);

    void addMediasOpt(IPreloader.UrlModelProvider urlModelProvider, boolean z, boolean z2, String str);

    void addPreloadCallback(PreloadCallback preloadCallback);

    void addPreloadItem(SimVideoUrlModel simVideoUrlModel, PreloadTaskInfo preloadTaskInfo);

    void addPreloadItemOrdered(SimVideoUrlModel simVideoUrlModel, PreloadTaskInfo preloadTaskInfo);

    void cancelAll();

    void cancelAll(int key);

    void cancelPreload(SimVideoUrlModel simVideoUrlModel);

    void clearCache();

    void clearCache(SimVideoUrlModel simVideoUrlModel);

    void clearCacheByForce();

    void clearNetInfoCache();

    void copyCache(SimVideoUrlModel simVideoUrl, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener);

    void copyCache(String filename, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener);

    void createScene(String str, String str2);

    void createSceneWithBriefId(String str, String str2, String str3);

    void destroyScene(String str);

    void makeCurrentScene(String str);

    void removeDownloadProgressListener(IDownloadProgressListener downloadProgressListener);

    void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener);

    void removePreloadCallback(PreloadCallback preloadCallback);

    void removePriorityTaskByContextKey(String contextKey);

    void resetConcurrentNum();

    void setConcurrentNum(int i);

    void setPeakAlgoInfo(String str);

    void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener);

    void setPreloadCallback(PreloadCallback preloadCallback);

    void setPreloadStrategyConfig(PreloadStrategyConfig preloadStrategyConfig);

    void setSmartPreloadAlgorithmJson(String str);

    void setSmartPreloadPlayTaskAlgorithmJson(String str);

    void setTimelinessPreloadAlgorithmJson(String str);

    void smartPreloadBusinessEvent(String str);

    void smartPreloadPlayTaskBusinessEvent(String str);

    void smartTimelinessPreloadBusinessEvent(String str);

    void staticsPlayPreload(SimVideoUrlModel urlModel);

    void updateAppState(boolean z);

    void updateDnsBackupIpMap(Map<String, String> map);

    void writeDataToFile(String filePath, long startOffset, long writeSize, int fileType, byte[] data);

    /**
     * The preloader kinds: the cache directory each keeps its files in and the IPreloader class
     * ServiceManager builds for it. The project has no separate video-cache preloader, so both
     * kinds are served by the engine preloader.
     */
    enum Type {
        VideoCache("videocache", "com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader"),
        MediaLoader("medialoader", "com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader");

        private final String cacheDirName;
        public final String type;

        Type(String cacheDirName, String type) {
            this.cacheDirName = cacheDirName;
            this.type = type;
        }

        public String getCacheDirName() {
            return cacheDirName;
        }
    }
}
