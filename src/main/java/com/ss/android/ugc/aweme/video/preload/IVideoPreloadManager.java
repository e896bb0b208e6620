/*
 * Defines the preloading front end callers work with: starting and cancelling preloads of url
 * models or raw urls, asking how much of a video is cached, managing and copying cache files, and
 * passing scenes, algorithm settings, listeners and callbacks on to the preloader. The preload
 * overloads form chains from a short form up to one that also takes a task config and extra model
 * lists. PreloadKT gives default bodies for several short forms, which forward through
 * VideoPreloadManagerActions.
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

public interface IVideoPreloadManager {
    File getCacheDir();

    IPreloader getPreloader();

    IPreloader getPreloader(Type type);

    List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel);

    List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel);

    /**
     * Returns Object rather than String, so callers must check or cast the result before using it
     * as a url.
     */
    Object proxyUrl(SimVideoUrlModel simVideoUrl, String mdl, String[] externalExtra);

    /**
     * Takes no model, so its figures are not tied to one video; getTimeInfo gives one video's
     * reads and, through PreloadTimeInfo.totalCnt, also their count.
     */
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

    /**
     * The model-based overloads grow step by step: a size, then a PreloadType, then an
     * IPreloader.TaskConfig, and last the claInfo list with subSize and the audioModel list with
     * audioSize.
     */
    boolean preload(SimVideoUrlModel simVideoUrlModel);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize, PreloadType preloadType);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize, PreloadType preloadType, IPreloader.TaskConfig taskConfig);

    boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize, PreloadType preloadType, IPreloader.TaskConfig taskConfig, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    /**
     * startPos is a long while size is an int, so a start position may exceed Integer.MAX_VALUE
     * even though the size cannot.
     */
    boolean preload(String url, String key, int size);

    boolean preload(String url, String key, int size, long startPos);

    boolean preload(String url, String key, int size, long startPos, PreloadType preloadType);

    /**
     * These take the video model as a string plus a resolution instead of a SimVideoUrlModel; the
     * longer forms add preloadMilliSec as a long beside the int size.
     */
    boolean preload(String videoModelStr, String resolution, int size, PreloadType type);

    boolean preload(String videoModelStr, String resolution, int size, PreloadType type, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    boolean preload(String videoModelStr, String resolution, int size, long preloadMilliSec, PreloadType type, IPreloader.TaskConfig config);

    boolean preload(String videoModelStr, String resolution, int size, long preloadMilliSec, PreloadType type, IPreloader.TaskConfig config, List<SimVideoUrlModel> claInfo, int subSize, List<SimVideoUrlModel> audioModel, int audioSize);

    boolean preloadSub(List<SimVideoUrlModel> list, int i);

    boolean supportPreloadObservable();

    int cacheSize(SimVideoUrlModel simVideoUrlModel);

    /**
     * PreloadKT's default for this forwards to VideoPreloadManagerActions.getCacheSize, so it
     * reports the same cached size as for the model.
     */
    int getHitCacheSize(SimVideoUrlModel simVideoUrlModel);

    /**
     * PreloadKT's default for this returns -1.
     */
    int startMethodHook();

    long getCacheFileSize(String key);

    long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int i, long j);


    /**
     * The size getters return long, so sizes beyond the int range fit, unlike the int results of
     * cacheSize and getHitCacheSize.
     */
    long getPreloadedSize(SimBitRate simBitRate, boolean isDash);

    long getPreloadedSize(String key);

    long getVideoSize(SimBitRate simBitRate, boolean isDash);

    long getVideoSize(SimVideoUrlModel simVideoUrlModel);

    long getVideoSize(String key);

    long tryToClearAndGetCachesByUsedTime(long usedTime, boolean doInHandlerThread);

    void addDownloadProgressListener(IDownloadProgressListener downloadProgressListener);

    void addMedias(List<SimVideoUrlModel> videoUrlModelList, boolean reset, boolean cancelCurrent, String playSceneId);

    /**
     * Takes an IPreloader.UrlModelProvider in place of a ready list; the reset, cancelCurrent and
     * playSceneId arguments match addMedias.
     */
    void addMediasOpt(IPreloader.UrlModelProvider urlModelProvider, boolean reset, boolean cancelCurrent, String playSceneId);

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

    /**
     * Both copy forms return void and report through ICopyCacheListener, so the outcome arrives by
     * callback rather than as a result.
     */
    void copyCache(SimVideoUrlModel simVideoUrl, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener);

    void copyCache(String filename, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener);

    /**
     * Scenes are named by string ids the caller chooses; createSceneWithBriefId also takes a
     * second, brief id, and makeCurrentScene and destroyScene take a scene id like the one given
     * here.
     */
    void createScene(String sceneId, String configJson);

    void createSceneWithBriefId(String sceneId, String briefSceneId, String configJson);

    void destroyScene(String sceneId);

    void makeCurrentScene(String sceneId);

    /**
     * Download progress listeners are added and removed, while the play-task listener below is set
     * and removed, with no add method.
     */
    void removeDownloadProgressListener(IDownloadProgressListener downloadProgressListener);

    void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener);

    void removePreloadCallback(PreloadCallback preloadCallback);

    void removePriorityTaskByContextKey(String contextKey);

    void resetConcurrentNum();

    void setConcurrentNum(int i);

    void setPeakAlgoInfo(String peakAlgoInfo);

    void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener);

    /**
     * PreloadKT's default for this goes through VideoPreloadManagerActions.addCallback, the add
     * path, and removePreloadCallback is its counterpart.
     */
    void setPreloadCallback(PreloadCallback preloadCallback);

    void setPreloadStrategyConfig(PreloadStrategyConfig preloadStrategyConfig);

    /**
     * Each algorithm JSON setter has a matching business-event method that takes a labelIndex
     * string: smart, smart play-task and timeliness.
     */
    void setSmartPreloadAlgorithmJson(String algoJson);

    void setSmartPreloadPlayTaskAlgorithmJson(String algoJson);

    void setTimelinessPreloadAlgorithmJson(String algoJson);

    void smartPreloadBusinessEvent(String labelIndex);

    void smartPreloadPlayTaskBusinessEvent(String labelIndex);

    void smartTimelinessPreloadBusinessEvent(String labelIndex);

    void staticsPlayPreload(SimVideoUrlModel urlModel);

    void updateAppState(boolean z);

    void updateDnsBackupIpMap(Map<String, String> map);

    /**
     * writeSize is a separate long, so the count written is not tied to data.length by the
     * signature alone.
     */
    void writeDataToFile(String filePath, long startOffset, long writeSize, int fileType, byte[] data);

    /**
     * The preloader kinds: the cache directory each keeps its files in and the IPreloader class
     * ServiceManager builds for it. The project has no separate video-cache preloader, so both
     * kinds are served by the engine preloader.
     */
    enum Type {
        /**
         * The two constants share the class name but not the directory name, so choosing a kind
         * changes where files live without changing the implementation class.
         */
        VideoCache("videocache", "com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader"),
        MediaLoader("medialoader", "com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader");

        /**
         * cacheDirName is private and read through getCacheDirName, while type is a public final
         * field holding a fully qualified class name.
         */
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
