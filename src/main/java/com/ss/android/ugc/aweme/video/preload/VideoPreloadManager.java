/*
 * Wraps one lazily created IPreloader and forwards cache, size, listener, scene and preload calls
 * to it. The preloader comes from a factory that caches one initialized instance per preloader
 * type, and the default type is read from the config's experiment on first use. When the config
 * selects the sync preload style, many calls are wrapped in ReturnableRunnable and posted to a
 * dedicated HandlerThread. There they run one at a time in posting order, and the caller gets true
 * instead of the real result; otherwise they run inline. A DNS backup map given before the
 * preloader exists is held and applied when it is created. URIs of accepted preloads are kept in
 * an LRU map that later decides whether a play is reported as a prefetch hit or a dismiss.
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
 * config and preloadMap are set when the instance is built and config is never reassigned, so
 * whether calls run inline or are posted depends only on what that config answers.
 */
public class VideoPreloadManager implements IVideoPreloadManager {

    // A task whose result is returned when run inline, and ignored when posted to the preload thread.
    private static abstract class ReturnableRunnable implements Runnable {
        /**
         * Does the work and returns its outcome; run() discards it, so the value reaches a caller
         * only on the inline path of runOrPostToHandlerThread.
         */
        abstract boolean realRun();

        private ReturnableRunnable() {
        }

        @Override
        public void run() {
            realRun();
        }
    }

    @Deprecated
    public static IVideoPreloadManager INSTANCE() {
        return VideoPreloadManagerService.getInstance();
    }

    /**
     * Each call builds a new factory with its own map, so instances are shared per type only
     * within one factory; getFactoryByLazy keeps a single factory per manager.
     */
    public static IPreloaderFactory singleTonFactory() {
        return new IPreloaderFactory() {
            // Preloaders by type, in a plain HashMap; both callers in this class reach it while
            // holding the manager's lock.
            Map<Type, IPreloader> map = new HashMap();

            @Override 
            public IPreloader getPreloader(Type type, IVideoPreloadConfig config) {
                if (this.map.containsKey(type)) {
                    return this.map.get(type);
                }
                // On a miss the service registered under the type's key is fetched, then
                // initAppInfo and checkInit run before it is stored, so a later request for the
                // same type returns that object without repeating setup.
                IPreloader preloader = (IPreloader) ServiceManager.getCompatService(type.type);
                preloader.initAppInfo();
                preloader.checkInit();
                this.map.put(type, preloader);
                return preloader;
            }
        };
    }

    /**
     * Reports status 0 under the play statistics key; staticsPlayPreload uses it when the played
     * URI is found in preloadMap.
     */
    private void mobPrefetchHit() {
        SimContext.monitor().monitorStatusRate("aweme_media_play_stastics_log", 0, null);
    }

    /**
     * Reports status 1 under the same key, for a played URI that preloadMap does not hold.
     */
    private void mobPrefetchDismiss() {
        SimContext.monitor().monitorStatusRate("aweme_media_play_stastics_log", 1, null);
    }

    /**
     * Fills in the bitrates and dash video id that the model lacks, taken from the session's
     * selection for the same source id, and leaves values already set untouched; a null model is
     * skipped. It mutates the caller's model and runs before the cache queries, so the preloader
     * sees the bitrate the session chose.
     */
    private void fixSimVideoUrlModel(SimVideoUrlModel simVideoUrlModel) {
        if (!(simVideoUrlModel == null || simVideoUrlModel.getHitBitrate() != null)) {
            simVideoUrlModel.setHitBitrate(SessionManager.getInstance().getSelectedBitrate(simVideoUrlModel.getSourceId()));
        }
        if (!(simVideoUrlModel == null || simVideoUrlModel.getHitDashVideoBitrate() != null)) {
            simVideoUrlModel.setHitDashVideoBitrate(SessionManager.getInstance().getSelectedDashVideoBitrate(simVideoUrlModel.getSourceId()));
        }
        if (!(simVideoUrlModel == null || simVideoUrlModel.getHitDashAudioBitrate() != null)) {
            simVideoUrlModel.setHitDashAudioBitrate(SessionManager.getInstance().getSelectedDashAudioBitrate(simVideoUrlModel.getSourceId()));
        }
        // The dash video id counts as missing when it is null or empty, while the bitrates are
        // checked only for null.
        if (simVideoUrlModel != null && TextUtils.isEmpty(simVideoUrlModel.getDashVideoId())) {
            simVideoUrlModel.setDashVideoId(SessionManager.getInstance().getDashVideoID(simVideoUrlModel.getSourceId()));
        }
    }

    /**
     * Created at most once per manager under the instance lock, so preloaders of each type are
     * built once for this manager.
     */
    private synchronized IPreloaderFactory getFactoryByLazy() {
        if (this.factory == null) {
            this.factory = singleTonFactory();
        }
        return this.factory;
    }

    /**
     * DNS backup map received while mPreloader was still null; preloader() hands it over right
     * after creating the preloader.
     */
    private Map<String, String> mDnsBackupIpMap;

    private IPreloaderFactory factory;

    /**
     * Starts the background thread only on first need and only in sync preload mode; with a null
     * config or the mode off it returns null and no thread is created.
     */
    private synchronized Handler getPreloadHandler() {
        if (this.mPreloadHandler == null && this.config != null && this.config.useSyncPreloadStyle()) {
            HandlerThread handlerThread = new HandlerThread("VideoPreloadHandlerThread");
            handlerThread.start();
            this.mPreloadHandler = new Handler(handlerThread.getLooper());
        }
        return this.mPreloadHandler;
    }

    @Override
    public int cacheSize(final SimVideoUrlModel simVideoUrlModel) {
        fixSimVideoUrlModel(simVideoUrlModel);
        return preloader().cacheSize(simVideoUrlModel);
    }

    // In sync-preload mode the task is posted to the preload thread and true is returned; otherwise it runs inline.
    private boolean runOrPostToHandlerThread(ReturnableRunnable returnableRunnable) {
        // With no config or the mode off, the task runs on the caller's thread and its result is
        // returned directly.
        if (this.config == null || !this.config.useSyncPreloadStyle()) {
            return returnableRunnable.realRun();
        }
        // If no handler is available, the task is not run and true is still returned, as on the
        // posting path.
        if (getPreloadHandler() == null) {
            return true;
        }
        // Posting drops the result of realRun; tasks run in the order they were posted on the
        // single handler thread.
        getPreloadHandler().post(returnableRunnable);
        return true;
    }

    /**
     * Double-checked lazy creation: the volatile field is read once without a lock, and only a
     * null value enters the lock, where it is checked again so racing threads build one preloader.
     * The type is taken from the experiment only at creation, so later experiment changes do not
     * swap the instance.
     */
    private IPreloader preloader() {
        IPreloader iPreloader = this.mPreloader;
        if (iPreloader != null) {
            return iPreloader;
        }
        synchronized (this) {
            if (this.mPreloader == null) {
                this.mPreloader = getFactoryByLazy().getPreloader(this.config.getExperiment().PreloadTypeExperiment(), this.config);
                // networkLibName is copied only here, when the preloader is first created.
                this.networkLibName = this.mPreloader.getNetworkLibName();
                // Applies a map queued by updateDnsBackupIpMap; both paths hold the same lock, so
                // a map is either stored for this step or sent straight to the preloader.
                if (this.mDnsBackupIpMap != null) {
                    this.mPreloader.updateDnsBackupIpMap(this.mDnsBackupIpMap);
                }
            }
        }
        return this.mPreloader;
    }

    @Override
    public RequestInfo getRequestInfo(SimVideoUrlModel simVideoUrlModel) {
        // Goes through the deprecated getPreloader, which returns the same lazily created instance
        // as preloader().
        return getPreloader().getRequestInfo(simVideoUrlModel);
    }

    @Override
    public List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel) {
        return getPreloader().getRequestInfoList(simVideoUrlModel);
    }

    @Override
    public List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel) {
        return getPreloader().getSingleTimeDownloadList(simVideoUrlModel);
    }

    @Override
    public void addMedias(final List<SimVideoUrlModel> videoUrlModelList, final boolean reset, final boolean cancelCurrent, final String playSceneId) {
        // In sync mode the medias reach the preloader after any tasks posted earlier, and this
        // method returns before they are added.
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().addMedias(videoUrlModelList, reset, cancelCurrent, playSceneId);
                return false;
            }
        });
    }

    @Override
    public void addMediasOpt(IPreloader.UrlModelProvider urlModelProvider, boolean reset, boolean cancelCurrent, String playSceneId) {
        // Unlike addMedias, this always runs on the caller's thread, so in sync mode it can reach
        // the preloader ahead of tasks still queued.
        preloader().addMediasOpt(urlModelProvider, reset, cancelCurrent, playSceneId);
    }

    @Override
    public boolean checkInit() {
        // Calling this also creates the preloader if needed, which is why the listener methods
        // below call it first.
        return preloader().checkInit();
    }

    @Override
    public void setPeakAlgoInfo(final String peakAlgoInfo) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().setPeakAlgoInfo(peakAlgoInfo);
                return false;
            }
        });
    }

    @Override
    public long getPreloadedSize(SimBitRate simBitRate, boolean isDash) {
        return preloader().getPreloadedSize(simBitRate, isDash);
    }

    @Override
    public long getVideoSize(SimBitRate simBitRate, boolean isDash) {
        return preloader().getVideoSize(simBitRate, isDash);
    }

    @Override
    public long getVideoSize(String key) {
        return preloader().getVideoSize(key);
    }

    @Override
    public long getPreloadedSize(String key) {
        return preloader().getPreloadedSize(key);
    }

    @Override
    public File getCacheDir() {
        return preloader().getCacheFile();
    }

    @Override
    public String getCacheDirPath(ExCacheDir exCacheDir) {
        return preloader().getCacheDirPath(exCacheDir);
    }

    /**
     * Answers with the preloader's preloaded size for the key, the same value
     * getPreloadedSize(String) gives.
     */
    @Override
    public long getCacheFileSize(String key) {
        return preloader().getPreloadedSize(key);
    }

    @Override
    public void addPreloadItem(SimVideoUrlModel simVideoUrlModel, PreloadTaskInfo preloadTaskInfo) {
        preloader().addPreloadItem(simVideoUrlModel, preloadTaskInfo);
    }

    @Override
    public void addPreloadItemOrdered(SimVideoUrlModel simVideoUrlModel, PreloadTaskInfo preloadTaskInfo) {
        preloader().addPreloadItemOrdered(simVideoUrlModel, preloadTaskInfo);
    }

    /**
     * Forwards to the full overload with no sub or audio models and zero sizes, so its model
     * check, clamping and posting apply here.
     */
    @Override
    public boolean preload(final SimVideoUrlModel simVideoUrlModel, final int preloadSize, final PreloadType preloadType, final IPreloader.TaskConfig taskConfig) {
        return preload(simVideoUrlModel, preloadSize, preloadType, taskConfig, null, 0, null, 0);
    }

    @Override
    public boolean preloadSub(final List<SimVideoUrlModel> models, final int preloadSize) {
        // In sync mode this returns true once posted, whatever the preloader later answers.
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                return VideoPreloadManager.this.preloader().preloadSub(models, preloadSize);
            }
        });
    }

    @Override
    public long tryToClearAndGetCachesByUsedTime(final long usedTime, boolean doInHandlerThread) {
        // With doInHandlerThread set, the clear runs through runOrPostToHandlerThread with true
        // passed on, and -1 is returned even when it ran inline, since its result is discarded.
        // Otherwise the size comes back from a call on the caller's thread.
        if (doInHandlerThread) {
            runOrPostToHandlerThread(new ReturnableRunnable() {
                boolean realRun() {
                    VideoPreloadManager.this.preloader().tryToClearAndGetCachesByUsedTime(usedTime, true);
                    return false;
                }
            });
            return -1;
        }
        return preloader().tryToClearAndGetCachesByUsedTime(usedTime, false);
    }

    @Override
    public void writeDataToFile(String filePath, long startOffset, long writeSize, int fileType, byte[] data) {
        preloader().writeDataToFile(filePath, startOffset, writeSize, fileType, data);
    }

    @Override
    public void cancelPreload(SimVideoUrlModel simVideoUrlModel) {
        preloader().cancelPreload(simVideoUrlModel);
    }

    @Override
    public void cancelAll(int key) {
        preloader().cancelAll(key);
    }

    @Override
    public void cancelAll() {
        preloader().cancelAll();
    }

    @Override
    public PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo() {
        return preloader().getTotalPreloadIoReadTimeInfo();
    }

    @Override
    @Deprecated
    public IPreloader getPreloader() {
        return preloader();
    }

    /**
     * Serves any type from the same factory; for the experiment's type this is the same object
     * that preloader() holds, because the factory caches by type.
     */
    @Override
    public synchronized IPreloader getPreloader(IVideoPreloadManager.Type type) {
        return getFactoryByLazy().getPreloader(type, this.config);
    }

    @Override
    public IVideoPreloadManager.Type getPreloaderType() {
        return preloader().getType();
    }

    @Override
    public int startMethodHook() {
        return PreloadKT.startMethodHook(this);
    }

    @Override
    public void addPreloadCallback(PreloadCallback preloadCallback) {
        preloader().addPreloadCallback(preloadCallback);
    }

    @Override
    public void removePreloadCallback(PreloadCallback preloadCallback) {
        preloader().removePreloadCallback(preloadCallback);
    }

    @Override
    public PreloadTimeInfo getTimeInfo(SimVideoUrlModel simVideoUrlModel) {
        // A null model yields null without creating the preloader.
        if (simVideoUrlModel != null) {
            return preloader().readTimeInfo(simVideoUrlModel);
        }
        return null;
    }

    @Override
    public boolean supportPreloadObservable() {
        return preloader().supportPreloadObservable();
    }

    @Override
    public void clearCache() {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().clearCache();
                return false;
            }
        });
    }

    @Override
    public void clearCacheByForce() {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().clearCacheByForce();
                return false;
            }
        });
    }

    @Override
    public boolean isCache(SimVideoUrlModel simVideoUrlModel) {
        fixSimVideoUrlModel(simVideoUrlModel);
        return preloader().isCache(simVideoUrlModel);
    }

    @Override
    public boolean isCachePure(SimVideoUrlModel simVideoUrlModel) {
        fixSimVideoUrlModel(simVideoUrlModel);
        return preloader().isCachePure(simVideoUrlModel);
    }

    @Override
    public boolean isCacheCompleted(SimVideoUrlModel simVideoUrlModel) {
        // Short-circuits: completion is asked only when isCache is true, and isCache has already
        // filled the model's missing bitrates.
        return isCache(simVideoUrlModel) && preloader().isCacheCompleted(simVideoUrlModel);
    }

    @Override
    public void clearCache(final SimVideoUrlModel simVideoUrlModel) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().clearCache(simVideoUrlModel);
                return true;
            }
        });
    }

    @Override
    public void updateAppState(boolean z) {
        preloader().updateAppState(z);
    }

    @Override
    public void updateDnsBackupIpMap(final Map<String, String> map) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                // The lock keeps the mPreloader check and the store from interleaving with the
                // creation block in preloader(). Several calls made before creation overwrite one
                // another, so only the latest map is applied.
                synchronized (VideoPreloadManager.this) {
                    if (VideoPreloadManager.this.mPreloader == null) {
                        VideoPreloadManager.this.mDnsBackupIpMap = map;
                    } else {
                        // preloader() re-enters the lock already held, which Java monitors allow.
                        VideoPreloadManager.this.preloader().updateDnsBackupIpMap(map);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public long getVideoSize(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            // Dash models selected as MP4 are measured with getDashSize, and others by the key
            // from getBitRatedRatioUri; -1 stands for a null model.
            return simVideoUrlModel.hasDashBitrateAndSelectAsMp4() ? preloader().getDashSize(simVideoUrlModel) : preloader().getVideoSize(simVideoUrlModel.getBitRatedRatioUri());
        }
        return -1;
    }

    @Override
    public long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int cacheSize, long timeout) {
        fixSimVideoUrlModel(simVideoUrlModel);
        return preloader().getContinueCacheSize(simVideoUrlModel, cacheSize, timeout);
    }

    @Override
    public void removePriorityTaskByContextKey(String contextKey) {
        preloader().removePriorityTaskByContextKey(contextKey);
    }

    @Override
    public boolean preload(SimVideoUrlModel simVideoUrlModel) {
        return PreloadKT.preload(this, simVideoUrlModel);
    }

    @Override
    public boolean preload(SimVideoUrlModel simVideoUrlModel, int i) {
        return PreloadKT.preload(this, simVideoUrlModel, i);
    }

    @Override
    public boolean preload(SimVideoUrlModel simVideoUrlModel, int i, PreloadType preloadType) {
        return PreloadKT.preload(this, simVideoUrlModel, i, preloadType);
    }

    @Override
    public int getHitCacheSize(SimVideoUrlModel simVideoUrlModel) {
        return PreloadKT.getHitCacheSize(this, simVideoUrlModel);
    }

    @Override
    public void setPreloadCallback(PreloadCallback preloadCallback) {
        PreloadKT.setPreloadCallback(this, preloadCallback);
    }

    @Override
    public void removeDownloadProgressListener(IDownloadProgressListener downloadProgressListener) {
        // A null listener is ignored before any preloader is created; otherwise checkInit creates
        // and initializes it first.
        if (downloadProgressListener != null) {
            checkInit();
            if (this.mPreloader != null) {
                preloader().removeDownloadProgressListener(downloadProgressListener);
            }
        }
    }

    @Override
    public void addDownloadProgressListener(IDownloadProgressListener downloadProgressListener) {
        if (downloadProgressListener != null) {
            checkInit();
            if (this.mPreloader != null) {
                preloader().addDownloadProgressListener(downloadProgressListener);
            }
        }
    }

    @Override
    public void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener) {
        // Here checkInit runs even for a null listener, so the preloader is created before the
        // listener is checked.
        checkInit();
        if (this.mPreloader != null && playTaskDownloadProgressListener != null) {
            preloader().setPlayTaskDownloadProgressListener(playTaskDownloadProgressListener);
        }
    }

    @Override
    public void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener playTaskDownloadProgressListener) {
        checkInit();
        if (this.mPreloader != null && playTaskDownloadProgressListener != null) {
            preloader().removePlayTaskDownloadProgressListener(playTaskDownloadProgressListener);
        }
    }

    @Override
    public boolean preload(final SimVideoUrlModel simVideoUrlModel, final int preloadSize, final PreloadType preloadType, final IPreloader.TaskConfig taskConfig, final List<SimVideoUrlModel> claInfo, final int subSize, final List<SimVideoUrlModel> audioModels, final int audioSize) {
        // Models that checkVideo refuses return false on both paths, before anything is queued.
        if (!PlayerKitUtils.checkVideo(simVideoUrlModel)) {
            return false;
        }
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                // Ensures the preloader exists and is initialized on the thread that does the
                // work.
                VideoPreloadManager.this.checkInit();
                // Negative sizes are clamped, for example -5 is sent as 0 while 300 stays 300.
                boolean preload = VideoPreloadManager.this.preloader().preload(simVideoUrlModel, Math.max(preloadSize, 0), preloadType, taskConfig);
                // Sub and audio preloads are tried whatever the main result was; their lists are
                // passed on as given, null included.
                boolean preloadSub = VideoPreloadManager.this.preloader().preloadSub(claInfo, subSize);
                boolean preloadAudio = VideoPreloadManager.this.preloader().preloadAudio(audioModels, audioSize);
                if (preload) {
                    // Records the URI for staticsPlayPreload; only the key's presence is read, not
                    // the stored 0.
                    VideoPreloadManager.this.preloadMap.put(simVideoUrlModel.getUri(), Long.valueOf(0));
                }
                if (preloadSub && claInfo != null && !claInfo.isEmpty()) {
                    for (SimVideoUrlModel subModel : claInfo) {
                    }
                }
                if (preloadAudio && audioModels != null && !audioModels.isEmpty()) {
                    for (SimVideoUrlModel audioModel : audioModels) {
                    }
                }
                // True when any of the three requests was accepted; for example, main refused but
                // audio accepted still yields true.
                if (preload || preloadSub || preloadAudio) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setConcurrentNum(final int concurrentNum) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().setConcurrentNum(concurrentNum);
                return false;
            }
        });
    }

    @Override
    public void resetConcurrentNum() {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().resetConcurrentNum();
                return false;
            }
        });
    }

    @Override
    public void setSmartPreloadAlgorithmJson(String algoJson) {
        // Runs inline while the matching business event is posted, so in sync mode an event posted
        // earlier may still be queued when the algorithm is replaced.
        preloader().setSmartPreloadAlgorithmJson(algoJson);
    }

    @Override
    public void smartPreloadBusinessEvent(final String labelIndex) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().smartPreloadBusinessEvent(labelIndex);
                return false;
            }
        });
    }

    @Override
    public void setTimelinessPreloadAlgorithmJson(String algoJson) {
        // Forwards to setTimelinessAlgorithmJson and, like the other algorithm setters, runs
        // inline.
        preloader().setTimelinessAlgorithmJson(algoJson);
    }

    @Override
    public void smartTimelinessPreloadBusinessEvent(final String labelIndex) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().smartTimelinessPreloadBusinessEvent(labelIndex);
                return false;
            }
        });
    }

    @Override
    public void setSmartPreloadPlayTaskAlgorithmJson(String algoJson) {
        preloader().setSmartPreloadPlayTaskAlgorithmJson(algoJson);
    }

    @Override
    public void smartPreloadPlayTaskBusinessEvent(final String labelIndex) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().smartPreloadPlayTaskBusinessEvent(labelIndex);
                return false;
            }
        });
    }

    @Override
    public void staticsPlayPreload(final SimVideoUrlModel urlModel) {
        // With the redundant-monitor switch on, nothing is reported and neither the preloader nor
        // the map is touched.
        if (PlayerSettingCenter.getDisableRedundantMonitor()) {
            return;
        }
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                // A URI never recorded by the full model-based preload, or evicted from the LRU
                // map, counts as a dismiss; the get also marks the entry as recently used.
                if (VideoPreloadManager.this.preloadMap.get(urlModel.getUri()) != null) {
                    VideoPreloadManager.this.mobPrefetchHit();
                } else {
                    VideoPreloadManager.this.mobPrefetchDismiss();
                }
                return false;
            }
        });
    }

    @Override
    public boolean preload(SimVideoUrlModel simVideoUrlModel, int preloadSize, List claInfo, int subSize, List audioModel, int audioSize) {
        return PreloadKT.preload(this, simVideoUrlModel, preloadSize, claInfo, subSize, audioModel, audioSize);
    }

    @Override
    public boolean preload(String url, String key, int size) {
        return PreloadKT.preload(this, url, key, size);
    }

    @Override
    public boolean preload(String url, String key, int size, long startPos) {
        return PreloadKT.preload(this, url, key, size, startPos);
    }

    @Override
    public boolean preload(String url, String key, int size, long startPos, PreloadType preloadType) {
        return PreloadKT.preload(this, url, key, size, startPos, preloadType);
    }

    @Override
    public Object proxyUrl(SimVideoUrlModel simVideoUrl, String mdl, String[] externalExtra) {
        return preloader().proxyUrl(simVideoUrl, mdl, externalExtra);
    }

    @Override
    public String getNetworkLibName() {
        return preloader().getNetworkLibName();
    }

    /**
     * Returns null for any input, without consulting the preloader.
     */
    @Override
    public String adjustToMdlUrl(String originalUrl) {
        return null;
    }

    @Override
    public void clearNetInfoCache() {
        preloader().clearNetInfoCache();
    }

    @Override
    public void copyCache(String filename, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener) {
        preloader().copyCache(filename, newFilename, reset, force, copyCacheListener);
    }

    @Override
    public void copyCache(SimVideoUrlModel simVideoUrl, String newFilename, boolean reset, boolean force, ICopyCacheListener copyCacheListener) {
        preloader().copyCache(simVideoUrl, newFilename, reset, force, copyCacheListener);
    }

    @Override
    public void createScene(final String sceneId, final String configJson) {
        // In sync mode, scene calls are posted in call order, so create, makeCurrent and destroy
        // for one id reach the preloader in the order they were made.
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().createScene(sceneId, configJson);
                return true;
            }
        });
    }

    @Override
    public void createSceneWithBriefId(final String sceneId, final String briefSceneId, final String configJson) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().createSceneWithBriefId(sceneId, briefSceneId, configJson);
                return true;
            }
        });
    }

    @Override
    public void destroyScene(final String sceneId) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().destroyScene(sceneId);
                return true;
            }
        });
    }

    @Override
    public void setPreloadStrategyConfig(final PreloadStrategyConfig preloadStrategyConfig) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                // The config is applied first and then logged; a null config is logged as the text
                // null.
                VideoPreloadManager.this.preloader().setPreloadStrategyConfig(preloadStrategyConfig);
                LogLancet.printLog(Level.D, "preload_v2", "setPreloadStrategyConfig:" + (preloadStrategyConfig == null ? "null" : preloadStrategyConfig.toString()));
                return false;
            }
        });
    }

    @Override
    public void makeCurrentScene(final String sceneId) {
        runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                VideoPreloadManager.this.preloader().makeCurrentScene(sceneId);
                return true;
            }
        });
    }

    @Override
    public boolean preload(final String videoModelStr, final String resolution, final int size, final long preloadMilliSec, final PreloadType type, final IPreloader.TaskConfig config) {
        // String-based preloads skip checkVideo and do not record into preloadMap, so
        // staticsPlayPreload reports their plays as dismisses.
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                return VideoPreloadManager.this.preloader().preload(videoModelStr, resolution, size, preloadMilliSec, type, config);
            }
        });
    }

    @Override
    public boolean preload(final String videoModelStr, final String resolution, final int size, final long preloadMilliSec, final PreloadType type, final IPreloader.TaskConfig config, final List<SimVideoUrlModel> claInfo, final int subSize, final List<SimVideoUrlModel> audioModel, final int audioSize) {
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                boolean preload = VideoPreloadManager.this.preloader().preload(videoModelStr, resolution, size, preloadMilliSec, type, config);
                boolean preloadSub = VideoPreloadManager.this.preloader().preloadSub(claInfo, subSize);
                boolean preloadAudio = VideoPreloadManager.this.preloader().preloadAudio(audioModel, audioSize);
                if (preload || preloadSub || preloadAudio) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean preload(final String videoModelStr, final String resolution, final int size, final PreloadType type, final List<SimVideoUrlModel> claInfo, final int subSize, final List<SimVideoUrlModel> audioModel, final int audioSize) {
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                // This variant does not pass type on and calls the three-argument preload, as does
                // the four-argument overload below.
                boolean preload = VideoPreloadManager.this.preloader().preload(videoModelStr, resolution, size);
                boolean preloadSub = VideoPreloadManager.this.preloader().preloadSub(claInfo, subSize);
                boolean preloadAudio = VideoPreloadManager.this.preloader().preloadAudio(audioModel, audioSize);
                if (preload || preloadSub || preloadAudio) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean preload(final String videoModelStr, final String resolution, final int size, final PreloadType type) {
        return runOrPostToHandlerThread(new ReturnableRunnable() {
            boolean realRun() {
                return VideoPreloadManager.this.preloader().preload(videoModelStr, resolution, size);
            }
        });
    }

    /**
     * Volatile so the unlocked read in preloader() sees an instance fully built under the lock; it
     * is written only inside that synchronized block.
     */
    private volatile IPreloader mPreloader;
    /**
     * Set under the instance lock by getPreloadHandler, and stays null until the first post in
     * sync mode.
     */
    private Handler mPreloadHandler;
    public static final String TAG = "VideoPreloadManager";
    /**
     * Read once at construction; when null, runOrPostToHandlerThread runs every wrapped call
     * inline.
     */
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();
    /**
     * Bounded by entry count, since sizeOf is not overridden and LruCache then counts each entry
     * as 1; past 1048576 URIs the least recently used are dropped.
     */
    private LruCache<String, Long> preloadMap = new LruCache<>(1048576);
    /**
     * Public copy set once when the preloader is created; getNetworkLibName() asks the preloader
     * directly instead.
     */
    @Deprecated
    public String networkLibName;
}
