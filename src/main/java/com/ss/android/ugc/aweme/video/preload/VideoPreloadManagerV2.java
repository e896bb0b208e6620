/*
 * Fronts video preloading for the app by lazily getting one IPreloader from a per-type factory
 * (backed by ServiceManager) and forwarding preload, cache, scene and listener calls to it. Most
 * calls first check whether that preloader is initialised. Settings that arrive before
 * initialisation are kept in fields, and checkInit replays them once it has initialised the
 * preloader. When the config asks for the sync preload style, work is wrapped in a
 * ReturnableRunnable and posted to a lazily started HandlerThread; otherwise it runs on the
 * caller's thread. URIs accepted by the model-based preload are remembered in an LRU map so
 * staticsPlayPreload can report a prefetch hit or miss.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.playkit.common.ServiceManager;
import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Any method that reaches preloader() creates the preloader on first use, so even a read such as
 * cacheSize can trigger creation. The listener methods, adjustToMdlUrl, clearNetInfoCache and
 * startMethodHook test mPreloader directly so that they do not cause creation.
 */
public class VideoPreloadManagerV2 implements IVideoPreloadManager {

    /**
     * Read once when the object is built. getPreloadHandler and runOrPostToHandlerThread allow it
     * to be null, but preloader() and resetConcurrentNum read its experiment settings directly.
     */
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    /**
     * Built on first need by getFactoryByLazy under the object's monitor, so every thread shares
     * one factory and its per-type cache.
     */
    private IPreloaderFactory factory;

    /**
     * Volatile so the unlocked first check in preloader() sees a fully assigned instance that
     * another thread set inside the lock.
     */
    private volatile IPreloader mPreloader;

    /**
     * Stays null unless the sync preload style is on; getPreloadHandler starts its thread at most
     * once.
     */
    private Handler mPreloadHandler;

    /**
     * Copied from the preloader at the moment preloader() creates it.
     */
    @Deprecated
    public String networkLibName;

    /**
     * Concurrency value held until initialisation; checkInit replays it only when it is above 0,
     * so the default 0 means nothing is pending.
     */
    private int mConcurrentNum = 0;

    /**
     * Used as a set of URIs: the stored 0L is never read back, and only key presence matters.
     * Because sizeOf is not overridden, each entry counts 1, so the limit is an entry count and
     * the least recently used URIs are evicted first.
     */
    private LruCache<String, Long> preloadMap = new LruCache<String, Long>(1048576);

    /**
     * This map and the six strings below hold values given before the preloader is initialised.
     * checkInit forwards the map when it is non-null and each string when it is non-empty.
     */
    private Map<String, String> mDnsBackupIpMap;

    /**
     * Replayed unconditionally by checkInit, so if updateAppState was never called before init,
     * the preloader is told false.
     */
    private boolean mIsBackground;

    private String mSmartPreloadAlgorithmJson = null;

    private String mSmartPreloadLableIndex = null;

    private String mSmartPreloadTaskAlgorithmJson = null;

    private String mSmartPreloadTaskLableIndex = null;

    private String mSmartTimeLineAlgorithmJson = null;

    private String mSmartTimeLineLableIndex = null;

    /**
     * Returns VideoPreloadManagerService's instance rather than this object.
     */
    @Deprecated
    public static IVideoPreloadManager INSTANCE() {
        return VideoPreloadManagerService.getInstance();
    }

    /**
     * Writes a debug-level line through LogLancet and returns whatever that call returns.
     */
    public static int logDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static final String TAG = "VideoPreloadManagerV2";

    /**
     * Fills gaps in the model from the session's current selection for the model's source id. Each
     * of the three bitrates is set only when it is null, and the dash video id only when it is
     * empty, so values already on the model win. A null model leaves the method with no effect.
     */
    private void fixSimVideoUrlModel(SimVideoUrlModel urlModel) {
        if (urlModel != null && urlModel.getHitBitrate() == null) {
            urlModel.setHitBitrate(SessionManager.getInstance().getSelectedBitrate(urlModel.getSourceId()));
        }
        if (urlModel != null && urlModel.getHitDashVideoBitrate() == null) {
            urlModel.setHitDashVideoBitrate(SessionManager.getInstance().getSelectedDashVideoBitrate(urlModel.getSourceId()));
        }

        if (urlModel != null && urlModel.getHitDashAudioBitrate() == null) {
            urlModel.setHitDashAudioBitrate(SessionManager.getInstance().getSelectedDashAudioBitrate(urlModel.getSourceId()));
        }

        if (urlModel != null) {
            if (TextUtils.isEmpty(urlModel.getDashVideoId())) {
                urlModel.setDashVideoId(SessionManager.getInstance().getDashVideoID(urlModel.getSourceId()));
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two factories with separate caches.
     */
    private synchronized IPreloaderFactory getFactoryByLazy() {
        if (factory == null) {
            factory = singleTonFactory();
        }
        return factory;
    }

    /**
     * Creates the handler only in sync style. In any other case, including a null config, it
     * returns null, which the callers here reach only from the sync branch.
     */
    private synchronized Handler getPreloadHandler() {
        if (mPreloadHandler == null && (config != null && config.useSyncPreloadStyle())) {
            // The thread is started before its looper is fetched, because getLooper waits for a
            // started thread's looper.
            HandlerThread thread = new HandlerThread("VideoPreloadHandlerThread");
            thread.start();
            this.mPreloadHandler = new Handler(thread.getLooper());
        }
        return mPreloadHandler;
    }

    /**
     * Reports a prefetch miss as status 1 under the same event key that mobPrefetchHit reports 0.
     */
    private void mobPrefetchDismiss() {
        SimContext.monitor().monitorStatusRate("aweme_media_play_stastics_log", 1, null);
    }

    private void mobPrefetchHit() {
        SimContext.monitor().monitorStatusRate("aweme_media_play_stastics_log", 0, null);
    }

    /**
     * Double-checked lazy creation: the fast path skips the lock once mPreloader is set. The
     * second null check inside the lock stops two racing threads from both asking the factory.
     */
    private IPreloader preloader() {
        if (mPreloader != null) {
            return mPreloader;
        }
        synchronized (this) {
            if (mPreloader == null) {
                // The preloader type comes from the experiment setting, and the factory returns
                // the cached instance if that type was already requested.
                this.mPreloader = getFactoryByLazy().getPreloader(config.getExperiment().PreloadTypeExperiment(), config);
                this.networkLibName = mPreloader.getNetworkLibName();
            }
        }
        return mPreloader;
    }

    /**
     * In sync style, the runnable is posted and true is returned at once, before the work has run,
     * so callers get true whatever realRun later returns. Otherwise realRun runs on the calling
     * thread and its own result is returned.
     */
    private boolean runOrPostToHandlerThread(final ReturnableRunnable runnable) {
        if (config != null && config.useSyncPreloadStyle()) {
            // When no handler exists, true is returned and the runnable is not run.
            if (getPreloadHandler() == null) {
                return true;
            }
            getPreloadHandler().post(runnable);
            return true;
        } else {
            return runnable.realRun();
        }
    }

    /**
     * Lets one block of work either return a result inline through realRun or run as a plain
     * Runnable on the handler. In the posted case the boolean is discarded.
     */
    private abstract static class ReturnableRunnable implements Runnable {

        abstract boolean realRun();

        @Override
        public void run() {
             realRun();
        }
    }

    /**
     * Each call makes a new factory with its own map, so instances are shared only through one
     * factory object. Because the lookup uses containsKey, a null from ServiceManager is cached as
     * well and returned on later calls for that type. The map itself has no lock; the callers in
     * this class reach it while holding the manager's monitor.
     */
    public static IPreloaderFactory singleTonFactory() {
        return new IPreloaderFactory() {
            Map<Type, IPreloader> map = new HashMap<>();

            @Override
            public IPreloader getPreloader(Type type, IVideoPreloadConfig config) {
                if (map.containsKey(type)) {
                    return map.get(type);
                }
                // The Type's type field is the key ServiceManager uses to find the implementation,
                // and the result is cast to IPreloader.
                IPreloader service = (IPreloader) ServiceManager.getCompatService(type.type);
                map.put(type, service);
                return service;
            }
        };
    }



    /**
     * Null listeners are ignored. The listener is attached only if the preloader already exists.
     */
    @Override
    public void addDownloadProgressListener(IDownloadProgressListener listener) {
        if (listener == null) {
            return;
        }
        if (mPreloader != null) {
            this.preloader().addDownloadProgressListener(listener);
        }
    }

    /**
     * checkInit runs inside the runnable, so in sync style initialisation and the add both happen
     * on the handler thread, in that order.
     */
    @Override
    public void addMedias(final List<SimVideoUrlModel> medias, final boolean isRecreate, final boolean removeOld, final String modelCase) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().addMedias(medias, isRecreate, removeOld, modelCase);
                return false;
            }
        });
    }

    @Override
    public void addMediasOpt(IPreloader.UrlModelProvider modelProvider, boolean isRecreate, boolean removeOld, String modelCase) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().addMediasOpt(modelProvider, isRecreate, removeOld, modelCase);
                return false;
            }
        });
    }

    /**
     * There is no init check here, so this may create the preloader but does not initialise it.
     */
    @Override
    public void addPreloadCallback(PreloadCallback callback) {
        preloader().addPreloadCallback(callback);
    }

    /**
     * The task is handed to VideoPreloadManagerActions together with this manager.
     */
    @Override
    public void addPreloadItem(SimVideoUrlModel urlModel, PreloadTaskInfo taskInfo) {
        VideoPreloadManagerActions.addTask(this, urlModel, taskInfo);
    }

    @Override
    public void addPreloadItemOrdered(SimVideoUrlModel urlModel, PreloadTaskInfo taskInfo) {
        preloader().addPreloadItemOrdered(urlModel, taskInfo);
    }

    /**
     * Returns null until something else has created the preloader.
     */
    @Override
    public String adjustToMdlUrl(String uri) {
        if (mPreloader != null) {
            return preloader().adjustToMdlUrl(uri);
        }

        return null;
    }

    /**
     * The model's missing bitrate fields are filled before the lookup. If the preloader is not
     * initialised, -1 is returned.
     */
    @Override
    public int cacheSize(SimVideoUrlModel urlModel) {
        if (preloader().isInited()) {
            fixSimVideoUrlModel(urlModel);
            return preloader().cacheSize(urlModel);
        }
        return -1;
    }

    /**
     * Does nothing before initialisation.
     */
    @Override
    public void cancelAll() {
        if (preloader().isInited()) {
            preloader().cancelAll();
        }
    }

    @Override
    public void cancelAll(int priority) {
        if (preloader().isInited()) {
            preloader().cancelAll(priority);
        }
    }

    /**
     * Does nothing before initialisation.
     */
    @Override
    public void cancelPreload(final SimVideoUrlModel urlModel) {
        if (preloader().isInited()) {
            preloader().cancelPreload(urlModel);
            return;
        }
    }

    /**
     * Checks once without the lock and again inside it, so only one thread runs the preloader's
     * own init and the replay. It returns true once init has been requested, even when the replay
     * has only been posted.
     */
    @Override
    public boolean checkInit() {
        if (preloader().isInited()) {
            return true;
        }
        synchronized (this) {
            if (preloader().isInited()) {
                return true;
            }
            // The preloader's own init must come before the replay; otherwise the forwarded
            // settings would reach a preloader that is not ready.
            preloader().checkInit();

            // In sync style this replay is only queued, so it runs on the handler thread after the
            // lock is released. Calls posted before it run first.
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    if (mDnsBackupIpMap != null) {
                        preloader().updateDnsBackupIpMap(mDnsBackupIpMap);
                    }
                    if (mConcurrentNum > 0) {
                        preloader().setConcurrentNum(mConcurrentNum);
                    }

                    if (!TextUtils.isEmpty(mSmartPreloadAlgorithmJson)) {
                        preloader().setSmartPreloadAlgorithmJson(mSmartPreloadAlgorithmJson);
                    }

                    if (!TextUtils.isEmpty(mSmartPreloadLableIndex)) {
                        preloader().smartPreloadBusinessEvent(mSmartPreloadLableIndex);
                    }

                    // 播放任务智能预加载
                    if (!TextUtils.isEmpty(mSmartPreloadTaskAlgorithmJson)) {
                        preloader().setSmartPreloadPlayTaskAlgorithmJson(mSmartPreloadTaskAlgorithmJson);
                    }

                    if (!TextUtils.isEmpty(mSmartPreloadTaskLableIndex)) {
                        preloader().smartPreloadPlayTaskBusinessEvent(mSmartPreloadTaskLableIndex);
                    }

                    // 预加载时效性
                    if (!TextUtils.isEmpty(mSmartTimeLineAlgorithmJson)) {
                        preloader().setTimelinessAlgorithmJson(mSmartTimeLineAlgorithmJson);
                    }

                    if (!TextUtils.isEmpty(mSmartTimeLineLableIndex)) {
                        preloader().smartTimelinessPreloadBusinessEvent(mSmartTimeLineLableIndex);
                    }

                    // The stored background flag is pushed without a check.
                    preloader().updateAppState(mIsBackground);
                    return false;
                }
            });
            return true;
        }
    }

    /**
     * Posted in sync style; before initialisation nothing is cleared and nothing is queued.
     */
    @Override
    public void clearCache() {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().clearCache();
                    return false;
                }
            });
        }
    }

    /**
     * The boolean returned here matters only inline; in sync style it is discarded.
     */
    @Override
    public void clearCache(final SimVideoUrlModel urlModel) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().clearCache(urlModel);
                    return true;
                }
            });
        }
    }

    @Override
    public void clearCacheByForce() {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().clearCacheByForce();
                    return false;
                }
            });
        }
    }

    /**
     * Skipped while no preloader exists, so this call never creates one.
     */
    @Override
    public void clearNetInfoCache() {
        if (mPreloader == null) {
            return;
        }
        preloader().clearNetInfoCache();
    }

    /**
     * Copies the cached data for the model to the given path; does nothing before initialisation.
     */
    @Override
    public void copyCache(SimVideoUrlModel urlModel, String path, boolean flag, boolean canDeleteSource, ICopyCacheListener listener) {
        if (preloader().isInited()) {
            preloader().copyCache(urlModel, path, flag, canDeleteSource, listener);
        }
    }

    /**
     * Same copy, but by inner cache path instead of model.
     */
    @Override
    public void copyCache(String innerPath, String destPath, boolean canDeleteSource, boolean canReplace, ICopyCacheListener listener) {
        if (preloader().isInited()) {
            preloader().copyCache(innerPath, destPath, canDeleteSource, canReplace, listener);
        }
    }

    /**
     * Scene calls initialise on demand inside the runnable, then act, so they work even when the
     * preloader has not been initialised yet.
     */
    @Override
    public void createScene(final String sceneId, final String allSourceIds) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().createScene(sceneId, allSourceIds);
                return true;
            }
        });
    }

    /**
     * Same as createScene, but also passes a brief scene id.
     */
    @Override
    public void createSceneWithBriefId(final String sceneId, final String briefSceneId, final String allSourceIds) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().createSceneWithBriefId(sceneId, briefSceneId, allSourceIds);
                return true;
            }
        });
    }

    /**
     * Initialises on demand like createScene before the scene is destroyed.
     */
    @Override
    public void destroyScene(final String sceneId) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().destroyScene(sceneId);
                return true;
            }
        });
    }

    /**
     * Returns null before initialisation.
     */
    @Override
    public File getCacheDir() {
        if (preloader().isInited()) {
            return preloader().getCacheFile();
        }
        return null;
    }

    /**
     * Unlike most getters here, there is no init check, so the preloader answers even when not yet
     * initialised.
     */
    @Override
    public String getCacheDirPath(ExCacheDir type) {
        return preloader().getCacheDirPath(type);
    }

    /**
     * Looks up the preloaded size by key; -1 before initialisation.
     */
    @Override
    public long getCacheFileSize(String key) {
        if (preloader().isInited()) {
            return preloader().getPreloadedSize(key);
        }
        return -1;
    }

    /**
     * The model's missing bitrates are filled first so the preloader looks up the stream the
     * session selected; -1 before initialisation.
     */
    @Override
    public long getContinueCacheSize(SimVideoUrlModel urlModel, int cacheSize, long timeout) {
        if (preloader().isInited()) {
            fixSimVideoUrlModel(urlModel);
            return preloader().getContinueCacheSize(urlModel, cacheSize, timeout);
        }
        return -1;
    }

    /**
     * Delegated to VideoPreloadManagerActions.getCacheSize with this manager.
     */
    @Override
    public int getHitCacheSize(SimVideoUrlModel urlModel) {
        return VideoPreloadManagerActions.getCacheSize(this, urlModel);
    }

    @Override
    public String getNetworkLibName() {
        return preloader().getNetworkLibName();
    }

    /**
     * -1 before initialisation; otherwise the preloader's size for this bitrate, with isDash
     * choosing the dash form.
     */
    @Override
    public long getPreloadedSize(SimBitRate simBitRate, boolean isDash ) {
        if (preloader().isInited()) {
            return preloader().getPreloadedSize(simBitRate, isDash);
        }
        return -1;
    }

    @Override
    public long getPreloadedSize(String key) {
        if (preloader().isInited()) {
            return preloader().getPreloadedSize(key);
        }
        return -1;
    }

    /**
     * Same instance as preloader(); kept for callers of the older accessor.
     */
    @Override
    @Deprecated
    public IPreloader getPreloader() {
        return this.preloader();
    }

    /**
     * Goes through the shared factory, so for the experiment's type this returns the same object
     * that preloader() uses.
     */
    @Override
    public synchronized IPreloader getPreloader(Type type) {
        return getFactoryByLazy().getPreloader(type, config);
    }

    @Override
    public Type getPreloaderType() {
        return preloader().getType();
    }

    /**
     * getPreloader() returns preloader(), so both calls reach one instance. Null before
     * initialisation.
     */
    @Override
    public RequestInfo getRequestInfo(final SimVideoUrlModel simVideoUrlModel1) {
        if (preloader().isInited()) {
            return getPreloader().getRequestInfo(simVideoUrlModel1);
        }
        return null;
    }

    @Override
    public List<RequestInfo> getRequestInfoList(final SimVideoUrlModel simVideoUrlModel) {
        if (preloader().isInited()) {
            return getPreloader().getRequestInfoList(simVideoUrlModel);
        }
        return null;
    }

    @Override
    public List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel) {
        if (preloader().isInited()) {
            return getPreloader().getSingleTimeDownloadList(simVideoUrlModel);
        }
        return null;
    }

    /**
     * A null model or an uninitialised preloader gives null.
     */
    @Override
    public PreloadTimeInfo getTimeInfo(SimVideoUrlModel urlModel) {
        if (urlModel != null && preloader().isInited()) {
            return preloader().readTimeInfo(urlModel);
        }
        return null;
    }

    @Override
    public PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo() {
        if (preloader().isInited()) {
            return preloader().getTotalPreloadIoReadTimeInfo();
        }
        return null;
    }

    @Override
    public long getVideoSize(SimBitRate simBitRate, boolean isDash) {
        if (preloader().isInited()) {
            return preloader().getVideoSize(simBitRate, isDash);
        }
        return -1;
    }

    /**
     * Models with a dash bitrate that are selected as mp4 are sized through getDashSize. All
     * others are sized by their bitrate-ratio URI. A null model or an uninitialised preloader
     * gives -1.
     */
    @Override
    public long getVideoSize(SimVideoUrlModel urlModel) {
        if (urlModel != null && preloader().isInited()) {
            if (urlModel.hasDashBitrateAndSelectAsMp4()) {
                return preloader().getDashSize(urlModel);
            }
            return preloader().getVideoSize(urlModel.getBitRatedRatioUri());
        }
        return -1;
    }

    @Override
    public long getVideoSize(String key) {
        if (preloader().isInited()) {
            return preloader().getVideoSize(key);
        }
        return -1;
    }

    /**
     * Fills the model's selected bitrates before asking, so the check targets the chosen stream.
     */
    @Override
    public boolean isCache(SimVideoUrlModel urlModel) {
        if (preloader().isInited()) {
            fixSimVideoUrlModel(urlModel);
            return preloader().isCache(urlModel);
        }
        return false;
    }

    /**
     * isCache runs first and also fills the model, so the completion check sees the same fields.
     * An uncached model returns false without asking about completion.
     */
    @Override
    public boolean isCacheCompleted(SimVideoUrlModel urlModel) {
        if (preloader().isInited() && isCache(urlModel)) {
            return preloader().isCacheCompleted(urlModel);
        }
        return false;
    }

    /**
     * Like isCache, but asks the preloader's isCachePure after filling the model.
     */
    @Override
    public boolean isCachePure(SimVideoUrlModel urlModel) {
        if (preloader().isInited()) {
            fixSimVideoUrlModel(urlModel);
            return preloader().isCachePure(urlModel);
        }
        return false;
    }

    /**
     * Initialises on demand like the other scene calls.
     */
    @Override
    public void makeCurrentScene(final String sceneId) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().makeCurrentScene(sceneId);
                return true;
            }
        });
    }

    /**
     * These overloads hand off to VideoPreloadManagerActions, passing this manager along.
     */
    @Override
    public boolean preload(SimVideoUrlModel urlModel) {
        return VideoPreloadManagerActions.preloadModel(this, urlModel);
    }

    @Override
    public boolean preload(SimVideoUrlModel urlModel, int preloadSize) {
        return VideoPreloadManagerActions.preloadModelWithPriority(this, urlModel, preloadSize);
    }

    @Override
    public boolean preload(SimVideoUrlModel urlModel, int preloadSize, PreloadType type) {
        return VideoPreloadManagerActions.preloadModelWithType(this, urlModel, preloadSize, type);
    }

    @Override
    public boolean preload(SimVideoUrlModel urlModel, int preloadSize, PreloadType type, IPreloader.TaskConfig config) {
        return VideoPreloadManagerActions.preloadModelWithConfig(this, urlModel, preloadSize, type, config);
    }

    /**
     * Main model-based preload. An invalid model, or a preloader that is not yet initialised,
     * returns false before anything is posted.
     */
    @Override
    public boolean preload(SimVideoUrlModel videoModel,
                           final int size,
                           final PreloadType type,
                           final IPreloader.TaskConfig config,
                           final List<SimVideoUrlModel> claInfo,
                           final int suffixSize,
                           final List<SimVideoUrlModel> audioModel,
                           final int audioSize) {
        if (!PlayerKitUtils.checkVideo(videoModel)) {
            return false;
        }
        if (!preloader().isInited()) {
            return false;
        }
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                // Negative sizes become 0; for example, -5 becomes 0 and 300 stays 300.
                int sizePreloadInt = Math.max(size, 0);
                boolean isPreloaded = preloader().preload(videoModel, sizePreloadInt, type, config);

                // The sub and audio lists are preloaded even when the main preload fails.
                boolean isSubPreloaded = preloader().preloadSub(claInfo, suffixSize);
                boolean isAudioPreloaded = preloader().preloadAudio(audioModel, audioSize);

                // Only a successful main preload records its URI; staticsPlayPreload later uses
                // that record to report a hit.
                if (isPreloaded) {
                    preloadMap.put(videoModel.getUri(), 0L);
                }

                if (isSubPreloaded && claInfo != null && !claInfo.isEmpty()) {
                    for (SimVideoUrlModel simVideoUrlModel : claInfo) {
                    }
                }

                if (isAudioPreloaded) {
                    if (audioModel != null && !audioModel.isEmpty()) {
                        for (SimVideoUrlModel simVideoUrlModel : audioModel) {
                        }
                    }
                }

                // True if any of the three parts was accepted; in sync style the caller has
                // already received true from runOrPostToHandlerThread.
                return (isPreloaded || isSubPreloaded || isAudioPreloaded);
            }
        });
    }

    @Override
    public boolean preload(SimVideoUrlModel urlModel, int preloadSize, List claInfo, int suffixSize, List audioModel, int audioSize) {
        return VideoPreloadManagerActions.preloadModelWithLists(this, urlModel, preloadSize, claInfo, suffixSize, audioModel, audioSize);
    }

    @Override
    public boolean preload(final String url, final String key, final int size) {
        return VideoPreloadManagerActions.preloadUrl(this, url, key, size);
    }

    @Override
    public boolean preload(final String url, final String key, final int size, final long startPos) {
        return VideoPreloadManagerActions.preloadUrlWithSize(this, url, key, size, startPos);
    }

    @Override
    public boolean preload(final String url, final String key, final int size, final long startPos, final PreloadType type) {
        return VideoPreloadManagerActions.preloadUrlWithType(this, url, key, size, startPos, type);
    }

    /**
     * URL-keyed preload with a start position. Unlike the model path, it neither calls checkInit
     * nor records into preloadMap.
     */
    @Override
    public boolean preload(final String url,
                           final String key,
                           final int size,
                           final long startPos,
                           final PreloadType type,
                           final IPreloader.TaskConfig config) {
        if (preloader().isInited()) {
            return runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    return preloader().preload(url, key, size, startPos, type, config);
                }
            });
        }
        return false;
    }
    /**
     * Preloads by model string and URI, then the sub and audio lists. All three always run, and
     * the OR of their results is returned.
     */
    @Override
    public boolean preload(final String model, final String uri, final int size, final long startPos, final PreloadType type,
                        final IPreloader.TaskConfig config,
                        final List<SimVideoUrlModel> claInfo,
                        final int suffixSize,
                        final List<SimVideoUrlModel> audioModel,
                        final int audioSize) {
        if (preloader().isInited()) {
            return runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    boolean isPreloaded = preloader().preload(model, uri, size, startPos, type, config);
                    boolean isSubPreloaded = preloader().preloadSub(claInfo, suffixSize);
                    boolean isAudioPreloaded = preloader().preloadAudio(audioModel, audioSize);
                    return isPreloaded || isSubPreloaded || isAudioPreloaded;
                }
            });
        }
        return false;
    }

    /**
     * Returns false before initialisation; otherwise the preloader is called with URL, key and
     * size.
     */
    @Override
    public boolean preload(final String url, final String key, final int size, final PreloadType type) {
        if (preloader().isInited()) {
            return runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    return preloader().preload(url, key, size);
                }
            });
        }
        return false;
    }

    /**
     * Returns true if any of the main, sub or audio preloads was accepted.
     */
    @Override
    public boolean preload(final String url,
                           final String key,
                           final int size,
                           final PreloadType type,
                           final List<SimVideoUrlModel> claInfo,
                           final int suffixSize,
                           final List<SimVideoUrlModel> audioModel,
                           final int audioSize) {
        if (preloader().isInited()) {
            return runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {

                    boolean result = preloader().preload(url, key, size);
                    boolean subResult = preloader().preloadSub(claInfo, suffixSize);
                    boolean audioResult = preloader().preloadAudio(audioModel, audioSize);
                    return result || subResult || audioResult;
                }
            });
        }
        return false;
    }

    /**
     * No init check, so this may create the preloader but does not initialise it.
     */
    @Override
    public boolean preloadSub(final List<SimVideoUrlModel> models, final int preloadSize) {
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                return preloader().preloadSub(models, preloadSize);
            }
        });
    }

    /**
     * Logs the key before and after, so a slow proxy lookup shows up as a gap between the two
     * lines.
     */
    @Override
    public Object proxyUrl(SimVideoUrlModel videoModel, String key, String[] preloadMsg) {
        logDebug(TAG, "proxyUrl start key " + key);
        Object url = preloader().proxyUrl(videoModel, key, preloadMsg);
        logDebug(TAG, "proxyUrl end key " + key + ", url " + url);
        return url;
    }

    @Override
    public void removeDownloadProgressListener(IDownloadProgressListener listener) {
        if (listener == null) {
            return;
        }
        if (mPreloader != null) {
            this.preloader().removeDownloadProgressListener(listener);
        }
    }

    /**
     * Ignored if the listener is null or no preloader exists yet.
     */
    @Override
    public void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener listener) {
        if (mPreloader == null || listener == null) {
            return;
        }
        preloader().removePlayTaskDownloadProgressListener(listener);
    }

    @Override
    public void removePreloadCallback(PreloadCallback callback) {
        preloader().removePreloadCallback(callback);
    }

    /**
     * Handed to VideoPreloadManagerActions.removeUrl.
     */
    @Override
    public void removePriorityTaskByContextKey(String key) {
        VideoPreloadManagerActions.removeUrl(this, key);
    }

    /**
     * Before initialisation, the experiment's concurrency value is stored so checkInit can apply
     * it; that happens only if the value is above 0.
     */
    @Override
    public void resetConcurrentNum() {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().resetConcurrentNum();
                    return false;
                }
            });
        } else {
            mConcurrentNum = config.getExperiment().EnginePreloaderConcurrentNumExperiment();
        }
    }

    /**
     * Before init the value is stored: 4 is later replayed by checkInit, while 0 or a negative
     * number is stored but skipped.
     */
    @Override
    public void setConcurrentNum(final int concurrentNum) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().setConcurrentNum(concurrentNum);
                    return false;
                }
            });
        } else {
            mConcurrentNum = concurrentNum;
        }
    }

    @Override
    public void setPeakAlgoInfo(String peakAlgoInfo) {
        preloader().setPeakAlgoInfo(peakAlgoInfo);
    }

    @Override
    public void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener listener) {
        if (mPreloader == null || listener == null) {
            return;
        }
        preloader().setPlayTaskDownloadProgressListener(listener);
    }


    @Override
    public void setPreloadCallback(PreloadCallback callback) {
        VideoPreloadManagerActions.addCallback(this, callback);
    }

    /**
     * Initialises on demand and then logs the config, or null when the config is null.
     */
    @Override
    public void setPreloadStrategyConfig(final PreloadStrategyConfig config) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                checkInit();
                preloader().setPreloadStrategyConfig(config);
                logDebug("preload_v2", "setPreloadStrategyConfig:" + (config == null ? "null" : config.toString()));
                return false;
            }
        });
    }

    /**
     * Unlike the other smart settings, this one is not posted; it reaches the preloader on the
     * caller's thread.
     */
    @Override
    public void setSmartPreloadAlgorithmJson(String algorithmJson) {
        if (preloader().isInited()) {
            preloader().setSmartPreloadAlgorithmJson(algorithmJson);
        } else {
            this.mSmartPreloadAlgorithmJson = algorithmJson;
        }
    }

    /**
     * Posted once initialised; before that it is stored for checkInit.
     */
    @Override
    public void setSmartPreloadPlayTaskAlgorithmJson(final String algorithmJson) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().setSmartPreloadPlayTaskAlgorithmJson(algorithmJson);
                    return false;
                }
            });
        } else {
            this.mSmartPreloadTaskAlgorithmJson = algorithmJson;
        }
    }

    /**
     * Before init, stored in the timeline field that checkInit replays.
     */
    @Override
    public void setTimelinessPreloadAlgorithmJson(final String algorithmJson) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().setTimelinessAlgorithmJson(algorithmJson);
                    return false;
                }
            });
        } else {
           mSmartTimeLineAlgorithmJson = algorithmJson;
        }
    }

    /**
     * Label indexes are queued like the algorithm strings; only the last value given before init
     * is replayed.
     */
    @Override
    public void smartPreloadBusinessEvent(final String lableIndex) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().smartPreloadBusinessEvent(lableIndex);
                    return false;
                }
            });
        } else {
            mSmartPreloadLableIndex = lableIndex;
        }
    }

    /**
     * Stored in the play-task label field before init; posted once initialised.
     */
    @Override
    public void smartPreloadPlayTaskBusinessEvent(final String lableIndex) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().smartPreloadPlayTaskBusinessEvent(lableIndex);
                    return false;
                }
            });
        } else {
            mSmartPreloadTaskLableIndex = lableIndex;
        }
    }

    /**
     * Stored in the timeline label field before init; posted once initialised.
     */
    @Override
    public void smartTimelinessPreloadBusinessEvent(final String lableIndex) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().smartTimelinessPreloadBusinessEvent(lableIndex);
                    return false;
                }
            });
        } else {
            mSmartTimeLineLableIndex = lableIndex;
        }
    }

    /**
     * Returns -1 while no preloader exists.
     */
    @Override
    public int startMethodHook() {
        if (mPreloader != null) {
            return this.preloader().startMethodHook();
        }
        return -1;
    }

    /**
     * Skipped when redundant monitoring is disabled. Otherwise a URI in preloadMap is reported as
     * a hit (0) and any other URI as a miss (1).
     */
    @Override
    public void staticsPlayPreload(final SimVideoUrlModel urlModel) {
        if (PlayerSettingCenter.getDisableRedundantMonitor()) {
            return;
        }
        runOrPostToHandlerThread(new ReturnableRunnable() {
            @Override
            boolean realRun() {
                if (preloadMap.get(urlModel.getUri()) != null) {
                    mobPrefetchHit();
                } else {
                    mobPrefetchDismiss();
                }

                return false;
            }
        });
    }

    @Override
    public boolean supportPreloadObservable() {
        return preloader().supportPreloadObservable();
    }

    /**
     * With doInHandlerThread set, the clear is routed through runOrPostToHandlerThread and -1 is
     * returned, since the amount cleared is discarded. Otherwise it runs here and returns the
     * preloader's value.
     */
    @Override
    public long tryToClearAndGetCachesByUsedTime(final long mills, boolean doInHandlerThread) {
        if (doInHandlerThread) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().tryToClearAndGetCachesByUsedTime(mills, true);
                    return false;
                }
            });

            return -1;
        } else {
            return preloader().tryToClearAndGetCachesByUsedTime(mills, false);
        }
    }

    /**
     * Applied directly once initialised; before that it is kept for checkInit.
     */
    @Override
    public void updateAppState(boolean isAppBackground) {
        if (preloader().isInited()) {
            this.preloader().updateAppState(isAppBackground);
        } else {
            this.mIsBackground = isAppBackground;
        }
    }

    /**
     * The map reference is kept as given, not copied, until checkInit forwards it.
     */
    @Override
    public void updateDnsBackupIpMap(final Map<String, String> backupIpMap) {
        if (preloader().isInited()) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                @Override
                boolean realRun() {
                    preloader().updateDnsBackupIpMap(backupIpMap);
                    return false;
                }
            });
        } else {
            this.mDnsBackupIpMap = backupIpMap;
        }
    }

    /**
     * The write is dropped when the preloader is not initialised.
     */
    @Override
    public void writeDataToFile(String key, long offset, long totalSize, int length, byte[] data) {
        if (preloader().isInited()) {
            this.preloader().writeDataToFile(key, offset, totalSize, length, data);
        }
    }

}
