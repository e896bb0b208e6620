package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.text.TextUtils;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPlayTaskDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadCallback;
import com.ss.android.ugc.aweme.video.preload.PreloadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.PreloaderActions;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager;
import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;
import com.ss.android.ugc.aweme.video.preload.utils.IntervalHandler;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.preload.PreloadTaskConfig;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EnginePreloader implements IPreloader {

    private SpeedHandler mSpeedHandler;

    /**
     * Listeners are held weakly, so registering does not keep them alive. The copy-on-write list
     * lets iteration run while other threads add or remove.
     */
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners = new CopyOnWriteArrayList<>();
    private Map<String, String> mDnsBackupIpMap;

    private WeakReference<IPlayTaskDownloadProgressListener> mPlayTaskDownloadProgressListener;
    private volatile boolean mUseV3Preload;
    private volatile boolean quit = false;
    private volatile boolean mIsInited;

    private int mMaxPreloadSize;

    private final List<PreloadCallback> mPreloadCallback = new CopyOnWriteArrayList<>();

    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    /**
     * Returns false only for a null model. Any other model is queued with the engine and true is
     * returned.
     */
    public boolean preload(VideoModel model, Resolution resolution, int priority, long preloadSize, PreloadType preloadType) {
        if (model == null) {
            return false;
        }

        if (resolution == null) {
            // With no resolution given, the config's choice is tried first. The engine's best
            // resolution is used only when that choice is null, or when it is Undefine and the
            // dash-bitrate-as-mp4 setting is off. With the setting on, Undefine is passed to the
            // engine as it is.
            resolution = ResolutionUtil.INSTANCE.getResolution(config.getProperResolution(null, new VideoModelImpl(model)));
            if (!PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() || resolution == null) {
                if (resolution == null || resolution == Resolution.Undefine) {
                    resolution = TTVideoEngine.findBestResolution(model, 1);
                }
            }
        }

        // A negative preload size is clamped to 0, the same value the overload without a size
        // passes.
        PreloaderVideoModelItem item = new PreloaderVideoModelItem(model, resolution, priority,
                preloadSize > 0 ? preloadSize : 0, false);

        SimVideoUrlModel simVideoUrlModel = new SimVideoUrlModel();
        simVideoUrlModel.setDashVideoId(new VideoModelImpl(model).getVideoId());
        checkKeyValidAndPut(simVideoUrlModel, priority, simVideoUrlModel.getDashVideoId());
        SimRadar.keyScan("EnginePreloader",
                "TTVideoEngine#addTask-7",
                simVideoUrlModel.getLogLabel(),
                simVideoUrlModel.getSourceId());
        TTVideoEngine.addTask(item);
        return true;
    }

    @Override
    public boolean preload(String id, String incomingUrlIgnored, int priority) {
        return PreloaderActions.preloadUrl(this, id, incomingUrlIgnored, priority);
    }

    @Override
    public boolean preload(String id, String incomingUrlIgnored, int priority, long preloadSize) {
        return PreloaderActions.preloadUrlWithSize(this, id, incomingUrlIgnored, priority, preloadSize);
    }

    @Override
    public boolean preload(String id, String resolution, int priority, long preloadSize, PreloadType preloadType, TaskConfig taskConfig) {
        VideoModel model = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(id);
        Resolution r = null;
        // Matching is on the exact enum name and is case-sensitive. A null or unknown string
        // leaves r null, and the main overload then picks a resolution itself.
        for (Resolution re : Resolution.values()) {
            if (re.name().equals(resolution)) {
                r = re;
            }
        }
        return preload(model, r, priority, preloadSize, preloadType);
    }

    @Override
    public boolean preload(String id, String resolution, int priority, PreloadType preloadType, TaskConfig taskConfig) {
        VideoModel model = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(id);
        Resolution r = null;
        for (Resolution re : Resolution.values()) {
            if (re.name().equals(resolution)) {
                r = re;
            }
        }
        return preload(model, r, priority, 0, preloadType);
    }

    @Override
    public PreloadTimeInfo readTimeInfo(SimVideoUrlModel simVideoUrlModel) {
        // This always returns null.
        return null;
    }

    @Override
    public void smartPreloadBusinessEvent(String str) {
        logDebug("EnginePreloader", "smartPreloadBusinessEvent lableIndex:" + str);
        TTVideoEngine.businessEvent(31201, str);
    }

    @Override
    public void smartPreloadPlayTaskBusinessEvent(String str) {
        logDebug("EnginePreloader", "smartPreloadPlayTaskBusinessEvent lableIndex:" + str);
        TTVideoEngine.businessEvent(31204, str);
    }

    @Override
    public void smartTimelinessPreloadBusinessEvent(String str) {
        logDebug("EnginePreloader", "smartTimelinessPreloadBusinessEvent lableIndex:" + str);
        TTVideoEngine.businessEvent(31202, str);
    }
    @Override
    public void updateAppState(boolean z) {
        logDebug("EnginePreloader", "updateAppState:" + z);
        // True is sent as 2 and false as 1.
        TTVideoEngine.businessEvent(1001, z ? 2 : 1);
    }

    @Override
    public boolean preloadAudio(List<SimVideoUrlModel> data, int limit) {
        if (!config.isPlayerPreferchTtsAudio() || data == null || data.isEmpty()) {
            return false;
        }

        int limitSize = limit;
        // A positive configured size always replaces the caller's limit and is scaled by 1024, so
        // 300 gives 307200.
        if (config.playerPreferchTtsAudioSize() > 0) {
            limitSize = (int) (config.playerPreferchTtsAudioSize() * 1024f);
        }
        boolean result = false;

        for (SimVideoUrlModel item : data) {
            // Null items and items with no URLs are skipped. The result is true if at least one
            // task was queued.
            if (item != null && !item.getUrlList().isEmpty()) {
                String audioKey = item.getSourceId();
                String[] urls = item.getUrlList().toArray(new String[item.getUrlList().size()]);
                logDebug("audio_preload_all_path", String.format("addTask: key:%s, vid:%s, limit:%s", audioKey, audioKey, limitSize));
                // The source id is used as both the task key and the vid.
                TTVideoEngine.addTask(audioKey, audioKey, urls, limitSize);
                checkKeyValidAndPut(item, limitSize, audioKey);
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean preloadSub(List<SimVideoUrlModel> data, int limit) {
        if (!config.isPlayerPreferchCaption() || data == null || data.isEmpty()) {
            return false;
        }

        int limitSize = limit;
        // Unlike preloadAudio, the configured caption size replaces the caller's limit only when
        // that limit is positive. A zero or negative limit is passed through unchanged.
        if (limitSize > 0 && config.playerPreferchCaptionSize() > 0) {
            limitSize = (int) (config.playerPreferchCaptionSize() * 1024f);
        }
        boolean result = false;

        for (SimVideoUrlModel item : data) {
            if (item != null && !item.getUrlList().isEmpty()) {
                String subKey = item.getSourceId();
                String[] urls = item.getUrlList().toArray(new String[item.getUrlList().size()]);
                logDebug("sub_preload_all_path", String.format("addTask: key:%s, vid:%s, limit:%s", subKey, subKey, limitSize));
                SimRadar.keyScan("EnginePreloader",
                        "TTVideoEngine#addTask-1",
                        item.getLogLabel(),
                        item.getSourceId());
                TTVideoEngine.addTask(subKey, subKey, urls, limitSize);
                checkKeyValidAndPut(item, limitSize, subKey);
                result = true;
            }
        }
        return result;
    }

    @Override
    public Object proxyUrl(SimVideoUrlModel item, String url, String[] vids) {
        // The item must be non-null, since it is read for logging before the URL is built.
        logInfo("CustomCacheFilePath", "play proxyUrl  sourceId = : " + item.getSourceId() + ", vid = : " + item.getOriginUri() + ", subTag = : " + item.getSubTag());
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        return dataLoaderHelper.getDataLoaderUrl(url, item.getSourceId(), vids, null, null);
    }

    @Override
    public void quit() {
        // The data loader is closed before the speed sampling stops, and the quit flag is set
        // last.
        TTVideoEngine.closeDataLoader();
        if (mSpeedHandler != null) {
            mSpeedHandler.stop();
        }
        quit = true;
    }

    @Override
    public void removeDownloadProgressListener(IDownloadProgressListener iDownloadProgressListener) {
        // Matching refs are gathered first and removed in one removeAll call, so the copy-on-write
        // list is rebuilt once rather than once per match. A cleared reference returns null from
        // get(), so passing null removes every listener that has been garbage collected.
        List<WeakReference<IDownloadProgressListener>> removingList = new ArrayList<>();

        for (WeakReference<IDownloadProgressListener> ref : downloadProgressListeners) {
            IDownloadProgressListener listener = ref.get();
            if (listener == iDownloadProgressListener) {
                removingList.add(ref);
            }
        }

        downloadProgressListeners.removeAll(removingList);
    }

    @Override
    public void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener iPlayTaskDownloadProgressListener) {
        // Only the listener currently held is cleared. A different instance leaves the
        // registration untouched.
        if (mPlayTaskDownloadProgressListener != null && mPlayTaskDownloadProgressListener.get() == iPlayTaskDownloadProgressListener) {
            mPlayTaskDownloadProgressListener = null;
        }
    }

    @Override
    public void writeDataToFile(String str, long j, long j2, int i, byte[] bArr) {
    }

    @Override
    public void removePreloadCallback(PreloadCallback preloadCallback) {
        // A null callback is ignored.
        if (preloadCallback != null && mPreloadCallback.contains(preloadCallback)) {
            mPreloadCallback.remove(preloadCallback);
        }
    }

    @Override
    public void removePriorityTaskByContextKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Outside v3 mode this call does nothing.
        if (mUseV3Preload) {
            logDebug("preload_v3", "removePriorityTaskByContextKey key = " + key);
            DataLoaderHelper.getDataLoader().removePriorityPreloadTask(key);
        }
    }

    @Override
    public void resetConcurrentNum() {
        setConcurrentNum(config.getExperiment().EnginePreloaderConcurrentNumExperiment());
    }

    @Override
    public void setConcurrentNum(int num) {
        TTVideoEngine.setIntValue(11, num);
    }

    @Override
    public void setMaxPreloadSize(int maxPreloadSize) {
        this.mMaxPreloadSize = maxPreloadSize;
    }

    @Override
    public void setPeakAlgoInfo(String peakAlgoInfo) {
        logDebug("EnginePreloader", "PeakHours setting :" + peakAlgoInfo);
        TTVideoEngine.setAlgorithmJson(31013, peakAlgoInfo);
    }

    @Override
    public void setPlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener iPlayTaskDownloadProgressListener) {
        mPlayTaskDownloadProgressListener = new WeakReference<>(iPlayTaskDownloadProgressListener);
    }

    @Override
    @Deprecated
    public void setPreloadCallback(PreloadCallback preloadCallback) {
        addPreloadCallback(preloadCallback);
    }

    @Override
    public void setPreloadStrategyConfig(PreloadStrategyConfig preloadStrategyConfig) {
        if (preloadStrategyConfig != null) {
            List<PreloadTask> tasks = preloadStrategyConfig.getTasks();
            // A null config or an empty task list leaves the engine's current task configs as they
            // are.
            if (tasks != null && tasks.size() > 0) {
                List<PreloadTaskConfig> taskConfigs = new ArrayList<>();

                PreloadTaskConfig preloadTaskConfig;
                for (PreloadTask preloadTask : tasks) {
                    // Count, size, offset and progress are copied field by field into the engine's
                    // task config.
                    preloadTaskConfig = new PreloadTaskConfig(preloadTask.count, preloadTask.getVideoPreloadSize());
                    preloadTaskConfig.offset = preloadTask.offset;
                    preloadTaskConfig.progress = preloadTask.progress;
                    taskConfigs.add(preloadTaskConfig);
                }

                TTVideoEngine.setPreloadTaskConfigs(taskConfigs);
            }
        }
    }

    @Override
    public void setSmartPreloadAlgorithmJson(String algoJson) {
        logDebug("EnginePreloader", "setSmartPreloadAlgorithmJson algorithmJson:" + algoJson);
        TTVideoEngine.setAlgorithmJson(31002, algoJson);
    }

    @Override
    public void setSmartPreloadPlayTaskAlgorithmJson(String algoJson) {
        logDebug("EnginePreloader", "setSmartPreloadPlayTaskAlgorithmJson algorithmJson:" + algoJson);
        TTVideoEngine.setAlgorithmJson(31009, algoJson);
    }

    @Override
    public void setTimelinessAlgorithmJson(String algoJson) {
        logDebug("EnginePreloader", "setTimelinessAlgorithmJson algorithmJson:" + algoJson);
        TTVideoEngine.setAlgorithmJson(31003, algoJson);
    }

    @Override
    public int startMethodHook() {
        return AVMDLDataLoaderHooker.startMethodHook();
    }

    @Override
    public boolean supportPreloadObservable() {
        return true;
    }

    @Override
    public long tryToClearAndGetCachesByUsedTime(long j, boolean z) {
        logDebug("EnginePreloader", "tryToClearCachesByUsedTime:" + j);
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        if (null != dataLoaderHelper) {
            return dataLoaderHelper.tryToClearAndGetCachesByUsedTime(j, z);
        }
        // Returns -1 when no data loader is available.
        return -1;
    }

    @Override
    public void updateDnsBackupIpMap(Map<String, String> ipMap) {
        // Before init the map is only stored, and a later call replaces it. After init it is
        // applied at once.
        if (mIsInited) {
            setDnsBackupIpMap(ipMap);
        } else {
            mDnsBackupIpMap = ipMap;
        }
    }

    /**
     * Calls calculateSpeed on the manager every intervalMs. Exceptions are caught so they never
     * leave the periodic task.
     */
    private static class SpeedHandler extends IntervalHandler {
        SpeedHandler(final INetworkSpeedManager manager, final int intervalMs) {
            super(new Runnable() {
                @Override
                public void run() {
                    // failures of the speed calculation are ignored
                    try {
                        manager.calculateSpeed();
                    } catch (Exception e) {
                    }
                }
            }, intervalMs);
        }
    }
}
