package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadCallback;
import com.ss.android.ugc.aweme.video.preload.PreloadIOReadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.aweme.video.preload.utils.IntervalHandler;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.DynamicOption;
import com.ss.android.ugc.playerkit.model.MdlEventInfo;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.mediakit.medialoader.LoaderEventInfo;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnginePreloader implements IPreloader {

    /**
     * This is fixed at construction. When true, the add methods build and submit media on the
     * caller's thread. Otherwise the media are built off-thread and handed to the engine on the
     * main looper.
     */
    private final boolean isAsyncV2 = PlayerSettingCenter.getPreloaderAsyncV2() ||
            PreloaderConfig.getInstance().get().getExperiment().enableMDLInitAsync();

    /**
     * Exceptions from calculateSpeed are swallowed so a failing calculation never escapes into the
     * handler.
     */
    private static class SpeedHandler extends IntervalHandler {
        SpeedHandler(final INetworkSpeedManager manager, int mlRefreshInterval) {
            super(() -> {
                try {
                    manager.calculateSpeed();
                } catch (Exception ignored) {
                }
            }, mlRefreshInterval);
        }
    }

    private volatile String cachePath;
    private volatile boolean mUseV3Preload;

    /**
     * Listeners are held weakly so that registering does not keep them alive. Copy-on-write lets
     * the list be iterated while other threads add to it.
     */
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners =
            new CopyOnWriteArrayList<>();

    private Handler mPreloadHandler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConcurrentHashMap<String, String> keySourceIdMap = new ConcurrentHashMap<>();
    private ConcurrentLinkedQueue<String> mappedKey = new ConcurrentLinkedQueue<>();

    private final List<PreloadCallback> mPreloadCallback = new CopyOnWriteArrayList<>();
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();
    /**
     * Both caches are keyed by the task key. An entry leaves both maps on done, cancel or error,
     * and callbacks fire only if a model was still tracked.
     */
    private Map<String, Integer> preloadingSizeCache = new ConcurrentHashMap<>(200);


    private Map<String, SimVideoUrlModel> preloadingModelCache =
            new ConcurrentHashMap<>(200);

    private PreloadIOReadTimeInfo mPreloadIOReadTimeInfo;
    private SpeedHandler mSpeedHandler;

    private void notifyMdlInternalEvent(IDownloadProgressListener listener, int event,
                                        LoaderEventInfo eventInfo) {
        if (listener != null) {
            MdlEventInfo mdlEventInfo = new MdlEventInfo();
            mdlEventInfo.setAction(event);
            mdlEventInfo.setFileKey(eventInfo.fileHash);
            mdlEventInfo.setTaskType(eventInfo.taskType);
            mdlEventInfo.setBytesLoaded(eventInfo.bytesLoaded);
            mdlEventInfo.setOff(eventInfo.off);
            mdlEventInfo.setEndOff(eventInfo.endOff);
            mdlEventInfo.setLoadDurationMs(eventInfo.loadDurationMs);

            listener.onMdlInternalEvent(eventInfo.what, MdlEventInfo.toJSON(mdlEventInfo));
        }
    }

    /**
     * The entries are removed before notifying, so a repeated cancel for the same key notifies
     * nobody. Each callback gets a one-element list.
     */
    private void onPreloadCancel(String key) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "onPreloadCancel: " + key);
        preloadingSizeCache.remove(key);
        SimVideoUrlModel urlModel = preloadingModelCache.remove(key);
        if (urlModel != null) {
            List<SimVideoUrlModel> list = new ArrayList<>();
            list.add(urlModel);
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                simVideoUrlModelPreloadCallback.onCancel(list);
            }
        }
    }

    private void onPreloadCancelAll() {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "onPreloadCancelAll");
        if (preloadingSizeCache != null) {
            preloadingSizeCache.clear();
        }

        if (preloadingModelCache != null) {
            // The values are copied before clear() so callbacks still receive them. Callbacks are
            // invoked even when the list is empty.
            List<SimVideoUrlModel> cancelList = new ArrayList<>(preloadingModelCache.values());
            preloadingModelCache.clear();
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                simVideoUrlModelPreloadCallback.onCancel(cancelList);
            }
        }
    }

    private void onPreloadDone(String key) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "onPreloadDone: " + key);
        preloadingSizeCache.remove(key);
        SimVideoUrlModel urlModel = preloadingModelCache.remove(key);
        if (urlModel != null) {
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                // The file path handed to callbacks is cachePath, then the separator, then the
                // key. For example, "/c" and "k1" give "/c/k1".
                simVideoUrlModelPreloadCallback.onDone(Pair.create(urlModel,
                        cachePath + File.separator + key));
            }
        }
    }

    private void onPreloadError(String key) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "onPreloadError: " + key);
        preloadingSizeCache.remove(key);
        SimVideoUrlModel urlModel = preloadingModelCache.remove(key);
        if (urlModel != null) {
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                simVideoUrlModelPreloadCallback.onError(urlModel);
            }
        }
    }

    private void preConnect(String url) {
        if (!TextUtils.isEmpty(url) && config.getExperiment().EnablePreloaderPreConnect()) {
            TTVideoEngine.preConnect(url);
        }
    }

    /**
     * Eviction runs before the empty check, so even a call with an empty key or sourceId can drop
     * the oldest mapping. The check is "> 50" and only one entry is removed per call, so the queue
     * settles at 51 keys. A key put twice sits in the queue twice, and polling the older copy
     * removes the mapping while the newer copy stays queued.
     */
    private void putKeySourceIDMapping(String key, String sourceId) {
        final int maxCount = 50;
        if (mappedKey.size() > maxCount) {
            String head = mappedKey.poll();
            keySourceIdMap.remove(head);
        }

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sourceId)) {
            return;
        }
        mappedKey.add(key);
        logD("put key:"+key+", sourceId:"+sourceId);
        keySourceIdMap.put(key, sourceId);
    }

    /**
     * Non-positive samples are ignored. Only the latest valid sample is kept, overwriting the
     * previous one.
     */
    private void reportIOSpeed(long totalByte, long ioTime) {
        if (totalByte > 0 && ioTime > 0) {
            if (mPreloadIOReadTimeInfo == null) {
                mPreloadIOReadTimeInfo = new PreloadIOReadTimeInfo();
            }

            mPreloadIOReadTimeInfo.totalByte = totalByte;
            mPreloadIOReadTimeInfo.totalTime = ioTime;
        }
    }

    private void reportNetworkSpeed(long bytes, long time) {
        if (bytes > 0) {
            PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
            // 测速过滤逻辑
            if (playerSettingCenter.getOpenInternetSpeedFilterSwitch()
                    && (bytes < playerSettingCenter.getInternetSpeedFilterMinValue() || bytes > 20*1024*1024)) {
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "Hit speed measurement filter logic, discard it");
                return;
            }

            // Under algorithm 2 the manager is only told that the speed changed. No local rate is
            // computed and the ML refresh handler is not started.
            if (time > 0 &&  config.getExperiment().VideoNetworkSpeedAlgorithmExperiment() == 2) {
                config.getSpeedManager().notifySpeedChange();
                return;
            }
            // This guard keeps the division below from running with a zero or negative duration.
            if (time <= 0) {
                return;
            }

            // Time is in milliseconds and the result is in bits per second. For example, 1,000,000
            // bytes in 500 ms gives 8 * 1,000,000 / 0.5 = 16,000,000 bps.
            double speedInBPS = 8.0 * bytes / (time / 1.0 / 1000);
            config.getSpeedManager().monitorVideoSpeed(speedInBPS, (double) bytes, time);

            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("wbp-test-speed", "internetSpeed:" + config.getSpeedManager().getAverageSpeedInKBps() +
                    " \tdownload:" + bytes + ", \ttime:" + time + ", speedInBPS:" + speedInBPS);

            Integer mlRefreshInterval =
                    config.getMLServiceSpeedModel().getRefreshInterval(500);
            // A null interval means no periodic recalculation. The handler is built once with the
            // first interval, so later intervals are ignored, but start() is called on every
            // accepted sample.
            if (mlRefreshInterval != null) {
                if (mSpeedHandler == null) {
                    mSpeedHandler = new SpeedHandler(config.getSpeedManager(),
                            mlRefreshInterval);
                }
                mSpeedHandler.start();
            }
        }
    }

    private void setDnsBackupIpMap(Map<String, String> backupIpMap) {
        // This runs only when the experiment value is exactly 1. Throwable is caught so a loader
        // failure is reported rather than thrown to the caller.
        if (config.getExperiment().PlayerAbMedialoaderEnableBackupDnsIPExp() != 1) return;
        try {
            if (backupIpMap != null && backupIpMap.size() > 0) {
                for (String host : backupIpMap.keySet()) {
                    String ip = backupIpMap.get(host);
                    DataLoaderHelper.getDataLoader().setBackUpIP(host, ip);
                }
            }
        } catch (Throwable e) {
            SimContext.monitor().ensureNotReachHere(e, "setDnsBackupIpMap fail.");
        }
    }

    private void setPreloadModelCallback(PreloadModelMedia media) {
        if (!PlayerSettingCenter.INSTANCE.getSC_PRELOAD_MODEL_SET_CALLBACK()) return;
        media.setCallBackListener(info -> _lambda$setPreloadModelCallback$3(media, info));
    }

    private void setStaticOptions() {
        List<DynamicOption> optionList = config.getExperiment().engineStaticOptionList();
        if (optionList != null && optionList.size() > 0) {
            for (DynamicOption option : optionList) {
                // Null values are skipped before the log. Types other than 1, 2, 4, 5 and 6 set
                // nothing but are still logged. A value of the wrong class throws
                // ClassCastException, which is caught per option so the remaining options still
                // apply.
                if (option.getValue() == null) {
                    continue;
                }
                try {
                    if (option.type == 1) {
                        TTVideoEngine.setIntValue(option.key, (Integer)option.getValue());
                    } else if (option.type == 2) {
                        TTVideoEngine.setLongValue(option.key, (Long)option.getValue());
                    } else if(option.type == 4) {
                        TTVideoEngine.setStringValue(option.key, (String) option.getValue());
                    } else if(option.type == 5) {
                        TTVideoEngine.setStringValue(option.key,((JSONObject)option.getValue()).toString());
                    } else if(option.type == 6) {
                        TTVideoEngine.setStringValue(option.key,((JSONArray)option.getValue()).toString());
                    }

                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "setStaticOptions key " + option.key + " type " + option.type
                            + " value " + option.getValue());

                } catch (Exception e) {
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_e("EnginePreloader", "setStaticOptions " + e);
                }
            }
        }
    }

    private void startSpeedPrediction() {
        // The real speed manager must be installed before the prediction runs.
        config.getSpeedManager().setRealSpeedManager();
        doSpeedPredictionForABR();
    }

    @Override
    public void addDownloadProgressListener(IDownloadProgressListener listener) {
        final List<WeakReference<IDownloadProgressListener>> listeners =
                downloadProgressListeners;
        boolean hasRegister = false;
        for (WeakReference<IDownloadProgressListener> l : listeners) {
            // Matching is by identity. Cleared references are never removed, so a null listener
            // counts as registered once any referent has been collected.
            if (l.get() == listener) {
                hasRegister = true;
            }
        }
        if (!hasRegister) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    @Override
    public void addMedias(final List<SimVideoUrlModel> videoUrlModelList, final boolean reset,
                          final boolean cancelCurrent, final String playSceneId) {
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "addMedias:"+
                (videoUrlModelList == null ? -1 : videoUrlModelList.size()) +", scene:"+playSceneId);

        // The log runs before this gate, so calls are logged even when v3 preload is off. The two
        // try blocks report failures in building and in submitting separately.
        if (!mUseV3Preload) return;
        if (isAsyncV2) {
            addMediasOptInternal(getPreloadMedias(videoUrlModelList, reset, cancelCurrent, playSceneId),
                    reset, cancelCurrent, playSceneId);
        } else {
            SimContext.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List list = getPreloadMedias(videoUrlModelList, reset, cancelCurrent, playSceneId);
                        mainHandler.post(() -> {
                            try {
                                addMediasOptInternal(list, reset, cancelCurrent, playSceneId);
                            } catch (Exception e) {
                                SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                            }

                        });
                    } catch (Exception e) {
                        SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                    }
                }
            });
        }
    }

    @Override
    public void addMediasOpt(final UrlModelProvider provider,
                             final boolean reset, final boolean cancelCurrent, final String playSceneId) {
        if (provider == null) {
            return;
        }
        if (!mUseV3Preload) return;
        if (isAsyncV2) {
            // In async mode provider.get() runs on the caller's thread.
            addMediasOptInternal(getPreloadMedias(provider.get(), reset, cancelCurrent, playSceneId),
                    reset, cancelCurrent, playSceneId);
        } else {
            // With this setting, work goes through mPreloadHandler so requests run in submission
            // order. If that handler is null, the request is dropped.
            if (PlayerSettingCenter.INSTANCE.getSC_PRELOAD_SEQUENCE_SINGLE_THREAD()) {
                //use preloaderHandaler always
                if (mPreloadHandler != null) {
                    mPreloadHandler.post(() -> _lambda$addMediasOpt$0(provider, reset, cancelCurrent, playSceneId));
                }
            } else {
                SimContext.getExecutor().execute(() -> _lambda$addMediasOpt$1(provider, reset, cancelCurrent, playSceneId));
            }
        }
    }

    @Override
    public void addPreloadCallback(PreloadCallback callback) {
        if (callback == null) {
            return;
        }
        // Duplicates are detected with equals(), so an equal callback is not added twice.
        if (!mPreloadCallback.contains(callback)) {
            mPreloadCallback.add(callback);
        }
    }

    @Override
    public void addPreloadItem(SimVideoUrlModel preloadItem, final PreloadTaskInfo taskInfo) {
        if (preloadItem == null) {
            return;
        }
        // The trace point is recorded even when v3 preload is disabled.
        SimRadar.traceGroup("VIDEO@" + preloadItem.getSourceId()).point("addPreloadItem");
        if (!mUseV3Preload) return;
        if (isAsyncV2) {
            TTVideoEngine.addPriorityPreloadTask(getPreloadMedia(preloadItem, taskInfo));
        } else {
            SimContext.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final PreloadModelMedia preloadModelMedia = getPreloadMedia(preloadItem,taskInfo);
                        if (preloadModelMedia == null) {
                            return;
                        }
                        mainHandler.post(() -> {
                            try {
                                TTVideoEngine.addPriorityPreloadTask(preloadModelMedia);
                            } catch (Exception e) {
                                SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                            }

                        });
                    } catch (Exception e) {
                        SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                    }
                }
            });
        }
    }

    @Override
    public void addPreloadItemOrdered(SimVideoUrlModel preloadItem, PreloadTaskInfo taskInfo) {
        if (preloadItem == null) {
            return;
        }
        SimRadar.traceGroup("VIDEO@" + preloadItem.getSourceId()).point("addPreloadItemOrdered");
        if (!mUseV3Preload) return;
        if (isAsyncV2) {
            TTVideoEngine.addPriorityPreloadTask(getPreloadMedia(preloadItem, taskInfo));
        } else {
            // Unlike addPreloadItem, building goes through the single preload handler, so items
            // reach the main thread in the order they were added.
            mPreloadHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        final PreloadModelMedia preloadModelMedia = getPreloadMedia(preloadItem,taskInfo);
                        if (preloadModelMedia == null) {
                            return;
                        }
                        mainHandler.post(() -> {
                            try {
                                TTVideoEngine.addPriorityPreloadTask(preloadModelMedia);
                            } catch (Exception e) {
                                SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                            }
                        });
                    } catch (Exception e) {
                        SimContext.monitor().ensureNotReachHere(e, "addMedias fail.");
                    }
                }
            });
        }
    }

    /**
     * Only loopback URLs are rewritten, and only when checkCanAdjustToMdlUrl passes and the id is
     * not -1. Every other case, including any exception, returns the input unchanged.
     */
    @Override
    public String adjustToMdlUrl(String rawPlayUrl) {
        try {
            if (!TextUtils.isEmpty(rawPlayUrl)) {
                if (rawPlayUrl.contains("127.0.0.1")) {
                    if (checkCanAdjustToMdlUrl()) {
                        String queryParams = rawPlayUrl.substring(rawPlayUrl.indexOf("?"));
                        if (!TextUtils.isEmpty(queryParams)) {
                            int playerIdToMdl = getIncrementId();
                            if (playerIdToMdl != -1) {
                                String mdlUrl = "mdl://id" + playerIdToMdl + "/" + queryParams;
                                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl", "EnginePreloader adjustToMdlUrl " + mdlUrl);
                                return mdlUrl;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl", "EnginePreloader adjustToMdlUrl exception ");
        }
        return rawPlayUrl;
    }

    @Override
    public int cacheSize(SimVideoUrlModel preloadItem) {
        if (preloadItem == null) {
            return 0;
        }
        String url = preloadItem.getBitRatedRatioUri();
        // A non-empty dash id takes precedence over the bit-rated URI. The long size is cast to
        // int, which keeps only its low 32 bits.
        long size = !TextUtils.isEmpty(preloadItem.getDashVideoId()) ?
                getMediaLoaderCacheFileSizeForDash(preloadItem) : getMediaLoaderCacheFileSize(url);
        return (int) size;
    }

    @Override
    public void cancelAll() {
        logD("cancelAll");
        // The loader is cancelled first, then local tracking is cleared and callbacks are
        // notified.
        DataLoaderHelper.getDataLoader().cancelAllTasks();
        onPreloadCancelAll();
    }

    @Override
    public void cancelAll(int flags) {
        logD("cancelAll with flag:"+flags);
        // Only bit 1 is acted on, and it cancels waiting requests. The local caches and callbacks
        // are left untouched.
        if((flags & 1) != 0) {
            DataLoaderHelper.getDataLoader().cancelAllWaitReqs();
        }
    }

    @Override
    public void cancelPreload(SimVideoUrlModel preloadItem) {
        if (preloadItem == null) {
            return;
        }
        String url;
        // The key is chosen the same way as in cacheSize: the dash id when present, otherwise the
        // bit-rated URI.
        if (TextUtils.isEmpty(preloadItem.getDashVideoId())) {
            url = preloadItem.getBitRatedRatioUri();
        } else {
            url = preloadItem.getDashVideoId();
        }
        DataLoaderHelper.getDataLoader().cancelTask(url);
        onPreloadCancel(url);
    }

    @Override
    public void cancelProxy(SimVideoUrlModel preloadItem) {

    }
}
