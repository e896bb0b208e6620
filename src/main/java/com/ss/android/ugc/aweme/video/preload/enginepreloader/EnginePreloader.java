package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPlayTaskDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadCallback;
import com.ss.android.ugc.aweme.video.preload.PreloadIOReadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.PreloadInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.api.INetworkSpeedManager;
import com.ss.android.ugc.aweme.video.preload.utils.IntervalHandler;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;
import com.ss.mediakit.medialoader.LoaderEventInfo;
import com.ss.mediakit.medialoader.LoaderListener;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.DubbedInfo;
import com.ss.ttvideoengine.preload.PreloadConfig;
import com.ss.ttvideoengine.preload.PreloadMedia;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IPreloader backed by TTVideoEngine's preload API. It caches preload sizes and models per media
 * key, and holds back medias for scenes that are not yet current.
 */
public class EnginePreloader implements IPreloader {

    private final static String TAG = "EnginePreloader";
    private final static String TAG_PROGRESS = "EngineP-onLoadProgress";
    public final static int UNDEFINED_SIZE = -1;
    public final static int UNDEFINED_SIZE2 = 0;
    private final static int PROXY_TIME_OUT = 10;
    private final static int PRELOAD_TIME_OUT = 30;
    private final static int MB = 1024 * 1024;
    /**
     * 800 * 1024 = 819,200 bytes. The constructor uses this as the starting mLimitSize.
     */
    private final static int DEFAULT_PRELOAD_SIZE = 800 * 1024;
    private final static int DEFAULT_REFRESH_INTERVAL = 500;
    private static final String CACHE_DIR_NAME =
        IVideoPreloadManager.Type.MediaLoader.getCacheDirName();
    private final static int MAX_KEY_GROUP_ID_MAP_SIZE = 50;
    private final static int MAX_VIDEOCACHE_MAP_SIZE = 15;
    private final static int DETAIL_SAMPLING = 2;
    private final static int ALGO_CONFIG_SMART_SERVICE_PACKAGE_URL = 31021;
    private File mCacheFile;
    private SpeedHandler mSpeedHandler;
    private int mLimitSize;
    private int mMaxPreloadSize;
    private boolean mLazyGetUrlsMode;
    private volatile boolean mIsIniting;
    private volatile boolean mIsInited;
    private volatile boolean mUseV3Preload;
    private volatile boolean quit = false;
    private static int sLastNetworkSpeed = -1;
    public static final int DATALOADER_KEY_STRING_CACHEDIR = 0;//缓存路径
    public static final int DATALOADER_KEY_INT_MAXCACHESIZE = 1;//最大缓存容量
    public static final int DATALOADER_KEY_INT_RWTIMEOUT = 2;//readwrite超时重连时长
    public static final int DATALOADER_KEY_INT_OPENTIMEOUT = 3;//opentcp超时重连时长

    /**
     * Evaluated once when the preloader is built, so later changes to either switch do not affect
     * this instance.
     */
    private final boolean isAsyncV2 =
        PlayerSettingCenter.getPreloaderAsyncV2() || PreloaderConfig.getInstance().get()
            .getExperiment().enableMDLInitAsync();
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler mPreloadHandler;//串行预加载调度线程
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    private Map<String, String> mDnsBackupIpMap;
    private volatile String cachePath;

    // Keeps only the most recently added entries
    private Map<String, List<RequestInfo>> requestInfoListMap = Collections.synchronizedMap(
        new LinkedHashMap<String, List<RequestInfo>>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, List<RequestInfo>> eldest) {
                // Insertion order is kept, so the 16th distinct key evicts the oldest one. Putting
                // an existing key again does not move it to the newest position.
                return size() > MAX_VIDEOCACHE_MAP_SIZE;
            }
        });
    private ConcurrentHashMap<String, String> keySourceIdMap = new ConcurrentHashMap<>();
    private ConcurrentLinkedQueue<String> mappedKey = new ConcurrentLinkedQueue<>();

    /**
     * Keyed by media key. ConcurrentHashMap rejects null keys and values, which is why
     * checkKeyValidAndPut checks for null before writing.
     */
    private Map<String, Integer> preloadingSizeCache = new ConcurrentHashMap<>(200);
    private Map<String, PreloadInfo> cacheSizeMap = new ConcurrentHashMap<>(200);
    private Map<String, SimVideoUrlModel> preloadingModelCache = new ConcurrentHashMap<>(200);
    private Set<String> validSceneIdSet = new HashSet<>();
    /**
     * One pending list per scene. A later stash for the same scene replaces the earlier list.
     */
    private Map<String, List<PreloadMedia>> storedPreloadMediasMap = new HashMap<>();
    private String cacheTopDirPath = null;
    private String fileCacheTopDirPath = null;
    private final List<PreloadCallback> mPreloadCallback = new CopyOnWriteArrayList<>();
    private double mRealtimeNetworkSpeedInBps = -1.0;
    private long mTotalDownloadBytes;
    private WeakReference<IPlayTaskDownloadProgressListener> mPlayTaskDownloadProgressListener;
    private boolean mInterceptOnTaskProgressCallback;
    private PreloadIOReadTimeInfo mPreloadIOReadTimeInfo;

    // Forwards loader task events (0 start, 1 completed, 2 cancel) to the listeners on the main thread
    private LoaderListener mLoaderEventListener = new LoaderListener() {
        @Override
        public void onLoaderTaskCancel(LoaderEventInfo loadEventInfo) {
            // Listeners are notified on the main thread. A reference that has been collected
            // passes null to notifyMdlInternalEvent.
            SimContext.getMainHandler().post(() -> {
                for (WeakReference<IDownloadProgressListener> reference : downloadProgressListeners) {
                    notifyMdlInternalEvent(reference.get(), 2, loadEventInfo);
                }
            });
        }

        @Override
        public void onLoaderTaskCompleted(LoaderEventInfo loadEventInfo) {
            SimContext.getMainHandler().post(() -> {
                for (WeakReference<IDownloadProgressListener> reference : downloadProgressListeners) {
                    notifyMdlInternalEvent(reference.get(), 1, loadEventInfo);
                }
            });
        }

        @Override
        public void onLoaderTaskStart(LoaderEventInfo loadEventInfo) {
            SimContext.getMainHandler().post(() -> {
                for (WeakReference<IDownloadProgressListener> reference : downloadProgressListeners) {
                    notifyMdlInternalEvent(reference.get(), 0, loadEventInfo);
                }
            });
        }
    };
    private final ConcurrentHashMap<String, VideoProcessedUrl> sourceIdToVideoProcessedUrl = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, DashBitateSelectResult> sourceIdToDashBitrateSelectResult = new ConcurrentHashMap<>();
    private boolean hasInitAppInfo = false;

    public EnginePreloader() {
        mLimitSize = DEFAULT_PRELOAD_SIZE;
        mTotalDownloadBytes = 0L;
        mInterceptOnTaskProgressCallback =
            PlayerSettingCenter.INSTANCE.getInterceptOnTaskProgressCallback();

        // Only with this setting is a dedicated preload thread started. Otherwise mPreloadHandler
        // stays null, and every use of it must allow for that.
        if (PlayerSettingCenter.INSTANCE.getSC_PRELOAD_SEQUENCE_SINGLE_THREAD()) {
            HandlerThread handlerThread = new HandlerThread("SC_Preload_Thread",
                PlayerSettingCenter.INSTANCE.getSC_PRELOAD_SEQUENCE_SINGLE_THREAD_PRIORITY());
            handlerThread.start();
            mPreloadHandler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * Periodically recomputes network speed. Exceptions from calculateSpeed are caught here, so
     * they never leave the task.
     */
    private static class SpeedHandler extends IntervalHandler {

        SpeedHandler(INetworkSpeedManager networkSpeedManager, int refreshInterval) {
            super(() -> {
                try {
                    networkSpeedManager.calculateSpeed();
                } catch (Exception e) {
                    // speed calculation failures are ignored
                }
            }, refreshInterval);
        }
    }

    /**
     * Logging wrappers that route through LogLancet at a fixed level. The access$ helpers below
     * call android.util.Log directly instead.
     */
    public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_e(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_e(String tag, String msg, Throwable inThr) {
        return LogLancet.printLog(Level.E, tag, msg, inThr);
    }

    public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i(String tag, String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    static int access$001(String tag, String msg) {
        return Log.d(tag, msg);
    }

    static int access$002(String tag, String msg) {
        return Log.i(tag, msg);
    }

    static int access$003(String tag, String msg) {
        return Log.e(tag, msg);
    }

    static int access$004(String tag, String msg, Throwable inThr) {
        return Log.e(tag, msg, inThr);
    }

    /**
     * Null and empty lists are logged as -1 and 0, then ignored. Nothing is added once quit is
     * set.
     */
    private void addMediasOptInternal(List<PreloadMedia> medias,
                                      boolean fromOldPreload,
                                      boolean isHighPriorityPreload,
                                      String sceneId) {
        int size = medias == null ? -1 : medias.size();
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v3", "addMediasOpt:" + size + ", scene:" + sceneId);
        if (medias == null || medias.size() == 0) {
            return;
        }
        if (quit) {
            return;
        }
        // This removal runs before the scene check below, so old medias for the scene are cleared
        // even when the new ones are only stashed.
        if (fromOldPreload) {
            TTVideoEngine.removeAllPreloadMedia(sceneId,
                isHighPriorityPreload ? 1 : 0);
        }
        // With the timing setting on, medias for a scene other than the current one, or for any
        // scene while no scene is current, are held back instead of added.
        if (PlayerSettingCenter.INSTANCE.getFixAddMediasTiming() && (
            PreloadConfig.share().getCurrentSceneId() == null ||
                !PreloadConfig.share().getCurrentSceneId().equals(sceneId))) {
            //场景不是当前场景时先暂存，等场景切换后再执行
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("initVCStrategy",
                "TTVideoEngine.addPreloadMedias intercept, when moveScene validly will re excute " + sceneId);
            storedPreloadMediasMap.put(sceneId, medias);
            return;
        }
        SimRadar.keyScan(TAG, "TTVideoEngine#addPreloadMedias", sceneId);
        TTVideoEngine.addPreloadMedias(medias, sceneId);
    }

    // Reads the data loader's private "mInvalidMdlProcotol" flag via reflection
    private boolean checkCanAdjustToMdlUrl() {
        DataLoaderHelper mDataLoader = DataLoaderHelper.getDataLoader();
        Class dataLoaderClazz = mDataLoader.getClass();
        try {
            Field field = dataLoaderClazz.getDeclaredField("mInvalidMdlProcotol");
            field.setAccessible(true);
            Object state = field.get(mDataLoader);
            if (state instanceof Boolean) {
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl", "EnginePreloader checkCanAdjustToMdlUrl " + !((Boolean) state));
                return !((Boolean) state);
            } else {
                return false;
            }
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException |
                 NoSuchFieldException e) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl", "EnginePreloader checkCanAdjustToMdlUrl exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, "lazy_init_mdl EnginePreloader checkCanAdjustToMdlUrl exception");
            // In debug builds a reflection failure is rethrown so it surfaces. Release builds fall
            // back to false.
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
            return false;
        }
    }

    /**
     * 缓存预加载大小和模型，key和模型都不为空时才写入
     */
    private void checkKeyValidAndPut(SimVideoUrlModel preloadModelMedia, int preLoadSize,
                                     String mediaKey) {
        if (mediaKey != null && preloadModelMedia != null) {
            preloadingSizeCache.put(mediaKey, preLoadSize);
            preloadingModelCache.put(mediaKey, preloadModelMedia);
        }
    }

    /**
     * Null and empty input give an empty list. A non-empty input with no URL processor gives null,
     * so callers have to tell the two apart. Models for which generatePreloadMedia returns null
     * are skipped.
     */
    private List<PreloadMedia> convertToMediasV3(List<SimVideoUrlModel> preloadModels,
                                                 String sceneId) {
        List<PreloadMedia> medias = new ArrayList<>();
        PreloadModelMedia media;
        if (preloadModels != null && preloadModels.size() > 0) {
            IVideoUrlProcessor urlProcProxy = config.createVideoUrlProcessor();
            if (urlProcProxy == null) {
                return null;
            }
            for (SimVideoUrlModel preloadModel : preloadModels) {
                media = generatePreloadMedia(preloadModel, urlProcProxy, sceneId);
                if (media == null) {
                    continue;
                }
                setPreloadModelCallback(media);
                medias.add(media);
            }
        }

        return medias;
    }


    /**
     * Returns null for null or empty input, but an empty list when no audio has any URL.
     */
    private List<DubbedInfo> createdDubbedInfos(List<SimAudio> audioList) {

        List<DubbedInfo> dubbedInfoList = new ArrayList<>();

        if (audioList == null || audioList.isEmpty()) {
            return null;
        } else {

            for (SimAudio audio : audioList) {

                //如果没有音轨就不创建Dubbed info
                if (audio != null && audio.getUrlList() != null && !audio.getUrlList().isEmpty()) {
                    List<String> urlList = audio.getUrlList();
                    DubbedInfo dubbedInfo = new DubbedInfo();
                    // Only the first four URLs are used: one main and three backups. Any further
                    // URLs are ignored.
                    for (int i = 0; i < urlList.size(); ++i) {
                        String url = urlList.get(i);
                        if (i == 0) {
                            dubbedInfo.mMainUrl = url;
                        } else if (i == 1) {
                            dubbedInfo.mBackupUrl1 = url;
                        } else if (i == 2) {
                            dubbedInfo.mBackupUrl2 = url;
                        } else if (i == 3) {
                            dubbedInfo.mBackupUrl3 = url;
                        }
                    }
                    // Missing values fall back to 0 bitrate, -1 info id, and 0.0 peak and
                    // loudness.
                    dubbedInfo.mBitrate = audio.getBitRate() == null ? 0 : audio.getBitRate();
                    dubbedInfo.mInfoId = audio.getInfoId() == null ? -1 : audio.getInfoId();
                    dubbedInfo.mPeak = audio.getPeak() == null ? 0.0f : audio.getPeak();
                    dubbedInfo.mLoudness = audio.getLoudness() == null ? 0.0f : audio.getLoudness();
                    dubbedInfo.mFileKey = audio.getUrlKey();
                    dubbedInfo.mMediaType = 1;
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                        "createdDubbedInfos dubbedInfo = " + dubbedInfo.toStrategyPreloadJsonObject());
                    dubbedInfoList.add(dubbedInfo);
                }
            }

        }
        return dubbedInfoList;

    }

    /**
     * Only runs when DASH ABR is enabled. The algorithm and predictor settings all come from the
     * experiment config.
     */
    private void doSpeedPredictionForABR() {
        if (config.isDashABREnabled()) {
            TTVideoEngine.setDefaultABRAlgorithm(config.getExperiment().PlayerAbABRAlgoExp());
            TTVideoEngine.startSpeedPredictor(
                    config.getExperiment().PlayerAbABRSpeedPredictAlgoExp(),
                    config.getExperiment().PlayerAbABRSpeedPredictTimeIntervalExp(),
                    config.getExperiment().getPreloaderExpModel().ABR_SPEED_PREDICT_IS_REPORT_TEST_SPEED_INFO,
                    config.getExperiment().getPreloaderExpModel().ABR_SPEED_PREDICT_REPORT_SPEED_INFO_MAX_WINDOW_SIZE);
        }
    }
    
    /**
     * Expects comma-separated info. Field 2 is the URL-encoded video URL and field 3 is the IP
     * index, so input with fewer than four fields is ignored.
     */
    private void doSpeedUpAfterTaskOpen(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        if (config.getQOSSpeedUpService() == null) {
            return;
        }
        String[] infoArray = info.split(",");
        if (infoArray != null && infoArray.length >= 4) {
            String ipIndex = infoArray[3];
            if (TextUtils.isEmpty(infoArray[2]) || TextUtils.isEmpty(ipIndex)) {
                return;
            }
            // The single-argument decode uses the platform default charset.
            String videoUrl = URLDecoder.decode(infoArray[2]);
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            if (!videoUrl.startsWith("http") || !videoUrl.startsWith("https")) {
                return;
            }
            String host = "";
            try {
                URI uri = new URI(videoUrl);
                host = uri.getHost();
                if (host.startsWith("www")) {
                    host = host.substring(4);
                }
            } catch (URISyntaxException e) {
                // A malformed URL leaves host empty, so the check below returns without a
                // speed-up.
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(host)) {
                return;
            }

            if (config.getQOSSpeedUpService() != null) {
                config.getQOSSpeedUpService().speedUp(host, ipIndex);
            }
        }
    }

    /**
     * True only for non-empty keys containing "feed" (case-sensitive) while the experiment flag is
     * on.
     */
    private boolean enableSuperResolution(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return key.contains("feed")
                && config.getExperiment().enableSuperResolution();
    }

}
