/*
 * Adapts the app's preload interface to TTVideoEngine and its media data loader. checkInit pushes
 * experiment and setting values into the engine, installs listeners and starts the data loader,
 * and the preload entry points queue tasks only after it succeeds. Requests arrive as URL models,
 * DASH video-model JSON or bare keys; each becomes an engine task or a PreloadModelMedia, and its
 * task key is recorded with its wanted size and model in preloadingSizeCache and
 * preloadingModelCache. The data loader's onTaskProgress callback closes that loop: it stores
 * sizes in cacheSizeMap, decides done or error against the recorded size, and notifies
 * PreloadCallbacks and weakly held download listeners, mostly through the main handler. Cache
 * queries read either cacheSizeMap or the data loader depending on setting flags, and
 * keySourceIdMap links engine keys back to source ids for CDN log reporting.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import com.ss.android.ugc.aweme.player.sdk.impl.ResolutionUtil;
import com.ss.android.ugc.aweme.video.simplayer.tt.DashPlayHelper;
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
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.utils.FileHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.strategrycenter.ISelectBitrateCallback;
import android.content.Context;
import android.util.Pair;
import com.ss.android.ugc.aweme.video.preload.ICopyCacheListener;
import com.ss.android.ugc.aweme.video.preload.model.PreloadPromptConfig;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams;
import com.ss.ttvideoengine.model.BareVideoModel;
import java.util.concurrent.TimeUnit;
import com.ss.android.ugc.playerkit.model.DynamicOption;
import com.ss.android.ugc.playerkit.model.MdlEventInfo;
import org.json.JSONArray;
import org.json.JSONObject;
import com.ss.android.ugc.aweme.player.sdk.api.INetClient;
import com.ss.android.ugc.aweme.playkit.common.Logger;
import com.ss.android.ugc.aweme.playkit.common.SimUtils;
import com.ss.android.ugc.aweme.video.preload.DownloadInfoManager;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.impl.AVMDLNetClientMakerImpl;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.impl.StrategyCenterPortraitServiceImpl;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.log.VideoLog;
import com.ss.android.ugc.playerkit.model.CDNLog;
import com.ss.android.ugc.playerkit.radar.StartFailed;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.vcnlib.NetUtils;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.fetcher.FetcherMaker;
import com.ss.ttvideoengine.info.networkRTTLevelListener;
import com.ss.ttvideoengine.strategrycenter.IStrategyEventListener;
import com.ss.ttvideoengine.strategrycenter.IStrategyStateSupplier;
import com.ss.ttvideoengine.strategrycenter.StrategyMediaParam;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.ttvideoengine.utils.TTVideoEngineUtils;
import java.util.Iterator;
import okhttp3.OkHttpClient;
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimUrlModel;
import com.ss.android.ugc.playerkit.utils.ScreenUtils;
import com.ss.ttvideoengine.cache.CopyCacheItem;
import com.ss.ttvideoengine.cache.CopyCacheListener;
import com.ss.ttvideoengine.preload.PreloadScene;
import com.ss.android.ugc.aweme.video.preload.PreloaderActions;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.ttvideoengine.DataLoaderResourceProvider;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.android.ugc.aweme.video.preload.PreloadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;
import com.ss.ttvideoengine.preload.PreloadTaskConfig;

/**
 * IPreloader backed by TTVideoEngine's preload API. It caches preload sizes and models per media
 * key, and holds back medias for scenes that are not yet current.
 * <p>
 * IPreloader that turns URL models into TTVideoEngine PreloadModelMedia objects, choosing bitrates
 * when the engine asks for them and reporting progress to each task's listener.
 * <p>
 * Preloader that answers cache queries from callback-reported sizes or the media data loader,
 * depending on setting flags.
 * <p>
 * Preloader that queues video preload tasks on TTVideoEngine. Every preload call returns false
 * until mIsInited is set.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused",})
public class EnginePreloader implements IPreloader {

    private final static String TAG = "EnginePreloader";
    private final static String TAG_PROGRESS = "EngineP-onLoadProgress";
    public final static int UNDEFINED_SIZE = -1;
    public final static int UNDEFINED_SIZE2 = 0;
    private final static int PROXY_TIME_OUT = 10;
    private final static int PRELOAD_TIME_OUT = 30;
    private final static int MB = 1024 * 1024;
    // 819200 bytes; the constructor copies it into mLimitSize.
    private final static int DEFAULT_PRELOAD_SIZE = 800 * 1024;
    private final static int DEFAULT_REFRESH_INTERVAL = 500;
    // Name of the folder that getCachePath creates under the cache top directory; its absolute
    // path becomes cachePath and mCacheFile.
    private static final String CACHE_DIR_NAME =
        IVideoPreloadManager.Type.MediaLoader.getCacheDirName();
    private final static int MAX_KEY_GROUP_ID_MAP_SIZE = 50;
    // Bound for requestInfoListMap: once a put makes the map hold 16 keys, the first-inserted key
    // is dropped.
    private final static int MAX_VIDEOCACHE_MAP_SIZE = 15;
    private final static int DETAIL_SAMPLING = 2;
    private final static int ALGO_CONFIG_SMART_SERVICE_PACKAGE_URL = 31021;
    private File mCacheFile;
    private SpeedHandler mSpeedHandler;
    private int mLimitSize;
    // Fallback size in bytes for preload(model, size, type, config) when the caller passes -1 or
    // 0. It stays 0, and so has no effect, until setMaxPreloadSize stores a positive value.
    private int mMaxPreloadSize;
    // Set during checkInit. When true, preload hands the engine a DataLoaderResourceProvider, so
    // URL selection runs only when the engine asks for URLs instead of up front.
    private boolean mLazyGetUrlsMode;
    // mIsIniting stops a second checkInit while one is running. mIsInited is set only at the end
    // of a checkInit in which every step succeeded, and preload returns false until then.
    private volatile boolean mIsIniting;
    private volatile boolean mIsInited;
    // Copied from config.isPreloadV3Enabled() inside checkInit. While it is false, the scene media
    // and priority-item entry points return without doing anything, so they have no effect before
    // init.
    private volatile boolean mUseV3Preload;
    // Set by quit(); after that, addMediasOptInternal drops every media list it is given.
    private volatile boolean quit = false;
    // Static, so the last remembered speed is shared by every instance; getCurrentSpeedKBps uses
    // it when the speed manager reports zero or less.
    private static int sLastNetworkSpeed = -1;
    public static final int DATALOADER_KEY_STRING_CACHEDIR = 0;//缓存路径
    public static final int DATALOADER_KEY_INT_MAXCACHESIZE = 1;//最大缓存容量
    public static final int DATALOADER_KEY_INT_RWTIMEOUT = 2;//readwrite超时重连时长
    public static final int DATALOADER_KEY_INT_OPENTIMEOUT = 3;//opentcp超时重连时长

    // Read once at construction. When true, addMedias, addMediasOpt and the add-item methods build
    // medias and call the engine on the caller's thread. When false, building moves to a
    // background executor or the serial preload handler, and the engine call is posted back to the
    // main thread.
    private final boolean isAsyncV2 =
        PlayerSettingCenter.getPreloaderAsyncV2() || PreloaderConfig.getInstance().get()
            .getExperiment().enableMDLInitAsync();
    /**
     * Listeners are held weakly so that registering does not keep them alive. Copy-on-write lets
     * the list be iterated while other threads add to it.
     */
    // Listeners are held weakly, so a collected listener silently stops receiving callbacks.
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners = new CopyOnWriteArrayList<>();
    // Main-thread handler that the asynchronous add paths use to hand built medias to the engine.
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler mPreloadHandler;//串行预加载调度线程
    // Captured once at construction, so if PreloaderConfig later holds a different config object,
    // this instance does not see it.
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    // Backup DNS map kept by updateDnsBackupIpMap until init; checkInit applies it when the
    // backup-IP experiment is 1.
    private Map<String, String> mDnsBackupIpMap;
    // Set by checkInit from getCachePath. onPreloadDone joins it with the task key to build the
    // path it reports to callbacks.
    private volatile String cachePath;

    // keeps only the 15 most recently added keys
    // Keeps request infos for the 15 most recently used keys only
    // Keeps only the most recently added entries
    private Map<String, List<RequestInfo>> requestInfoListMap = Collections.synchronizedMap(
        new LinkedHashMap<String, List<RequestInfo>>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, List<RequestInfo>> eldest) {
                // The LinkedHashMap keeps insertion order, so the key dropped is the one inserted
                // first; reading or re-putting a key does not move it. The synchronizedMap wrapper
                // serializes each individual call.
                return size() > MAX_VIDEOCACHE_MAP_SIZE;
            }
        });
    // Maps an engine task key to a source id. putKeySourceIDMapping fills it, and onNotifyCDNLog
    // reads it to report CDN IPs against the right video.
    private ConcurrentHashMap<String, String> keySourceIdMap = new ConcurrentHashMap<>();
    // FIFO of keys in the order they were mapped. putKeySourceIDMapping polls its head to evict
    // the matching map entry once the queue grows past 50.
    private ConcurrentLinkedQueue<String> mappedKey = new ConcurrentLinkedQueue<>();

    /**
     * Both caches are keyed by the task key. An entry leaves both maps on done, cancel or error,
     * and callbacks fire only if a model was still tracked.
     */
    // Needed preload size per key. Only keys present here get a done or error result in
    // onTaskProgress. 200 is just the initial capacity, not a limit.
    private Map<String, Integer> preloadingSizeCache = new ConcurrentHashMap<>(200);
    // Latest media size and cached byte count per data-loader key, written by onTaskProgress. This
    // class only adds or overwrites entries here, and the cache queries read them when the
    // callback-cache-size flags are on.
    private Map<String, PreloadInfo> cacheSizeMap = new ConcurrentHashMap<>(200);
    // Model per task key, paired with preloadingSizeCache. onPreloadDone, onPreloadError and
    // onPreloadCancel remove the entry before notifying, so a tracked key yields at most one
    // callback until it is added again.
    private Map<String, SimVideoUrlModel> preloadingModelCache = new ConcurrentHashMap<>(200);
    // Scene ids created while the maintain-valid-scenes setting is on. makeCurrentScene will not
    // move the engine to an id that is missing from this set.
    private Set<String> validSceneIdSet = new HashSet<>();
    // One deferred media list per scene id; a second deferral for the same scene replaces the
    // first. makeCurrentScene and destroyScene remove the entry.
    private Map<String, List<PreloadMedia>> storedPreloadMediasMap = Collections.synchronizedMap(new HashMap<>());
    // Memoized absolute paths of the cache and files top directories. They are null until the
    // first lookup and are looked up again while still empty.
    private String cacheTopDirPath = null;
    private String fileCacheTopDirPath = null;
    // Copy-on-write, so callbacks can be iterated from data-loader threads while callers add or
    // remove them.
    private final List<PreloadCallback> mPreloadCallback = new CopyOnWriteArrayList<>();
    // Speed computed by monitorRealtimeSpeedAndTraffic from the latest matching notify event; -1.0
    // until the first sample arrives.
    private double mRealtimeNetworkSpeedInBps = -1.0;
    // Running sum of downloadedLength over notify events of type 2; it is updated only from
    // main-thread posts.
    private long mTotalDownloadBytes;
    private WeakReference<IPlayTaskDownloadProgressListener> mPlayTaskDownloadProgressListener;
    // Read once at construction. When true, onTaskProgress skips any report whose sizes equal the
    // ones already stored for that key.
    private boolean mInterceptOnTaskProgressCallback;
    private PreloadIOReadTimeInfo mPreloadIOReadTimeInfo;

    // Forwards loader task events (0 start, 1 completed, 2 cancel) to the listeners on the main thread
    private LoaderListener mLoaderEventListener = new LoaderListener() {
        @Override
        public void onLoaderTaskCancel(LoaderEventInfo loadEventInfo) {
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
    // Per-source-id memo of URL selection used by isCache, isCacheCompleted and clearCache, so
    // repeated queries for one video select only once. Entries are never removed in this class.
    private final ConcurrentHashMap<String, VideoProcessedUrl> sourceIdToVideoProcessedUrl = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, DashBitateSelectResult> sourceIdToDashBitrateSelectResult = new ConcurrentHashMap<>();
    // Makes initAppInfo run once; it is set only after setAppInfo and the session header both
    // succeed.
    private boolean hasInitAppInfo = false;

    public EnginePreloader() {
        // The other fields start from their declared defaults; the data loader itself is not
        // touched until checkInit.
        mLimitSize = DEFAULT_PRELOAD_SIZE;
        mTotalDownloadBytes = 0L;
        mInterceptOnTaskProgressCallback =
            PlayerSettingCenter.INSTANCE.getInterceptOnTaskProgressCallback();

        // The serial preload thread exists only if this setting is on at construction. Otherwise
        // mPreloadHandler stays null and addPreloadItemOrdered falls back to the shared executor.
        if (PlayerSettingCenter.INSTANCE.getSC_PRELOAD_SEQUENCE_SINGLE_THREAD()) {
            HandlerThread handlerThread = new HandlerThread("SC_Preload_Thread",
                PlayerSettingCenter.INSTANCE.getSC_PRELOAD_SEQUENCE_SINGLE_THREAD_PRIORITY());
            handlerThread.start();
            mPreloadHandler = new Handler(handlerThread.getLooper());
        }
    }

    // Periodic speed recomputation. The IntervalHandler is given a task that calls calculateSpeed
    // on the shared speed manager every refreshInterval milliseconds, and any exception in one run
    // is caught inside the task. reportNetworkSpeed creates it lazily and quit stops it.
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

    // These wrappers send the message through LogLancet at the matching level and return its
    // result.
    public static int printLogD(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int printLogE(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    public static int printLogE(String tag, String msg, Throwable inThr) {
        return LogLancet.printLog(Level.E, tag, msg, inThr);
    }

    public static int printLogI(String tag, String msg) {
        return LogLancet.printLog(Level.I, tag, msg);
    }

    // Unlike the wrappers above, these four call android.util.Log directly.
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

    // Final step for scene medias. The scene's existing preload medias are removed first (with
    // priority 1 when isHighPriorityPreload, else 0), and this happens before the scene check, so
    // the removal still takes effect when the new list is parked. The list is then either stored
    // for a non-current scene or passed to addPreloadMedias. A null or empty list, or a call after
    // quit(), returns before anything is removed.
    private void addMediasOptInternal(List<PreloadMedia> medias,
                                      boolean fromOldPreload,
                                      boolean isHighPriorityPreload,
                                      String sceneId) {
        // Size -1 marks a null list, and only in the log.
        int size = medias == null ? -1 : medias.size();
        printLogD("preload_v3", "addMediasOpt:" + size + ", scene:" + sceneId);
        if (medias == null || medias.size() == 0) {
            return;
        }
        if (quit) {
            return;
        }
        if (fromOldPreload) {
            TTVideoEngine.removeAllPreloadMedia(sceneId,
                isHighPriorityPreload ? 1 : 0);
        }
        // With the add-medias timing setting on, a list for any scene other than the engine's
        // current one is parked in storedPreloadMediasMap, including when no scene is current yet.
        // makeCurrentScene later hands it to the engine.
        if (PlayerSettingCenter.INSTANCE.getFixAddMediasTiming() && (
            PreloadConfig.share().getCurrentSceneId() == null ||
                !PreloadConfig.share().getCurrentSceneId().equals(sceneId))) {
            //场景不是当前场景时先暂存，等场景切换后再执行
            printLogD("initVCStrategy",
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
                printLogD("lazy_init_mdl", "EnginePreloader checkCanAdjustToMdlUrl " + !((Boolean) state));
                return !((Boolean) state);
            } else {
                return false;
            }
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException |
                 NoSuchFieldException e) {
            // Any reflection failure is reported to PlayerLog. Debug builds then rethrow it as a
            // RuntimeException; release builds return false, so adjustToMdlUrl keeps the raw URL.
            printLogD("lazy_init_mdl", "EnginePreloader checkCanAdjustToMdlUrl exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, "lazy_init_mdl EnginePreloader checkCanAdjustToMdlUrl exception");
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
        // Both maps are written together so onTaskProgress can later find a size and a model under
        // the same key. A null key or model writes neither, and any earlier entry for the key
        // stays as it was.
        if (mediaKey != null && preloadModelMedia != null) {
            preloadingSizeCache.put(mediaKey, preLoadSize);
            preloadingModelCache.put(mediaKey, preloadModelMedia);
        }
    }

    // Returns an empty list for a null or empty input, and null when no URL processor can be
    // created. Models whose media cannot be built are skipped, so the result may be shorter than
    // the input. Each media that is built gets the all-URLs-invalid callback when that setting is
    // on.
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


    // Maps each audio that has at least one URL to a DubbedInfo. A null or empty input returns
    // null, while a list in which no audio has URLs returns an empty list, and the caller checks
    // for both. Only the first four URLs are used: with five URLs, index 0 becomes the main URL,
    // indexes 1 to 3 the backups, and index 4 is ignored. A missing bitrate, peak or loudness
    // defaults to 0, and a missing info id to -1.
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
                    dubbedInfo.mBitrate = audio.getBitRate() == null ? 0 : audio.getBitRate();
                    dubbedInfo.mInfoId = audio.getInfoId() == null ? -1 : audio.getInfoId();
                    dubbedInfo.mPeak = audio.getPeak() == null ? 0.0f : audio.getPeak();
                    dubbedInfo.mLoudness = audio.getLoudness() == null ? 0.0f : audio.getLoudness();
                    dubbedInfo.mFileKey = audio.getUrlKey();
                    // Media type 1 is set on every dubbed track built here.
                    dubbedInfo.mMediaType = 1;
                    printLogI("SC_PRELOAD",
                        "createdDubbedInfos dubbedInfo = " + dubbedInfo.toStrategyPreloadJsonObject());
                    dubbedInfoList.add(dubbedInfo);
                }
            }

        }
        return dubbedInfoList;

    }

    // Runs only when DASH ABR is enabled. It sets the default ABR algorithm, then starts the
    // engine's speed predictor with the algorithm, interval and reporting options from the
    // experiment model.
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
    
    // Parses a comma-separated notify string in which field 2 is a URL-encoded video URL and field
    // 3 an IP index. Any of these ends the method quietly: fewer than four fields, an empty field,
    // a decoded URL that does not start with http, or a host that cannot be parsed. A host that
    // begins with www loses its first four characters before it goes, with the IP index, to the
    // QOS speed-up service.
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
            // The one-argument URLDecoder.decode uses the platform's default charset.
            String videoUrl = URLDecoder.decode(infoArray[2]);
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            if (!videoUrl.startsWith("http") && !videoUrl.startsWith("https")) {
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

    // Super resolution applies only to scene ids that contain the substring feed, and only while
    // the experiment enables it; an empty or null id gives false.
    private boolean enableSuperResolution(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return key.contains("feed")
                && config.getExperiment().enableSuperResolution();
    }

    // Copies task settings onto a media and wires its progress back to the task's listener. A size
    // of zero or less keeps the media's own preload size. High priority maps to level 100, low to
    // 10, and any other value to 0.
    private void fillPreloadModelMedia(final PreloadModelMedia media,
            final PreloadTaskInfo taskInfo) {
        if (media == null || taskInfo == null) {
            return;
        }
        if (taskInfo.getSize() > 0) {
            media.setPreloadSize(taskInfo.getSize());
        }
        int level = 0;
        PreloadTaskInfo.Priority priority = taskInfo.getPriority();
        switch (priority) {
            case PRELOAD_TASK_PRIORITY_HIGH:
                level = 100;
                break;
            case PRELOAD_TASK_PRIORITY_LOW:
                level = 10;
                break;
        }
        media.setPriorityLevel(level);
        PreloadTaskInfo.PreloadType preloadType = taskInfo.getType();
        if (preloadType != null) {
            media.setCustomPath(getCacheDirPath(preloadType.getExCacheDir()));
            media.setContext(preloadType.getContext());
        }
        // Each callback is delivered twice: once through the four-argument overload and once
        // through the five-argument one, which adds the local file path. Without progress info,
        // both calls get zero sizes and the second also gets an empty path.
        media.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo info) {
                if (info == null) {
                    return;
                }
                LogLancet.printLog(Level.D, "preload_v2", "SC_callback on preload , preloadItemInfo key = "
                        + info.getKey() + ",taskInfo = " + taskInfo);
                if (taskInfo != null && taskInfo.getListener() != null) {
                    DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo =
                            info.preloadDataInfo;
                    if (progressInfo == null) {
                        taskInfo.getListener()
                                .onPreloadCallBack(info.getKey(), info.businessContext, 0L, 0L);
                        taskInfo.getListener().onPreloadCallBack(info.getKey(), info.businessContext, 0L, 0L, "");
                        return;
                    }

                    LogLancet.printLog(Level.D, "preload_v2", "SC_callback on preload , preloadItemInfo key = "
                            + info.getKey() + ",businessContext = " + info.businessContext
                            + ",fileSize = " + progressInfo.mMediaSize + ",cacheSize = "
                            + progressInfo.mCacheSizeFromZero + ",filePath = "
                            + progressInfo.mLocalFilePath);
                    taskInfo.getListener()
                            .onPreloadCallBack(info.getKey(), info.businessContext,
                                    progressInfo.mMediaSize, progressInfo.mCacheSizeFromZero);
                    taskInfo.getListener()
                            .onPreloadCallBack(info.getKey(), info.businessContext,
                                    progressInfo.mMediaSize, progressInfo.mCacheSizeFromZero,
                                    progressInfo.mLocalFilePath);
                }
            }
        });
    }

    // Builds a video model from the URL model and wraps it with a bitrate callback bound to the
    // same processor and scene. The source id becomes the group id. Sub-video info is set only
    // when a first sub-media id exists and the index is not -1. A sub tag may redirect the cache
    // to a custom directory, and dubbed audio tracks are attached with their own preload size.
    // Returns null only when no video model could be built.
    private PreloadModelMedia generatePreloadMedia(SimVideoUrlModel videoUrlModel,
            IVideoUrlProcessor urlProcessor, String playSceneId) {
        IVideoModel videoModel = PreloaderUtils.buildVideoModel(videoUrlModel, urlProcessor);
        if (videoModel == null) {
            printLogI("SC_PRELOAD",
                    "videomodel is null");
            return null;
        }
        PreloadModelMedia videoModelMedia =
                new PreloadModelMedia(videoModel, generateSelectBitrateCallback(videoUrlModel,
                        videoModel, urlProcessor, playSceneId));
        videoModelMedia.setGroupId(videoUrlModel.getSourceId());
        printLogI("SC_PRELOAD",
                "PreloadModelMedia sourceId = : " + videoUrlModel.getSourceId()
                + ",groupId = : "
                + videoModelMedia.getGroupId());

        if (!TextUtils.isEmpty(videoUrlModel.getFirstSubMediaId())
                && videoUrlModel.getHVideoIndex() != -1) {
            videoModelMedia.setFirstSubVideoId(videoUrlModel.getFirstSubMediaId(),
                    videoUrlModel.getHVideoIndex());
            printLogI("SC_PRELOAD",
                    "HVideos PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", firstSubVideoId = : " + videoUrlModel.getFirstSubMediaId()
                    + ", h index = : " + videoUrlModel.getHVideoIndex());
        }

        if (!TextUtils.isEmpty(videoUrlModel.getSubTag())) {
            printLogI("SC_PRELOAD",
                    "PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", subTag = : " + videoUrlModel.getSubTag());
            String subTag = videoUrlModel.getSubTag();
            videoModelMedia.setSubTag(subTag);
            // getCacheDirPath creates the custom cache directory on demand; when no ExCacheDir
            // matches the tag, the media keeps its default path.
            if (PlayerSettingCenter.INSTANCE.getEnablePreloadCustomCacheDir()) {
                ExCacheDir exCacheDir = PlayerKitUtils.getCustomCacheDirBySubTag(subTag);
                if (exCacheDir != null) {
                    videoModelMedia.setCustomPath(getCacheDirPath(exCacheDir));
                }
                printLogI("CustomCacheFilePath",
                        "preload , sourceId = : " + videoUrlModel.getSourceId()
                        + ", vid = "
                        + videoUrlModel.getOriginUri() + ", subtag = " + subTag
                        + ", custom path = : "
                        + videoModelMedia.getCustomPath());
            }
        }

        // This raw list is used only for its size in the log; the DubbedInfo list below is built
        // from a fresh getSimAudios call.
        List dubbedAudios = videoUrlModel.getSimAudios();
        printLogI("SC_PRELOAD",
                "begin add dubbedInfos vid = : " + videoUrlModel.getSourceId());
        List<DubbedInfo> createdDubbedInfos = createdDubbedInfos(videoUrlModel.getSimAudios());
        if (createdDubbedInfos != null && !createdDubbedInfos.isEmpty()) {
            videoModelMedia.setDubbedAudios(createdDubbedInfos);
            videoModelMedia.setEnablePreloadDubbedAudio(
                    videoUrlModel.isIsEnablePreloadDubbedAudio());
            // The setting value is multiplied by 1024, so a setting of 200 gives 204800.
            videoModelMedia.setDubbedAudioPreloadSize(
                    PlayerSettingCenter.INSTANCE.getPreloadEnhanceVoiceSize() * 1024);
            printLogI("SC_PRELOAD",
                    "PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", dubbedAudios size = "
                    + (dubbedAudios == null ? "null" : dubbedAudios.size() + "")
                    + ",prelaod size = " + videoModelMedia.getDubbedAudioPreloadSize()
                    + ",need preload = " + videoModelMedia.isEnablePreloadDubbedAudio());
        }
        printLogI("SC_PRELOAD",
                "end add dubbedInfos vid = : " + videoUrlModel.getSourceId());

        return videoModelMedia;
    }

    // Returns the callback that the engine calls when it needs bitrates for a media. Only media
    // type 2 gets an answer; every other type gets null. The callback object keeps its chosen
    // video model, DASH result and processed URL in its own fields, so the expensive selection
    // runs on the first call and later calls reuse it. A non-empty DASH model string selects the
    // DASH branch; otherwise the URL processor's selection is used. The returned map holds the
    // video bitrate and, where known, the audio bitrate, and is null when nothing positive was
    // chosen.
    private ISelectBitrateCallback generateSelectBitrateCallback(
            SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, IVideoUrlProcessor urlProcessor,
            String playSceneId) {
        return new ISelectBitrateCallback() {
            VideoProcessedUrl videoProcessedUrl = null;
            DashBitateSelectResult dashBitateSelectResult = null;
            VideoModel vm = null;

            @Override
            public Map<String, Integer> selectBitrate(int mediaType) {
                if (mediaType != 2) {
                    return null;
                }
                if (!TextUtils.isEmpty(simVideoUrlModel.getDashVideoModelStr())) {
                    EnginePreloader.logD("preload_v3", "preload dash = " + simVideoUrlModel.getSourceId());
                    Resolution resolution = null;
                    if (this.vm == null) {
                        // The prebuilt model is used when present. Otherwise DashPlayHelper is
                        // asked for a model by DASH video id; on a miss vm stays null and the next
                        // call tries again.
                        this.vm = iVideoModel != null ? (VideoModel) iVideoModel :
                                DashPlayHelper.INSTANCE
                                        .getVideoModelByVideoId(
                                                simVideoUrlModel.getDashVideoId());
                        if (this.vm == null) {
                            LogLancet.printLog(Level.E, "preload_v3", "video model is null");
                            return null;
                        }

                        // The engine's video id is mapped to the source id so CDN logs for this
                        // task can be attributed to the video.
                        String videoId = this.vm.getVideoRef().mVideoId;
                        if (!TextUtils.isEmpty(videoId) &&
                                !TextUtils.isEmpty(simVideoUrlModel.getSourceId())) {
                            putKeySourceIDMapping(videoId, simVideoUrlModel.getSourceId());
                        }
                        // Models that carry DASH bitrates go through config's DASH selection, and
                        // the selected video bitrate is also stored in SessionManager by source
                        // id. Other models only get a resolution chosen.
                        if (simVideoUrlModel.hasDashBitrate()) {
                            dashBitateSelectResult = config.getProperBitrateForDash(
                                    simVideoUrlModel,
                                    new VideoModelImpl(this.vm),
                                    enableSuperResolution(playSceneId)
                                            && PlayerSettingCenter.INSTANCE
                                            .getOpenSrForFeedDash());
                            if (dashBitateSelectResult != null) {
                                resolution = ResolutionUtil.INSTANCE
                                        .getResolution(dashBitateSelectResult.resolution);
                                if (!TextUtils.isEmpty(simVideoUrlModel.getSourceId())) {
                                    SessionManager.getInstance().putPreloadSelectedDashVideoBitrate(
                                            simVideoUrlModel.getSourceId(),
                                            dashBitateSelectResult.videoBitrate
                                    );
                                }
                            }
                        } else {
                            resolution = ResolutionUtil.INSTANCE.getResolution(
                                    config.getProperResolution(simVideoUrlModel.getSourceId(),
                                            new VideoModelImpl(this.vm)));
                        }
                        LogLancet.printLog(Level.D, "preload_v3", "dash select bitrate done");
                    }

                    // With select-as-MP4 enabled and a DASH result available, the chosen bitrates
                    // are returned directly; an empty map becomes null.
                    if (dashBitateSelectResult != null
                            && PlayerSettingCenter.INSTANCE
                            .getEnableDashBitrateSelectAsMp4()) {
                        Map<String, Integer> bitRateMap = new HashMap<>();
                        SimBitRate videoBit = dashBitateSelectResult.videoBitrate;
                        if (videoBit != null) {
                            bitRateMap.put("video", videoBit.getBitRate());
                        }
                        SimAudioBitrate audioBit = dashBitateSelectResult.audioBitrate;
                        if (audioBit != null) {
                            bitRateMap.put("audio", audioBit.getBitRate());
                        }
                        return bitRateMap.isEmpty() ? null : bitRateMap;
                    } else {
                        if (this.vm != null && this.vm.getVideoRef() != null) {
                            PlayerSettingCenter psc = PlayerSettingCenter.INSTANCE;
                            // A missing or undefined resolution falls back to the engine's best
                            // match for the default resolution. The exception is when
                            // select-as-MP4 is on and a resolution already exists.
                            if ((!psc.getEnableDashBitrateSelectAsMp4() || resolution == null)
                                    && (resolution == null || resolution == Resolution.Undefine)) {
                                resolution = TTVideoEngine
                                        .findBestResolution(this.vm,
                                                DashPlayHelper.INSTANCE.getDEFAULT_RESOLUTION(), 1);
                            }

                            VideoInfo audioInfo = this.vm
                                    .getVideoInfo(resolution, VideoRef.TYPE_AUDIO, true);
                            VideoInfo videoInfo = this.vm
                                    .getVideoInfo(resolution, VideoRef.TYPE_VIDEO, true);
                            // Each VideoInfo is read with key 3; a missing info gives -1, and the
                            // checks below leave such values out of the map.
                            int v = videoInfo == null ? -1 : videoInfo.getValueInt(3);
                            int a = audioInfo == null ? -1 : audioInfo.getValueInt(3);
                            EnginePreloader.logD("preload_v3", "select bitrate a =" + a + ", v = " + v);

                            Map<String, Integer> bitRateMap = new HashMap<>();
                            if (v > 0) {
                                bitRateMap.put("video", v);
                            }

                            int mode = PlayerSettingCenter.getDashAudioBitrateSelectMode();
                            // In "lowest" mode, pick the smallest audio bitrate available
                            if (psc.getDashAudioBitrateModeLowest() == mode) {
                                List<VideoInfo> list = this.vm.getVideoInfoList();
                                if (list != null) {
                                    for (VideoInfo info : list) {
                                        // Keeps the smallest audio bitrate. Starting from a =
                                        // 128000 with audio entries of 96000 and 64000, a ends at
                                        // 64000. A starting value of zero or less takes the first
                                        // audio entry seen.
                                        if (info != null
                                                && info.getMediatype() == VideoRef.TYPE_AUDIO
                                                && (a <= 0 || info.mBitrate < a)) {
                                            a = info.mBitrate;
                                        }
                                    }
                                }
                            }
                            EnginePreloader.logD("preload_v3",
                                    "audioBitrateSelectMode, mode= " + mode + ", a= " + a);

                            if (a > 0) {
                                bitRateMap.put("audio", a);
                            }

                            return bitRateMap.isEmpty() ? null : bitRateMap;
                        }
                    }
                    return null;
                } else if (videoProcessedUrl == null) {
                    LogLancet.printLog(Level.D, "preload_v3",
                            "before select bitrate = " + simVideoUrlModel.getUrlKey());
                    boolean addMediaProcessUrl = !PlayerSettingCenter.getDisableAddMediaProcessUrl();
                    videoProcessedUrl = urlProcessor.selectUrl(simVideoUrlModel,
                            Config.getInstance().getPlayerType(), false,
                            enableSuperResolution(playSceneId), addMediaProcessUrl);
                    String key = videoProcessedUrl.key;
                    if (!TextUtils.isEmpty(key) && !TextUtils
                            .isEmpty(simVideoUrlModel.getSourceId())) {
                        putKeySourceIDMapping(key, simVideoUrlModel.getSourceId());
                    }
                }
                // Without a selected bitrate the engine gets null. Otherwise the bitrate is stored
                // in SessionManager under the source id and returned as the only video entry.
                if (videoProcessedUrl.bitRate == null) {
                    LogLancet.printLog(Level.D, "preload_v3", "not select bitrate !!");
                    return null;
                }
                if (!TextUtils.isEmpty(simVideoUrlModel.getSourceId())) {
                    SessionManager.getInstance().putPreloadSelectedBitrate(
                            simVideoUrlModel.getSourceId(), videoProcessedUrl.bitRate
                    );
                }
                EnginePreloader.logD("preload_v3",
                        "select bitrate v =" + videoProcessedUrl.bitRate.getBitRate() + ", uri = "
                                + simVideoUrlModel.getUrlKey());
                Map<String, Integer> bitRateMap = new HashMap<>();
                bitRateMap.put("video", videoProcessedUrl.bitRate.getBitRate());
                return bitRateMap;
            }
        };
    }

    // Collects cache directories and their sizes in MB for the data loader. Each ExCacheDir with a
    // name and a positive size contributes its current path. If an older path for the same dir
    // exists and differs, it is either deleted or registered with the same size so files there
    // stay reachable; PreloaderUtils decides which.
    private Map<String, Long> getCacheDirInfo() {
        Map<String, Long> cacheDirWithSizes = new HashMap<>();
        for (ExCacheDir exCacheDir : ExCacheDir.values()) {
            long size = getCacheDirSize(exCacheDir);
            if (!TextUtils.isEmpty(exCacheDir.getCacheDir()) && size > 0) {
                String cacheDir = getCacheDirPath(exCacheDir);
                cacheDirWithSizes.put(cacheDir, size);

                String oldCacheDir = getOldCacheDirPath(exCacheDir);
                if (!TextUtils.isEmpty(oldCacheDir) && !oldCacheDir.equals(cacheDir)) {
                    if (PreloaderUtils.needRemoveOldPath(exCacheDir)) {
                        printLogD("getCacheDirPath",
                                "remove old cache, old dir = " + oldCacheDir);
                        FileHelper.removeDir(oldCacheDir);
                    } else {
                        printLogD("getCacheDirPath",
                                "make sure mdl can find old cache, old dir = " + oldCacheDir);
                        cacheDirWithSizes.put(oldCacheDir, size);
                    }
                }
            }
        }
        return cacheDirWithSizes;
    }

    public static void logD(String msg) {
        if (SimContext.appConfig().isDebug()) {
            printLogD("EnginePreloader", msg);
        }
    }

    public static void logD(String tag, String msg) {
        if (SimContext.appConfig().isDebug()) {
            printLogD(tag, msg);
        }
    }

    private static int logDebug(String tag, String msg) {
        return printLogD(tag, msg);
    }

    private static int logInfo(String tag, String msg) {
        return printLogI(tag, msg);
    }

    // Turns the map into parallel arrays for setCacheInfoLists, converting MB to bytes. Returns
    // null when no directory qualified, and initCacheInfo then skips the call.
    private Pair<String[], long[]> getCacheDirInfoArray() {
        Map<String, Long> info = getCacheDirInfo();
        if (info.size() <= 0) {
            return null;
        }
        String[] dirs = new String[info.size()];
        long[] sizes = new long[info.size()];
        int i = 0;
        for (Map.Entry<String, Long> entry : info.entrySet()) {
            dirs[i] = entry.getKey();
            // configured sizes are in MB
            sizes[i] = entry.getValue() * 1048576;

            // Example: a size of 200 gives 200 * 1048576 = 209715200 bytes.
            printLogD("getCacheDirInfoArray",
                    "dir = " + dirs[i] + " ; size = " + sizes[i]);
            i++;
        }
        return new Pair<>(dirs, sizes);
    }

    // A positive entry in the experiment's size map, keyed by directory name, overrides the enum's
    // built-in MB size. A null dir or an empty name gives -1, which getCacheDirInfo treats as not
    // configured.
    private long getCacheDirSize(ExCacheDir cacheDir) {
        if (cacheDir != null && !TextUtils.isEmpty(cacheDir.getCacheDir())) {
            Long dynamicSize = (Long) config.getExperiment().getExCacheDirSizeConfig().get(cacheDir.getCacheDir());
            if (dynamicSize != null && dynamicSize > 0) {
                return dynamicSize.longValue();
            }
            return cacheDir.getSizeMB();
        }
        return -1;
    }

    // Creates the loader cache folder under the cache top dir if needed and keeps it in
    // mCacheFile. Returns null when no context is available, which makes checkInit stop early.
    private String getCachePath() {
        String topDir = getCacheTopDir();
        if (topDir == null) {
            return null;
        }
        File file = new File(topDir, CACHE_DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        mCacheFile = file;
        return file.getAbsolutePath();
    }

    // The internal cache dir is the default. With the sd-card setting on, debug builds and the
    // playback-simulator channel use FileHelper's cache dir instead. The first non-empty result is
    // memoized for the life of the instance.
    private String getCacheTopDir() {
        if (!TextUtils.isEmpty(this.cacheTopDirPath)) {
            return this.cacheTopDirPath;
        }
        Context context = SimContext.getContext();
        if (context == null) {
            return null;
        }
        File path = context.getCacheDir();
        if (PlayerSettingCenter.INSTANCE.getMdlCachePathUseSdcard()) {
            if (SimContext.appConfig().isDebug()) {
                path = FileHelper.getCacheDir(context);
            }
            if (TextUtils.equals("playback_simulator_test", SimContext.appConfig().getChannel())) {
                path = FileHelper.getCacheDir(context);
            }
        }
        if (path == null) {
            return null;
        }
        this.cacheTopDirPath = path.getAbsolutePath();
        return this.cacheTopDirPath;
    }

    // Uses the speed manager's average in KB/s and falls back to the last remembered value when
    // the average is zero or less. Example: an average of 0 with a last speed of 350 returns 350
    // and keeps 350. Whatever is returned is saved for the next call.
    private int getCurrentSpeedKBps() {
        int speedKBps = this.config.getSpeedManager().getAverageSpeedInKBps();
        if (speedKBps <= 0 && sLastNetworkSpeed > 0) {
            speedKBps = sLastNetworkSpeed;
        }
        sLastNetworkSpeed = speedKBps;
        return speedKBps;
    }

    // Runs DASH selection for models that carry a DASH JSON string and caches the result by source
    // id, so isCache and isCacheCompleted select at most once per video. A model without a string,
    // or a processor that returns null, gives null and nothing is cached.
    private DashBitateSelectResult getDashBitrateSelectResult(SimVideoUrlModel videoUrlModel) {
        IVideoUrlProcessor processor;
        if (this.config != null && videoUrlModel != null) {
            if (!TextUtils.isEmpty(videoUrlModel.getSourceId()) && sourceIdToDashBitrateSelectResult.get(videoUrlModel.getSourceId()) != null) {
                return sourceIdToDashBitrateSelectResult.get(videoUrlModel.getSourceId());
            }
            if (this.config != null && (processor = this.config.createVideoUrlProcessor()) != null) {
                if (TextUtils.isEmpty(videoUrlModel.getDashVideoModelStr())) {
                    return null;
                }
                ProcessUrlMethodParams urlParams = new ProcessUrlMethodParams();
                urlParams.setVideoUrlModel(videoUrlModel);
                urlParams.setDashVideoModel(new VideoModelImpl(DashPlayHelper.INSTANCE.getVideoModelFromJsonString(videoUrlModel.getDashVideoModelStr())));
                urlParams.setType(PlayerConfig.Type.TT);
                urlParams.setIgnoreSelectableBitrates(false);
                urlParams.setUseSuperResolution(PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                DashBitateSelectResult result = processor.processDash(urlParams);
                if (result == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(videoUrlModel.getSourceId())) {
                    sourceIdToDashBitrateSelectResult.put(videoUrlModel.getSourceId(), result);
                }
                return result;
            }
        }
        return null;
    }

    // Same memoized pattern as getCacheTopDir, but rooted at the files dir; if the external files
    // dir is unavailable, the internal one is used.
    private String getFileCacheTopDir() {
        if (!TextUtils.isEmpty(this.fileCacheTopDirPath)) {
            return this.fileCacheTopDirPath;
        }
        Context context = SimContext.getContext();
        if (context == null) {
            return null;
        }
        File path = context.getFilesDir();
        if (PlayerSettingCenter.INSTANCE.getMdlCachePathUseSdcard()) {
            if (SimContext.appConfig().isDebug()) {
                path = context.getExternalFilesDir(null);
            }
            if (TextUtils.equals("playback_simulator_test", SimContext.appConfig().getChannel())) {
                path = context.getExternalFilesDir(null);
            }
        }
        if (path == null) {
            path = context.getFilesDir();
        }
        if (path == null) {
            return null;
        }
        this.fileCacheTopDirPath = path.getAbsolutePath();
        return this.fileCacheTopDirPath;
    }

    // Reads the data loader's private data source id through reflection.
    private int getIncrementId() {
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        Class<?> clazz = dataLoaderHelper.getClass();
        try {
            Field field = clazz.getDeclaredField("mMdlDataSourceId");
            field.setAccessible(true);
            // A value that is not an Integer, or any reflection failure, gives -1, which
            // adjustToMdlUrl treats as having no id.
            Object id = field.get(dataLoaderHelper);
            if (id instanceof Integer) {
                int iid = ((Integer) id).intValue();
                printLogD("lazy_init_mdl",
                        "EnginePreloader getIncrementId " + iid);
                return iid;
            }
            return -1;
        } catch (SecurityException | IllegalAccessException | IllegalArgumentException | NoSuchFieldException e) {
            printLogD("lazy_init_mdl",
                    "EnginePreloader getIncrementId exception");
            e.printStackTrace();
            PlayerLog.ensureNotReachHere(e, "lazy_init_mdl EnginePreloader getIncrementId exception");
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
            return -1;
        }
    }

    // Returns the cached byte count for a URL key, checking sources in this order. First the
    // callback size map when a callback flag is on; a miss there returns 0 if
    // USE_CALLBACK_CACHE_SIZE_FIX is set. Then the quick data-loader lookup. Last the data
    // loader's cache info, which is bounded by a lock timeout on the main thread when that setting
    // is on. An empty key or missing info gives 0.
    private long getMediaLoaderCacheFileSize(String fileKey) {
        DataLoaderHelper.DataLoaderCacheFileInfo info;
        if (TextUtils.isEmpty(fileKey)) {
            return 0;
        }
        if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || this.config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
            PreloadInfo preloadInfo = this.cacheSizeMap.get(fileKey);
            if (preloadInfo != null) {
                return preloadInfo.getHasCacheSize();
            }
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                return 0;
            }
        }
        if (PlayerSettingCenter.INSTANCE.getEnableUseNewGetCacheMethod() || this.config.getExperiment().enableUseNewGetCacheMethod()) {
            return DataLoaderHelper.getDataLoader().tryQuickGetCacheFileSize(fileKey);
        }
        if (PlayerSettingCenter.INSTANCE.isUseTryLockForCacheInfo() && Looper.myLooper() == Looper.getMainLooper()) {
            info = DataLoaderHelper.getDataLoader().cacheFileInfoByTimeOut(fileKey, PlayerSettingCenter.INSTANCE.getTryLockTimeoutForCacheInfo(), TimeUnit.MILLISECONDS);
        } else {
            info = DataLoaderHelper.getDataLoader().cacheFileInfo(fileKey);
        }
        return (int) (info != null ? info.mCacheSizeFromZero : 0L);
    }

    // When DASH bitrates are selected as MP4, the size is the sum of the sizes for the chosen
    // video and audio file hashes. If both hashes are empty, it falls through to DashPlayHelper's
    // cached size for the stored model, and returns 0 when no model is known.
    private long getMediaLoaderCacheFileSizeForDash(SimVideoUrlModel videoUrlModel) {
        String vFileHash;
        if (videoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            SimBitRate videoSimBitRate = videoUrlModel.getHitDashVideoBitrate();
            SimAudioBitrate simAudioBitrate = videoUrlModel.getHitDashAudioBitrate();
            String emptyHash = "";
            if (videoSimBitRate != null) {
                vFileHash = videoSimBitRate.getPlayAddr().getFileHash();
            } else {
                vFileHash = emptyHash;
            }
            String aFileHash = (simAudioBitrate == null || simAudioBitrate.getAudioMeta() == null) ? emptyHash : simAudioBitrate.getAudioMeta().getFileHash();
            if (!TextUtils.isEmpty(vFileHash) || !TextUtils.isEmpty(aFileHash)) {
                long size = (int) (getMediaLoaderCacheFileSizeForDash(vFileHash) + getMediaLoaderCacheFileSizeForDash(aFileHash));
                return size;
            }
        }
        int ssSize = 0;
        VideoModel videoModel = DashPlayHelper.INSTANCE.getVideoModelByVideoId(videoUrlModel.getDashVideoId());
        if (videoModel != null) {
            ssSize = (int) DashPlayHelper.INSTANCE.getDashVideoModelCacheSize(videoModel);
        }
        return ssSize;
    }

    // Same callback-map-first rule as getMediaLoaderCacheFileSize, but the fallback is the data
    // loader's getCacheFileSize for the file hash.
    private long getMediaLoaderCacheFileSizeForDash(String fileKey) {
        if (TextUtils.isEmpty(fileKey)) {
            return 0;
        }
        if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || this.config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
            PreloadInfo preloadInfo = this.cacheSizeMap.get(fileKey);
            if (preloadInfo != null) {
                return preloadInfo.getHasCacheSize();
            }
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                return 0;
            }
        }
        return DataLoaderHelper.getDataLoader().getCacheFileSize(fileKey);
    }

    // Returns the path under the opposite top directory from the one getCacheDirPath picks for the
    // same path type. A plain file at that path is deleted, and a null result means nothing exists
    // there.
    private String getOldCacheDirPath(ExCacheDir curCacheDir) {
        if (curCacheDir != null && !TextUtils.isEmpty(curCacheDir.getCacheDir())) {
            File dir;
            int cachePathType = PreloaderUtils.getCachePathType(curCacheDir);
            if (cachePathType == 1) {
                dir = new File(getCacheTopDir(), curCacheDir.getCacheDir());
            } else {
                dir = new File(getFileCacheTopDir(), curCacheDir.getCacheDir());
            }
            if (!dir.isDirectory()) {
                dir.delete();
            }
            if (!dir.exists()) {
                return null;
            }
            return dir.getAbsolutePath();
        }
        return null;
    }

    // Builds one media for a priority task using an empty scene id, which turns super resolution
    // off in the bitrate callback. Returns null for a null model, a missing processor or a failed
    // build.
    private PreloadModelMedia getPreloadMedia(SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {
        printLogD("preload_v3", "getPreloadMedia");
        if (videoUrlModel == null) {
            return null;
        }
        IVideoUrlProcessor processor = this.config.createVideoUrlProcessor();
        if (processor == null) {
            return null;
        }
        PreloadModelMedia media = generatePreloadMedia(videoUrlModel, processor, "");
        if (preloadTaskInfo != null) {
            fillPreloadModelMedia(media, preloadTaskInfo);
        }
        return media;
    }

    // Converts the models and records them with SceneManager under the scene, as primary or not;
    // the muted flag is only passed through. The models are recorded even when conversion yields
    // null or an empty list.
    private List<PreloadMedia> getPreloadMedias(List<SimVideoUrlModel> videoUrlModels, boolean isPrimary, boolean muted, String scene) {
        List<PreloadMedia> preloadMedias;
        printLogD("preload_v3",
                "getPreloadMedias:" + (videoUrlModels == null ? -1 : videoUrlModels.size()) + ", scene:" + scene);
        preloadMedias = convertToMediasV3(videoUrlModels, scene);
        SceneManager.getInstance().addMediaList(scene, isPrimary, videoUrlModels);
        return preloadMedias;
    }

    private PreloadPromptConfig getPromptConfig() {
        PreloadPromptConfig promptConfig = this.config.getExperiment().getPreloadPromptConfig();
        return promptConfig;
    }

    // URL selection memoized by source id; a model without a source id is selected every time and
    // never cached.
    private VideoProcessedUrl getVideoProcessedUrl(SimVideoUrlModel videoUrlModel) {
        IVideoUrlProcessor processor;
        if (this.config != null && videoUrlModel != null) {
            if (!TextUtils.isEmpty(videoUrlModel.getSourceId()) && sourceIdToVideoProcessedUrl.get(videoUrlModel.getSourceId()) != null) {
                return sourceIdToVideoProcessedUrl.get(videoUrlModel.getSourceId());
            }
            if (this.config != null && (processor = this.config.createVideoUrlProcessor()) != null) {
                PlayerConfig.Type playerType = Config.getInstance().getPlayerType();
                VideoProcessedUrl videoProcessedUrl = processor.selectUrl(videoUrlModel, playerType, false);
                if (videoProcessedUrl == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(videoUrlModel.getSourceId())) {
                    sourceIdToVideoProcessedUrl.put(videoUrlModel.getSourceId(), videoProcessedUrl);
                }
                return videoProcessedUrl;
            }
        }
        return null;
    }

    // Registers cache directories with the data loader during init; failures are printed and
    // swallowed so init continues.
    private void initCacheInfo() {
        try {
            Pair<String[], long[]> info = getCacheDirInfoArray();
            if (info == null) {
                return;
            }
            DataLoaderHelper.getDataLoader().setCacheInfoLists(info.first, info.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Both methods are the bodies that addMediasOpt posts: the provider is read, and medias are
    // built and added on whichever thread runs them. _0 runs on the serial preload handler and _1
    // on the executor.
    private void _lambda$addMediasOpt$0(IPreloader.UrlModelProvider provider, boolean isPrimary, boolean muted, String scene) {
        List<SimVideoUrlModel> items = provider.get();
        List<PreloadMedia> mediaList = getPreloadMedias(items, isPrimary, muted, scene);
        addMediasOptInternal(mediaList, isPrimary, muted, scene);
    }

    private void _lambda$addMediasOpt$1(IPreloader.UrlModelProvider provider, boolean isPrimary, boolean muted, String scene) {
        List<SimVideoUrlModel> items = provider.get();
        List<PreloadMedia> mediaList = getPreloadMedias(items, isPrimary, muted, scene);
        addMediasOptInternal(mediaList, isPrimary, muted, scene);
    }

    // Runs on the main thread. The key reported is the video-ref string for a bare model or the
    // video id for a full model, and isVideoModel marks the full model. Only callback key 9 is
    // acted on: every live download listener is told that all URLs are invalid for that key.
    private void _lambda$null$2(PreLoaderItemCallBackInfo callBackInfo, PreloadModelMedia media) {
        printLogI("EnginePreloader",
                "PreloadModelCallback : " + callBackInfo.getKey());
        IVideoModel videoModel = media.mVideoModel;
        String newKey = "";
        boolean isVideoModel = false;
        if (videoModel instanceof BareVideoModel) {
            newKey = ((BareVideoModel) videoModel).getVideoRefStr(2);
        } else if (videoModel instanceof VideoModel) {
            VideoRef videoRef = ((VideoModel) videoModel).getVideoRef();
            if (videoRef != null) {
                newKey = videoRef.mVideoId;
            }
            isVideoModel = true;
        }
        int key = callBackInfo.getKey();
        if (key == 9) {
            for (WeakReference<IDownloadProgressListener> reference : this.downloadProgressListeners) {
                IDownloadProgressListener listener = reference.get();
                if (listener != null) {
                    listener.onAllUrlInvalid(newKey, isVideoModel);
                }
            }
        }
    }

    private void _lambda$setPreloadModelCallback$3(final PreloadModelMedia media, final PreLoaderItemCallBackInfo callBackInfo) {
        if (callBackInfo == null) {
            return;
        }
        SimContext.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                _lambda$null$2(callBackInfo, media);
            }
        });
    }

    // The realtime speed uses event type 32 when the realtime monitor experiment is on, and type 2
    // otherwise; the traffic total always uses type 2. Example: 250000 bytes over ts 500 gives
    // 250000 / 0.5 = 500000. Zero or negative inputs are ignored.
    private void monitorRealtimeSpeedAndTraffic(int dataType, long downloadedLength, long ts) {
        if (downloadedLength > 0 && ts > 0) {
            if (this.config.getExperiment().enableRealTimeSpeedMonitor() ? dataType == 32 : dataType == 2) {
                this.mRealtimeNetworkSpeedInBps = downloadedLength / (ts / 1000.0d);
            }
            if (dataType == 2) {
                this.mTotalDownloadBytes += downloadedLength;
            }
        }
    }

    private void notifyCopyError(int errorCode, ICopyCacheListener listener) {
        if (listener != null) {
            listener.onCopyError(errorCode);
        }
    }

    // Copies the loader event's fields into an MdlEventInfo and passes it as JSON with the event's
    // what code. A null listener, such as one from a collected weak reference, is skipped.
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

    // Removing the entry from both maps first means a repeated cancel, or a later progress report
    // for the key, finds no model and notifies nothing.
    private void onPreloadCancel(String key) {
        printLogD("EnginePreloader", "onPreloadCancel: " + key);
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

    // The models are copied before the clear so the callbacks get one list holding every pending
    // model; the list is sent even when it is empty.
    private void onPreloadCancelAll() {
        printLogD("EnginePreloader", "onPreloadCancelAll");
        if (preloadingSizeCache != null) {
            preloadingSizeCache.clear();
        }

        if (preloadingModelCache != null) {
            List<SimVideoUrlModel> cancelList = new ArrayList<>(preloadingModelCache.values());
            preloadingModelCache.clear();
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                simVideoUrlModelPreloadCallback.onCancel(cancelList);
            }
        }
    }

    // Callbacks get the model paired with cachePath, a separator and the key; for example, key k1
    // under cachePath /c gives /c/k1.
    private void onPreloadDone(String key) {
        printLogD("EnginePreloader", "onPreloadDone: " + key);
        preloadingSizeCache.remove(key);
        SimVideoUrlModel urlModel = preloadingModelCache.remove(key);
        if (urlModel != null) {
            for (PreloadCallback simVideoUrlModelPreloadCallback : mPreloadCallback) {
                simVideoUrlModelPreloadCallback.onDone(Pair.create(urlModel,
                        cachePath + File.separator + key));
            }
        }
    }

    private void onPreloadError(String key) {
        printLogD("EnginePreloader", "onPreloadError: " + key);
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

    // Bounds the key map by evicting the oldest queued key once the queue holds more than 50. The
    // trim runs before the empty check, so even a call that is then ignored can evict one entry.
    // Example: with 51 keys queued, the next call polls the first key and removes its mapping.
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

    // Keeps only the latest positive sample, overwriting the totals rather than adding to them;
    // the info object is created on first use.
    private void reportIOSpeed(long totalByte, long ioTime) {
        if (totalByte > 0 && ioTime > 0) {
            if (mPreloadIOReadTimeInfo == null) {
                mPreloadIOReadTimeInfo = new PreloadIOReadTimeInfo();
            }

            mPreloadIOReadTimeInfo.totalByte = totalByte;
            mPreloadIOReadTimeInfo.totalTime = ioTime;
        }
    }

    // Feeds download samples to the speed manager. With the filter switch on, byte counts below
    // the configured minimum or above 20971520 are dropped. When the algorithm experiment is 2,
    // the manager is only told that a change happened. Otherwise the speed is 8 * bytes / seconds;
    // for example, 500000 bytes in 2000 ms gives 2000000 bits per second. A non-null refresh
    // interval from the ML model creates the SpeedHandler once and starts it on every sample.
    private void reportNetworkSpeed(long bytes, long time) {
        if (bytes > 0) {
            PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
            // 测速过滤逻辑
            if (playerSettingCenter.getOpenInternetSpeedFilterSwitch()
                    && (bytes < playerSettingCenter.getInternetSpeedFilterMinValue() || bytes > 20*1024*1024)) {
                printLogD("EnginePreloader", "Hit speed measurement filter logic, discard it");
                return;
            }

            if (time > 0 &&  config.getExperiment().VideoNetworkSpeedAlgorithmExperiment() == 2) {
                config.getSpeedManager().notifySpeedChange();
                return;
            }
            if (time <= 0) {
                return;
            }

            double speedInBPS = 8.0 * bytes / (time / 1.0 / 1000);
            config.getSpeedManager().monitorVideoSpeed(speedInBPS, (double) bytes, time);

            printLogD("wbp-test-speed", "internetSpeed:" + config.getSpeedManager().getAverageSpeedInKBps() +
                    " \tdownload:" + bytes + ", \ttime:" + time + ", speedInBPS:" + speedInBPS);

            Integer mlRefreshInterval =
                    config.getMLServiceSpeedModel().getRefreshInterval(500);
            if (mlRefreshInterval != null) {
                if (mSpeedHandler == null) {
                    mSpeedHandler = new SpeedHandler(config.getSpeedManager(),
                            mlRefreshInterval);
                }
                mSpeedHandler.start();
            }
        }
    }

    // Passes each host-to-IP pair to the data loader, but only when the backup-IP experiment is 1.
    // Errors go to the monitor instead of propagating.
    private void setDnsBackupIpMap(Map<String, String> backupIpMap) {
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

    // Attaches the all-URLs-invalid listener only when the setting is on; the callback moves to
    // the main thread before notifying.
    private void setPreloadModelCallback(PreloadModelMedia media) {
        if (!PlayerSettingCenter.INSTANCE.getSC_PRELOAD_MODEL_SET_CALLBACK()) return;
        media.setCallBackListener(info -> _lambda$setPreloadModelCallback$3(media, info));
    }

    // Pushes engine options defined by the experiment: type 1 as an int, 2 as a long, 4 as a
    // string, and 5 and 6 as the JSON text of an object or array. Other types and null values are
    // skipped, and a failed cast is logged without stopping the loop.
    private void setStaticOptions() {
        List<DynamicOption> optionList = config.getExperiment().engineStaticOptionList();
        if (optionList != null && optionList.size() > 0) {
            for (DynamicOption option : optionList) {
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

                    printLogD("EnginePreloader", "setStaticOptions key " + option.key + " type " + option.type
                            + " value " + option.getValue());

                } catch (Exception e) {
                    printLogE("EnginePreloader", "setStaticOptions " + e);
                }
            }
        }
    }

    // Switches the speed manager to its real implementation before ABR speed prediction starts.
    // checkInit runs this last, after the data loader has started.
    private void startSpeedPrediction() {
        config.getSpeedManager().setRealSpeedManager();
        doSpeedPredictionForABR();
    }

    // The identity check prevents duplicates. A cleared reference is not pruned here; it simply
    // yields null when the list is iterated.
    @Override
    public void addDownloadProgressListener(IDownloadProgressListener listener) {
        final List<WeakReference<IDownloadProgressListener>> listeners =
                downloadProgressListeners;
        boolean hasRegister = false;
        for (WeakReference<IDownloadProgressListener> l : listeners) {
            if (l.get() == listener) {
                hasRegister = true;
            }
        }
        if (!hasRegister) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    // Does nothing until checkInit has enabled V3 preload. In async-V2 mode, medias are built and
    // added on the caller's thread. Otherwise they are built on the executor and added on the main
    // thread, and any exception goes to the monitor.
    @Override
    public void addMedias(final List<SimVideoUrlModel> videoUrlModelList, final boolean reset,
                          final boolean cancelCurrent, final String playSceneId) {
        printLogD("preload_v2", "addMedias:"+
                (videoUrlModelList == null ? -1 : videoUrlModelList.size()) +", scene:"+playSceneId);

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

    // Like addMedias, but takes a provider, so the URL models are fetched on whichever thread
    // builds them. A null provider returns at once. In the non-async mode with the single-thread
    // setting on, work goes to the serial preload handler so that scene lists keep their order.
    @Override
    public void addMediasOpt(final UrlModelProvider provider,
                             final boolean reset, final boolean cancelCurrent, final String playSceneId) {
        if (provider == null) {
            return;
        }
        if (!mUseV3Preload) return;
        if (isAsyncV2) {
            addMediasOptInternal(getPreloadMedias(provider.get(), reset, cancelCurrent, playSceneId),
                    reset, cancelCurrent, playSceneId);
        } else {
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
        // contains uses equals, so a callback equal to one already registered is not added again.
        if (!mPreloadCallback.contains(callback)) {
            mPreloadCallback.add(callback);
        }
    }

    // Queues one priority preload task. The trace point is recorded even before init, but V3 must
    // be on for the engine to see the task.
    @Override
    public void addPreloadItem(SimVideoUrlModel preloadItem, final PreloadTaskInfo taskInfo) {
        if (preloadItem == null) {
            return;
        }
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
            // Unlike addPreloadItem, building goes through the single preload handler when it
            // exists, so items reach the main thread in the order they were added.
            Runnable task = new Runnable() {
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
            };
            // A null preload handler means the single-thread setting was off at construction; the
            // shared executor then gives no ordering guarantee.
            if (mPreloadHandler != null) {
                mPreloadHandler.post(task);
            } else {
                SimContext.getExecutor().execute(task);
            }
        }
    }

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
                                printLogD("lazy_init_mdl", "EnginePreloader adjustToMdlUrl " + mdlUrl);
                                return mdlUrl;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            printLogD("lazy_init_mdl", "EnginePreloader adjustToMdlUrl exception ");
        }
        return rawPlayUrl;
    }

    @Override
    public int cacheSize(SimVideoUrlModel preloadItem) {
        if (preloadItem == null) {
            return 0;
        }
        String url = preloadItem.getBitRatedRatioUri();
        // DASH models are looked up by DASH video id and others by bitrate URL key; the long
        // result is narrowed to int.
        long size = !TextUtils.isEmpty(preloadItem.getDashVideoId()) ?
                getMediaLoaderCacheFileSizeForDash(preloadItem) : getMediaLoaderCacheFileSize(url);
        return (int) size;
    }

    // Cancels every data-loader task, then notifies callbacks with all tracked models.
    @Override
    public void cancelAll() {
        logD("cancelAll");
        DataLoaderHelper.getDataLoader().cancelAllTasks();
        onPreloadCancelAll();
    }

    @Override
    public void cancelAll(int flags) {
        logD("cancelAll with flag:"+flags);
        // Only bit 1 is handled, and it cancels waiting requests; tracked models are not cleared.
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
        // The key matches the one preload stored: the DASH video id for DASH models, and the
        // bitrate URL key otherwise.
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

    // One-time initialization of the engine and data loader. Returns false without doing work when
    // already initialized or initializing, so callers should read isInited for the state. An empty
    // cache path stops it early. Otherwise every experiment value is pushed into the engine,
    // listeners are installed and the data loader is started; mIsInited becomes true only if no
    // step throws. A failure is reported and, in debug builds, rethrown.
    @Override
    public boolean checkInit() {
        if (mIsInited || mIsIniting) {
            return false;
        }
        SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").begin();
        SimRadar.keyScan("EnginePreloader", "checkInit-start");
        printLogI("EnginePreloader", "checkInit: start");
        printLogD("lazy_init_mdl", "EnginePreloader : checkInit !");

        // Set before any work, so a concurrent call sees it and returns false.
        mIsIniting = true;

        cachePath = getCachePath();
        if (TextUtils.isEmpty(cachePath)) {
            mIsIniting = false;
            printLogI("EnginePreloader", "checkInit: end");
            SimRadar.keyScan("EnginePreloader", "checkInit-end");
            SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").end();
            return mIsInited;
        }
        try {
            AVMDLLog.turnOn(1, config.getExperiment().PlayerAbEnableDebugLogExp());

            int applied = config.getVideoCachePlugin().isVideoCachePluginApplied() ? 1 : 0;
            int loaderType = config.getExperiment().VideoCacheLoaderTypeExperiment();
            logD("p2p lib isapplied: " + applied + ", loadertype: " + loaderType);
            // Only a positive loader type is written; zero keeps the engine's default.
            if (loaderType > 0) {
                TTVideoEngine.setIntValue(5, loaderType);
            }
            // Debug builds always turn the lazy URL mode on.
            mLazyGetUrlsMode = config.getExperiment().PlayerPreloadLazyGetUrlsExperiment()
                || SimContext.appConfig().isDebug();
            int queueSize = config.getExperiment().VideoSpeedQueueSizeExperiment();
            // A positive queue size that differs from the manager's current capacity resizes both
            // the capacity and the speed queue. The same size is written into the bandwidth JSON
            // later.
            if (config.getSpeedManager().getDEFAULT_QUEUE_CAPACITY() != queueSize && queueSize > 0) {
                config.getSpeedManager().setDEFAULT_QUEUE_CAPACITY(queueSize);
                config.getSpeedManager().setSpeedQueueSize(queueSize);
            }
            // 单独为为mdl设置加密开关
            TTVideoEngine.setIntValue(30, config.getExperiment().PlayerDataEncryptExperiment());
            int videocachesize = config.getExperiment().VideoCacheMaxCacheSizeExperiment();

            // Max cache size in bytes, under the key DATALOADER_KEY_INT_MAXCACHESIZE names. An
            // experiment value of 0 or less uses 100, giving 100 * 1024 * 1024 = 104857600.
            TTVideoEngine.setIntValue(
                1,
                (videocachesize > 0 ? videocachesize : 100) * 1024 * 1024);

            int mdl_cache_config = config.getExperiment().DisableVideocacheLocalServerExperiment();
            TTVideoEngine.setIntValue(1005, mdl_cache_config);
            int mdl_buffer_config = config.getExperiment().RingBufferSizeMdlExperiment();
            TTVideoEngine.setIntValue(1006, mdl_buffer_config);
            TTVideoEngine.setIntValue(15, 0);

            TTVideoEngine.setIntValue(93, config.getExperiment().PlayerAbMedialoaderEnableBenchmarkExp());
            TTVideoEngine.setIntValue(94, config.getExperiment().PlayerAbMedialoaderEnableSpeedCoefficientExp());
            //预加载和播放socket connect  timeout实验
            TTVideoEngine.setIntValue(3, config.getExperiment().EnginePreloaderOpenTimeoutExperiment());
            //网络切换是否监听实验
            TTVideoEngine.setIntValue(1011, config.getExperiment().EnginePreloaderEnableNetworkChangedListenExperiment());
            //预加载和播放socket read write timeout实验
            TTVideoEngine.setIntValue(2, config.getExperiment().EnginePreloaderRWTimeoutExperiment());
            //预加载和播放最大并发实验
            TTVideoEngine.setIntValue(11, config.getExperiment().EnginePreloaderConcurrentNumExperiment());
            //预加载是堆栈还是队列实验
            TTVideoEngine.setIntValue(80, config.getExperiment().EnginePreloaderStackOrQueueExperiment());
            // Key 12 is written again with 200 further down when V3 preload is on.
            TTVideoEngine.setIntValue(12, config.getExperiment().EnginePreloaderPreloadStrategyExperiment());

            TTVideoEngine.setIntValue(13, config.getExperiment().PlayerAbChecksumLevelExp());
            TTVideoEngine.setIntValue(14, config.getExperiment().PlayerAbTestSpeedVersionExp());

            TTVideoEngine.setIntValue(90, config.getExperiment().PlayerAbMainDnsTypeExp());
            TTVideoEngine.setIntValue(91, config.getExperiment().PlayerAbBackupDnsTypeExp());
            TTVideoEngine.setIntValue(92, config.getExperiment().PlayerAbMainDnsDelayTimeExp());

            TTVideoEngine.setIntValue(1102, config.getExperiment().PlayerAbMedialoaderAccessCheckLevelExp());
            TTVideoEngine.setIntValue(1101, config.getExperiment().PlayerAbMedialoaderEnableTaskReuseExp());
            TTVideoEngine.setIntValue(1103, config.getExperiment().PlayerAbMedialoaderTaskReuseParallelNextThresholdExp());

            // 是否启动ttnetloader
            TTVideoEngine.setIntValue(22, config.getExperiment().enginePreloaderEnableTTnetLoader());

            TTVideoEngine.setIntValue(105, config.getExperiment().PlayerAbMedialoaderEnableDnsRefreshExp());
            TTVideoEngine.setIntValue(103, config.getExperiment().PlayerAbMedialoaderEnableDnsParallelExp());
            TTVideoEngine.setIntValue(106, config.getExperiment().PlayerAbMedialoaderEnableDnsLogExp());

            TTVideoEngine.setStringValue(108, config.getExperiment().PlayerAbMedialoaderGoogleDnsHostExp());
            TTVideoEngine.setStringValue(107, config.getExperiment().PlayerAbMedialoaderOwnDnsHostExp());

            TTVideoEngine.setIntValue(4, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_TRYCOUNT);

            TTVideoEngine.setIntValue(1147, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_MIN_SPEED_CHECK);
            TTVideoEngine.setIntValue(1146, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_FILE_EXTEND_SIZE);

            TTVideoEngine.setStringValue(122, config.getExperiment().getPlayerTraceHost());

            if (PlayerSettingCenter.INSTANCE.getShouldLoadMDLV2()) {
                TTVideoEngine.setIntValue(33, 1);
            }
            TTVideoEngine.setIntValue(1150, PlayerSettingCenter.INSTANCE.getEnableIOManager());

            if (PlayerSettingCenter.INSTANCE.getEnableAlgoConfigCommonString()) {
                String commonString = PlayerSettingCenter.INSTANCE.getCommonJsonString();
                TTVideoEngine.setAlgorithmJson(31001, commonString);
            }

            if (PlayerSettingCenter.INSTANCE.getEnableAlgoConfigPlayLoadString()) {
                String commonString = PlayerSettingCenter.INSTANCE.getPlayLoadJsonString();
                TTVideoEngine.setAlgorithmJson(31004, commonString);
            }

            String smartString = PlayerSettingCenter.INSTANCE.getAlgoConfigSmartServicePackageUrl();
            if (!TextUtils.isEmpty(smartString)) {
                TTVideoEngine.setAlgorithmJson(31021, smartString);
            }

            if (!TextUtils.isEmpty(PlayerSettingCenter.INSTANCE.getPreloadAlgoTimeLabel())) {
                TTVideoEngine.setAlgorithmJson(31014, PlayerSettingCenter.INSTANCE.getPreloadAlgoTimeLabel());
            }

            if (!TextUtils.isEmpty(PlayerSettingCenter.INSTANCE.getPlayLoadAlgoTimeLabel())) {
                TTVideoEngine.setAlgorithmJson(31015, PlayerSettingCenter.INSTANCE.getPlayLoadAlgoTimeLabel());
            }

            if (!TextUtils.isEmpty(PlayerSettingCenter.INSTANCE.getRangeAlgoTimeLabel())) {
                TTVideoEngine.setAlgorithmJson(31016, PlayerSettingCenter.INSTANCE.getRangeAlgoTimeLabel());
            }

            if (!TextUtils.isEmpty(PlayerSettingCenter.INSTANCE.getPlayRangeAlgoConfigString())) {
                TTVideoEngine.setAlgorithmJson(31005, PlayerSettingCenter.INSTANCE.getPlayRangeAlgoConfigString());
            }

            if (!TextUtils.isEmpty(PlayerSettingCenter.INSTANCE.getPreloadAlgoConfigString())) {
                TTVideoEngine.setAlgorithmJson(31010, PlayerSettingCenter.INSTANCE.getPreloadAlgoConfigString());
            }

            TTVideoEngine.setIntValue(1009, config.getExperiment().PlayerAbMedialoaderEnableFileRingBuffer());
            TTVideoEngine.setIntValue(1010, config.getExperiment().PlayerAbMedialoaderEnableFileExtendBuffer());

            // When the experiment is 1, the switch is set and any map that updateDnsBackupIpMap
            // saved before init is applied now.
            if (config.getExperiment().PlayerAbMedialoaderEnableBackupDnsIPExp() == 1) {
                TTVideoEngine.setIntValue(104, 1);
                if (mDnsBackupIpMap != null) {
                    setDnsBackupIpMap(mDnsBackupIpMap);
                }
            } else {
                TTVideoEngine.setIntValue(104, 0);
            }

            TTVideoEngine.setIntValue(1001, config.getExperiment().PlayerAbMedialoaderEnablePreconneExp());
            TTVideoEngine.setIntValue(1002, config.getExperiment().PlayerAbMedialoaderPreconnectNumExp());

            TTVideoEngine.setIntValue(101, config.getExperiment().PlayerAbMedialoaderEnableTLSSessionReuseExp());

            TTVideoEngine.setIntValue(100, config.getExperiment().PlayerAbMedialoaderTLSVersionExp());

            TTVideoEngine.setIntValue(1111, config.getExperiment().PlayerAbMediaLoaderCheckPreloadLevelExp());

            TTVideoEngine.setIntValue(1118, config.getExperiment().PlayerAbMedialoaderLazyBufferPoolEnableExp());

            // p2p 相关关实验
            PlayerP2pExpUtils p2pExp = PlayerP2pExpUtils.INSTANCE;

            TTVideoEngine.setIntValue(99, p2pExp.p2pStragetyExpiredTime(config.getExperiment()));
            TTVideoEngine.setIntValue(96, p2pExp.p2pStragetyMinPlayNumber(config.getExperiment()));
            TTVideoEngine.setIntValue(98, p2pExp.p2pStragetyMaxBufferingTime(config.getExperiment()));
            TTVideoEngine.setIntValue(97, p2pExp.p2pStragetyMaxLeaveWaitTime(config.getExperiment()));
            TTVideoEngine.setIntValue(109, p2pExp.p2pStragetyMinNetSpeed(config.getExperiment()));
            TTVideoEngine.setIntValue(1110, p2pExp.p2pStragetyXyLibValue(config.getExperiment()));
            TTVideoEngine.setIntValue(1108, p2pExp.p2pStragetyEnableSyndns(config.getExperiment()));

            TTVideoEngine.setTTDNSServerHost(config.getExperiment().PlayerAbMedialoaderOwnDnsHostExp());
            TTVideoEngine.setIntValue(1114, config.getExperiment().PlayerAbMedialoaderHeaderDataMemCache());

            TTVideoEngine.setIntValue(1115, config.getExperiment().PlayerAbMedialoaderIpv6Num());
            TTVideoEngine.setIntValue(1116, config.getExperiment().PlayerAbMedialoaderIpv4Num());

            // get ApplicationContext from PlayerKit
            NetUtils.setApplicationContext(SimContext.getContext());

            // The app's OkHttp client is injected only when forcing is 1 and the net client really
            // returns an OkHttpClient.
            if (config.getExperiment().isEnginePreloaderForceUseOKHttp() == 1) {
                if (config.getNetClient().getOKHttp3Client() instanceof OkHttpClient) {
                    TTVideoEngine.setOkhttpCliet((OkHttpClient) config.getNetClient().getOKHttp3Client());
                }
            }

            TTVideoEngine.setIntValue(1119, config.getExperiment().EnginePreloaderTlsSessionTimeoutExperiment());

            TTVideoEngine.setIntValue(1112, 2);

            TTVideoEngine.setIntValue(31, config.getExperiment().isEnginePreloaderForceUseOKHttp());
            TTVideoEngine.setIntValue(1127, config.getExperiment().PlayerMdlLogEnableExperiment());

            TTVideoEngine.setIntValue(1128, config.getExperiment().EnginePreloaderNetSchedulerEnableExperiment());
            TTVideoEngine.setIntValue(1130, config.getExperiment().EnginePreloaderNetSchedulerBlockErrorCountExperiment());
            TTVideoEngine.setIntValue(1131, config.getExperiment().EnginePreloaderNetSchedulerBlockDurationExperiment());
            TTVideoEngine.setIntValue(1129, config.getExperiment().EnginePreloaderNetSchedulerBlockAllNetErrorExperiment());

            TTVideoEngine.setIntValue(21, config.getExperiment().EnableDownloaderLogExpErrorExperiment());

            // socket reuse 相关优化
            TTVideoEngine.setIntValue(1137, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_ENABLE_DYNAMIC_SOCKET_TIMEOUT);
            TTVideoEngine.setIntValue(1138, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_INITIAL_SOCKET_TIMEOUT);
            TTVideoEngine.setIntValue(1139, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_MAX_SOCKET_REUSE_NUM);
            TTVideoEngine.setIntValue(1141, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_DEFAULT_DNS_EXPIRED_TIME);
            TTVideoEngine.setIntValue(1140, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_FORCE_DNS_EXPIRED_TIME);
            TTVideoEngine.setLongValue(1142, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT64_P2P_STRAGETY_VALUE);

            TTVideoEngine.setIntValue(1117, config.forbidBypassCookie() ? 1 : 0);

            TTVideoEngine.setIntValue(1145, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_MAX_ALIVE_HOST_NUM);

            TTVideoEngine.setLongValue(1144, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_CONNECT_POOL_STRAGETY_VALUE);
            TTVideoEngine.setReportLogByEngine(config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_ENABLE_INNER_APPLOG, SimContext.getContext());
            TTVideoEngine.setIntValue(1148, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_INT_BLOCK_HOST_ERR_IP_COUNT);

            // Only non-empty string values for the two id keys and an Integer early-data value are
            // forwarded; values of other types in the map are ignored.
            Map map = config.getExperiment().getPreloaderExpModel().mKvMap;
            if (map != null) {
                if (map.get("DATALOADER_KEY_STR_VDP_ABTEST_ID") instanceof String && !TextUtils.isEmpty((String) map.get("DATALOADER_KEY_STR_VDP_ABTEST_ID"))) {
                    TTVideoEngine.setStringValue(1106, (String) map.get("DATALOADER_KEY_STR_VDP_ABTEST_ID"));
                }

                if (map.get("DATALOADER_KEY_STR_VDP_ABGROUP_ID") instanceof String && !TextUtils.isEmpty((String) map.get("DATALOADER_KEY_STR_VDP_ABGROUP_ID"))) {
                    TTVideoEngine.setStringValue(1107, (String) map.get("DATALOADER_KEY_STR_VDP_ABGROUP_ID"));
                }

                if (map.get("DATALOADER_KEY_INT_ENABLE_EARLY_DATA") instanceof Integer) {
                    TTVideoEngine.setIntValue(1160, (Integer) map.get("DATALOADER_KEY_INT_ENABLE_EARLY_DATA"));
                }
            }
            TTVideoEngine.setLongValue(1152, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_LONG_DOWNLOAD_MONITOR_TIME_INTERNAL);
            TTVideoEngine.setLongValue(1153, config.getExperiment().getPreloaderExpModel().DATALOADER_KEY_LONG_DOWNLOAD_MONITOR_MIN_LOAD_SIZE);
            TTVideoEngine.setStringValue(9010, config.getExperiment().getPreloaderExpModel().PLAYER_PRELOADER_STRATEGY_SOCKET);
            // 设置abr相关实验
            TTVideoEngine.setupSpeedPredictorInputType(config.getExperiment().getPreloaderExpModel().ABR_SPEED_PREDICT_INPUT_TYPE);
            // 网络策略单元设置
            EnginePreloaderConfig enginePreloaderConfig = null;
            // A throwing experiment getter is swallowed, and the default EnginePreloaderConfig is
            // used instead.
            try {
                enginePreloaderConfig = config.getExperiment().EnginePreloaderConfigExperiment();
            } catch (Throwable e) {
            }

            IAppConfig appConfig = (IAppConfig) InjectedConfigManager.getConfig(IAppConfig.class);
            // appConfig comes from the injector and is used only for the device score here.
            if (PlayerSettingCenter.getEnableSetDeviceScore()) {
                TTVideoEngine.setFloatValue(738, appConfig.getDeviceScore());
            }

            if (enginePreloaderConfig == null) {
                enginePreloaderConfig = new EnginePreloaderConfig();
            }

            //set datalodder externsdns parm
            TTVideoEngine.setIntValue(7, enginePreloaderConfig.enableExternDns);
            // set datalodder EnableSocketReuse parm;
            TTVideoEngine.setIntValue(8, enginePreloaderConfig.enableSocketReuse);
            // set datalodder enableSocketIdleTimeout parm;
            TTVideoEngine.setIntValue(9, enginePreloaderConfig.enableSocketIdleTimeout);

            // string_cache_path
            TTVideoEngine.setStringValue(0, cachePath);

            int preloadAudioFirst = config.getExperiment().PlayerAbDashPreloadAudioFirstExp() == 1 ? 1 : 0;
            TTVideoEngine.setIntValue(1113, preloadAudioFirst);

            boolean isEnableDetailedNotification = config.getExperiment().EnableDetailNotification();
            TTVideoEngine.setIntValue(200,  isEnableDetailedNotification ? 1 : 0);

            TTVideoEngine.setIntValue(1158, config.getExperiment().EngineEnableMaxFileMemCacheSizeExp());
            TTVideoEngine.setIntValue(1159, config.getExperiment().EngineEnableMaxFileMemCacheNumExp());

            // Key 1506 is written again near the end of init, with getMDLUA1.
            TTVideoEngine.setStringValue(1506, String.valueOf(SimContext.appConfig().getAppID()));

            // initApplicationContext
            AVMDLDataLoader.initApplicationContext(SimContext.getContext());

            // Cache directories are registered here, before startDataLoader runs further down.
            initCacheInfo();
            // Receives data-loader callbacks. Progress reports drive the done or error decision
            // for tracked keys, CDN logs are linked to source ids, and notify events feed speed
            // and IO statistics on the main thread.
            TTVideoEngine.setDataLoaderListener(new DataLoaderListener() {

                public static int printLogD(String tag, String msg) {
                    return LogLancet.printLog(Level.D, tag, msg);
                }

                public static int printLogI(String tag, String msg) {
                    return LogLancet.printLog(Level.I, tag, msg);
                }

                // Prefers the task key. If that key is not a tracked preload key, the video id is
                // tried, so a task tracked under its video id is still found. An untracked pair
                // returns the original key, which may be null.
                private String getPreloadKey(DataLoaderHelper.DataLoaderTaskProgressInfo info) {
                    String key = info.mKey;
                    Integer keySize = key != null ? preloadingSizeCache.get(key) : null;
                    if (keySize == null && info.mVideoId != null) {
                        keySize = preloadingSizeCache.get(info.mVideoId);
                        if (keySize != null) {
                            key = info.mVideoId;
                        }
                    }
                    return key;
                }

                private void notifyDownloadProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info, long mediaSize, long cacheSizeFromZero) {
                    Iterator iterator = downloadProgressListeners.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<IDownloadProgressListener> listenerRef = (WeakReference) iterator.next();
                        IDownloadProgressListener listener = (IDownloadProgressListener) listenerRef.get();
                        if (listener != null) {
                            listener.onDownloadProgress(info.mKey, mediaSize, cacheSizeFromZero);
                        }
                    }
                }

                // Source id of the tracked model, used only in log lines.
                private String toSourceId(String key) {
                    if (key == null) {
                        return null;
                    }
                    SimVideoUrlModel model = preloadingModelCache.get(key);
                    return model == null ? null : model.getSourceId();
                }

                @Override
                public String apiStringForFetchVideoModel(Map<String, String> stringStringMap, String s, Resolution resolution) {
                    return null;
                }

                @Override
                public String authStringForFetchVideoModel(String s, Resolution resolution) {
                    return null;
                }

                // Reports loader errors to VideoLog, the monitor and the event bus, but only while
                // the redundant-monitor switch is off. The message is cut to its first 1500
                // characters.
                @Override
                public void dataLoaderError(String s, int i, com.ss.ttvideoengine.utils.Error error) {
                    if (PlayerSettingCenter.getDisableRedundantMonitor()) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject();
                        json.put("video_cache_error_code", error.code);

                        String msg = error.description;
                        if (msg.length() > 1500) {
                            msg = msg.substring(0, 1500);
                        }
                        json.put("video_cache_msg", msg);
                        VideoLog.addLog(s, error.code, json.toString());
                        SimContext.monitor().monitorCommonLog("video_cache_error_report", json);
                        SimContext.event().onEvent("VIDEO_CACHE_LOG_ERROR_EVENT_KEY", json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public String getCheckSumInfo(String uri) {
                    String checksum = SessionManager.getInstance().getCheckSum(uri);
                    return checksum;
                }

                // Headers come from the app's net client for each URL and are copied into a new
                // HashMap. A null or empty map, or the restore-test setting, yields null.
                @Override
                public HashMap<String, String> getCustomHttpHeaders(String url) {
                    HashMap headers;
                    if (PlayerSettingCenter.INSTANCE.getPLAY_AUTH_VERIFY_RESTORE_FOR_TEST()) {
                        printLogD("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> null\uff0c because restore test");
                        return null;
                    } else {
                        Map build = config.getNetClient().getRequestHeader(url);
                        if (build != null && !build.isEmpty()) {
                            headers = new HashMap(build);
                            printLogD("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> " + headers.size());
                            return headers;
                        } else {
                            printLogD("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> null");
                            return null;
                        }
                    }
                }

                @Override
                public boolean loadLibrary(String s) {
                    return config.getVideoCachePlugin().loadLib(s);
                }

                @Override
                public void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress info) {
                    if (info == null) {
                        return;
                    }
                    printLogI("EngineP-onLoadProgress", "id:" + info.mVideoId + "; taskType: " + info.mTaskType + ";" + info.getTotalCacheSize());
                }

                @Override
                public void onLogInfo(int what, String msg, JSONObject jsonObject) {

                    Logger.INSTANCE.d("EnginePreloader", "onLogInfo what:" + what + ", logType:" + msg + ", log:" + jsonObject);

                    // The current session id is added to the JSON before logging and recording;
                    // any failure is printed and ignored.
                    try {
                        String sessionId = config.getAppLog().getCurrentSessionId();
                        if (jsonObject != null && !TextUtils.isEmpty(sessionId)) {
                            jsonObject.put("session_id", sessionId);
                        }
                        if (SimContext.aLog().isEnabled() && jsonObject != null) {
                            SimContext.aLog().e(msg, jsonObject.toString());
                        }
                        config.getAppLog().recordMiscLog(SimContext.getContext(), msg, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The gate is the opposite of dataLoaderError's: this path forwards only while the
                // redundant-monitor switch is on, so at any time only one of the two reports.
                @Override
                public void onLogInfoToMonitor(int what, String logType, JSONObject json) {
                    if (!PlayerSettingCenter.getDisableRedundantMonitor()) {
                        return;
                    }
                    SimContext.monitor().monitorCommonLog(logType, json);
                }

                @Override
                public void onMultiNetworkSwitch(String from, String to) {
                }

                @Override
                public void onNotify(int what, long param, long param1, String info) {
                    Logger.INSTANCE.d("EnginePreloader", "onNotify what:" + what + ", code:" + param + ", param:" + param1 + ", info:" + info);
                    // Notify code 30 carries the string that doSpeedUpAfterTaskOpen parses; it
                    // runs on the executor, off the callback thread.
                    if (what == 30) {
                        SimContext.getExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                doSpeedUpAfterTaskOpen(info);
                            }
                        });
                    }


                    // For code 2 with the play-end setting on, the raw values go to
                    // DownloadInfoManager and to live listeners, on the callback thread.
                    if (what == 2) {
                        if (PlayerSettingCenter.INSTANCE.getEnableAddSpeedInfoIntoPlayEnd()) {
                            DownloadInfoManager.getInstance().addDownloadInfo(param, param1, info);
                            for (WeakReference dataLoaderListener : downloadProgressListeners) {
                                IDownloadProgressListener listener = (IDownloadProgressListener) dataLoaderListener.get();
                                if (listener != null) {
                                    listener.onLogInfoEvent(param, param1, info);
                                }
                            }
                        }

                    }

                    // Speed and IO bookkeeping is posted to the main thread for every code. Code 2
                    // feeds the network speed and code 20 the IO totals, while
                    // monitorRealtimeSpeedAndTraffic sees every code.
                    SimContext.getMainHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            monitorRealtimeSpeedAndTraffic(what, param, param1);

                            if (what == 2) {
                                reportNetworkSpeed(param, param1);
                            } else if (what == 20) {
                                reportIOSpeed(param, param1);
                            }
                        }
                    });

                }

                @Override
                @Deprecated
                public void onNotifyCDNLog(DataLoaderCDNLog dataLoaderCDNLog) {
                }

                @Override
                public void onNotifyCDNLog(JSONObject log) {
                    logD("onNotifyCDNLog log:" + log);
                    if (log != null) {

                        // Marks the log as type 1 and wraps it in a RequestInfo; logs without a
                        // key are not stored. A known source id gets its CDN IP and final URL
                        // reported.
                        CDNLog cdnLog = SimUtils.fromJson(log.toString(), CDNLog.class);
                        cdnLog.type = 1;
                        RequestInfo info = new RequestInfo(cdnLog);
                        if (!TextUtils.isEmpty(info.getKey())) {
                            String sourceId = keySourceIdMap.get(info.getKey());
                            logD("onNotifyCDNLog sourceId:" + sourceId + ", key:" + info.getKey());
                            if (!TextUtils.isEmpty(sourceId)) {
                                com.ss.android.ugc.aweme.playereventreporter.VideoInfo videoInfo = new com.ss.android.ugc.aweme.playereventreporter.VideoInfo();
                                videoInfo.setUrl(info.getFinalUrl());
                                config.getPlayerEventReportService().reportCdnIP(sourceId, info.getRemoteIp());
                                logD("onNotifyCDNLog sourceId:" + sourceId + ", url:" + info.getFinalUrl() + ", ip:" + info.getRemoteIp());
                                config.getPlayerEventReportService().reportUpdateVideoInfo(sourceId, videoInfo);
                            }
                            // The outer map drops its oldest key once it holds more than 15 keys.
                            // The per-key lists are copy-on-write lists that only ever grow.
                            List requestInfoList = (List) requestInfoListMap.get(info.getKey());
                            // New keys get a copy-on-write list, so getRequestInfoList can copy it
                            // while callbacks append to it.
                            if (requestInfoList == null && !TextUtils.isEmpty(info.getKey())) {
                                List requestInfos = new CopyOnWriteArrayList<>();
                                requestInfoListMap.put(info.getKey(), requestInfos);
                                requestInfoList = requestInfos;
                            }

                            if (requestInfoList != null) {
                                requestInfoList.add(info);
                            }
                            config.getPlayerEventReportService().addRequestInfo(info.getKey(), info);
                        }
                    }
                }

                @Override
                public void onStartComplete() {
                }

                // Decides the outcome of a tracked preload. Sizes are stored under the raw task
                // key. Then the first report for a key with a recorded wanted size decides the
                // outcome: if the file is not complete and less than the wanted size is cached, it
                // is an error, otherwise it is done. Examples: wanted 800000 with 300000 of
                // 5000000 cached gives an error; 800000 cached gives done; a 400000-byte file
                // fully cached gives done although 800000 was wanted. Untracked keys only update
                // sizes and notify listeners.
                @Override
                public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info) {
                    logD("onTaskProgress: type " + info.mTaskType + ", key " + info.mKey + ", videoId " + info.mVideoId + ", resolution " + info.mResolution
                        + ", media size:" + info.mMediaSize + ", cacheSize:" + info.mCacheSizeFromZero);
                    String key = this.getPreloadKey(info);
                    long mediaSize = info.mMediaSize;
                    long cacheSizeFromZero = info.mCacheSizeFromZero;
                    String sourceIdFromKey = this.toSourceId(key);
                    logD("onTaskProgress:" + (sourceIdFromKey == null || sourceIdFromKey.isEmpty() ? key : sourceIdFromKey) + ", " + key + ", media size:" + mediaSize + ", cacheSize:" + cacheSizeFromZero);

                    if (key == null) {
                        return;
                    }

                    // With interception on, a report that repeats the stored sizes returns early,
                    // skipping both the done or error check and the listener notification.
                    if (mInterceptOnTaskProgressCallback) {
                        PreloadInfo value = info.mKey == null ? null : cacheSizeMap.get(info.mKey);
                        if (value != null && value.getHasCacheSize() == cacheSizeFromZero && value.getFileSize() == mediaSize) {
                            return;
                        }
                    }

                    logD("execute taskProgress:" + (sourceIdFromKey == null || sourceIdFromKey.isEmpty() ? key : sourceIdFromKey) + ", " + key + ", media size:" + mediaSize + ", cacheSize:" + cacheSizeFromZero);
                    if (info.mKey != null) {
                        cacheSizeMap.put(info.mKey, new PreloadInfo(mediaSize, cacheSizeFromZero));
                    }

                    Integer needPreloadSize = preloadingSizeCache.get(key);
                    if (SimContext.appConfig().isDebug()) {
                        printLogD("EnginePreloader", "needPreloadSize: " + needPreloadSize + ", key: " + key + ", preloadingSizeCache: " + preloadingSizeCache.toString());
                    }

                    boolean completed = mediaSize == cacheSizeFromZero && mediaSize > 0;

                    boolean var = needPreloadSize != null && needPreloadSize > cacheSizeFromZero;
                    if (needPreloadSize != null) {
                        if (!completed && var) {
                            onPreloadError(key);
                        } else {
                            onPreloadDone(key);
                        }
                    }
                    // Listeners always get the raw task key, even when the preload key fell back
                    // to the video id.
                    SimContext.getMainHandler().post(() -> notifyDownloadProgress(info, mediaSize, cacheSizeFromZero));
                }


            });// end setDataLoaderListener

            // URL fetching for the loader is delegated to the engine's FetcherMaker.
            AVMDLURLFetcherBridge.setFetcherMaker(new FetcherMaker());

            // With the experiment on, the DNS parser builds its network client from the app's net
            // client, which is looked up on each call.
            if (config.getExperiment().EnableTTnetClientInject()) {
                AVMDLDNSParser.setClientMaker(new AVMDLNetClientMakerImpl(new AVMDLNetClientMakerImpl.INetClientApi() {
                    @Override
                    public INetClient getNetClient() {
                        return config.getNetClient();
                    }
                }));
            }

            // App info is sent before the data loader starts; initAppInfo itself runs only once.
            initAppInfo();

            // Supplies the average speed in KB/s to the strategy center, or 0 without a speed
            // manager. The bitrate and media-info queries all return null, which leaves those
            // choices to the engine.
            TTVideoEngine.setStrategyStateSupplier(new IStrategyStateSupplier() {
                @Override
                public double getNetworkSpeed() {
                    if (config.getSpeedManager() != null) {
                        return config.getSpeedManager().getAverageSpeedInKBps();
                    } else {
                        return 0;
                    }
                }

                @Override
                public Map selectBitrate(StrategyMediaParam strategyMediaParam) {
                    return null;
                }

                @Override
                public Map<String, Integer> selectBitrate(String s, int i) {
                    return null;
                }

                @Override
                public Map<String, Object> mediaInfo(String s) {
                    return null;
                }
            });
            TTVideoEngine.setPortraitService(new StrategyCenterPortraitServiceImpl(config.getPortraitService()));
            // V3 turns on the scene and priority-item entry points and installs a strategy-event
            // listener that forwards events to live download listeners on the main thread.
            mUseV3Preload = config.isPreloadV3Enabled();
            if (mUseV3Preload) {
                printLogD("preload_v2", "config preload v3");
                TTVideoEngine.setIntValue(12, 200);
                TTVideoEngine.setProbeType(1);
                TTVideoEngine.setPlayTaskProgress(1.0f);
                TTVideoEngine.setStrategyEventListener(new IStrategyEventListener() {
                    @Override
                    public void onEvent(String mediaId, int key, int value, String info) {
                        SimContext.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                for (WeakReference dataLoaderListener : downloadProgressListeners) {
                                    if (dataLoaderListener.get() != null) {
                                        ((IDownloadProgressListener) dataLoaderListener.get()).onStrategyEvent(mediaId, key, value, info);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onCustomEvent(String category, String name, JSONObject info) {
                    }

                });
            }

            TTVideoEngine.setStringValue(1506, config.getExperiment().getMDLUA1());
            setStaticOptions();


            if (config.getSensitiveSceneTransmitter() != null) {
                TTVideoEngineUtils.setSensitiveScene(config.getSensitiveSceneTransmitter().getSensitiveScene());
            }

            String extraOpt = config.getExperiment().getDataLoaderMdlExtensionOpts();
            if (!TextUtils.isEmpty(extraOpt)) {
                TTVideoEngine.setStringValue(1500, extraOpt);
            }
            // The module JSON is parsed after it has been passed to the engine, so malformed JSON
            // throws into the outer catch and leaves mIsInited false.
            String moduleConfigJsonString = config.getExperiment().getModuleConfigJsonString();
            if (!TextUtils.isEmpty(moduleConfigJsonString)) {
                TTVideoEngine.setAlgorithmJson(31008, moduleConfigJsonString);
                printLogD("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_MODULE_CONFIG " + moduleConfigJsonString);
                JSONObject moduleConfigJSONObject = new JSONObject(moduleConfigJsonString);
            }

            // The gear strategy JSON gets a cache_check child holding the bitrate switch threshold
            // and is wrapped as vod_strategy_select_bitrate before it is passed on.
            String gearStrategyJsonString = config.getExperiment().getGearStrategyJsonString();
            if (!TextUtils.isEmpty(gearStrategyJsonString)) {
                JSONObject jsonObject = new JSONObject(gearStrategyJsonString);

                JSONObject cacheCheckChildJson = new JSONObject();
                cacheCheckChildJson.put("bitrate_switch_threshold", config.getExperiment().getBitrateSwitchThreshold());

                jsonObject.put("cache_check", cacheCheckChildJson);
                JSONObject settingJsonObject = new JSONObject();
                settingJsonObject.put("vod_strategy_select_bitrate", jsonObject);
                printLogD("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_GEAR_STRATEGY " + settingJsonObject.toString());
                TTVideoEngine.setAlgorithmJson(31006, settingJsonObject.toString());
            }

            String bandwidthConfigString = config.getExperiment().getBandWidthJsonString();
            if (!TextUtils.isEmpty(bandwidthConfigString)) {
                JSONObject jsonObject = new JSONObject(bandwidthConfigString);
                // getJSONObject throws when vod_strategy_bandwidth is missing, and the exception
                // lands in the outer catch. When the child is present and the queue size is
                // positive, its queue_capacity is overwritten with the same size given to the
                // speed manager.
                JSONObject localSinglechild = jsonObject.getJSONObject("vod_strategy_bandwidth");
                if (localSinglechild != null && queueSize > 0) {
                    localSinglechild.put("queue_capacity", queueSize);
                }
                TTVideoEngine.setAlgorithmJson(31007, jsonObject.toString());
                printLogD("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_BANDWIDTH " + bandwidthConfigString);
            }
            //init the network rtt properties
            if (PlayerSettingCenter.INSTANCE.getEnableNetworkQualityDetect()) {
                // RTT and network type are read from config on every call.
                TTVideoEngine.setNetworkRTTLevelListener(new networkRTTLevelListener() {
                    @Override
                    public int getNetworkRTTMs() {
                        return config.getNetworkRttMs();
                    }

                    @Override
                    public int onNetworkLog() {
                        return config.getNetworkType();
                    }
                });
            }

            TTVideoEngineLog.turnOn(1, config.getExperiment().PlayerAbEnableDebugLogExp());
            SimRadar.keyScan("EnginePreloader", "TTVideoEngine#startDataLoader");
            // Starts the loader after every option and listener above is in place; the detailed
            // loader-event listener is attached only after the start.
            TTVideoEngine.startDataLoader(SimContext.getContext());
            if (isEnableDetailedNotification) {
                TTVideoEngine.setLoaderEventListener(mLoaderEventListener);
            }
            startSpeedPrediction();

            // Reached only when every step above ran without throwing.
            mIsInited = true;
        } catch (Throwable e) {
            mIsIniting = false;
            SimRadar.errorScan("EnginePreloader", "checkInit-catch", new StartFailed(e));
            SimRadar.analyzer().postTag(null, "SF-MediaLoaderError");
            SimContext.monitor().ensureNotReachHere(e, "checkInit fail.");
            // Debug builds rethrow; mIsIniting is already false by this point.
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
        }
        mIsIniting = false;

        printLogI("EnginePreloader", "checkInit: end");

        SimRadar.keyScan("EnginePreloader", "checkInit-end");
        SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").end();
        return mIsInited;

    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public IVideoPreloadManager.Type getType() {
        return IVideoPreloadManager.Type.MediaLoader;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getNetworkLibName() {
        return "engine";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public PreloadIOReadTimeInfo getPreloadIoReadTimeInfo(SimVideoUrlModel simVideoUrlModel) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public PreloadIOReadTimeInfo getTotalPreloadIoReadTimeInfo() {
        return this.mPreloadIOReadTimeInfo;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public List<SingleTimeDownloadInfo> getSingleTimeDownloadList(SimVideoUrlModel simVideoUrlModel) {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public double getRealtimeNetworkSpeedInBps() {
        return this.mRealtimeNetworkSpeedInBps;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getTotalDownloadBytes() {
        return this.mTotalDownloadBytes;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getPreloadedSize(SimBitRate simBitRate, boolean isDash) {
        if (simBitRate == null) {
            return 0;
        }
        // DASH sizes are looked up by the play address's file hash and are 0 when there is no
        // hash; non-DASH sizes are looked up by the URL key.
        return isDash ? (simBitRate.getPlayAddr() == null || TextUtils.isEmpty(simBitRate.getPlayAddr().getFileHash())) ? 0 : getMediaLoaderCacheFileSizeForDash(simBitRate.getPlayAddr().getFileHash()) : getPreloadedSize(simBitRate.getUrlKey());
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getPreloadedSize(String urlKey) {
        if (DataLoaderHelper.getDataLoader() != null) {
            return getMediaLoaderCacheFileSize(urlKey);
        }
        return 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getVideoSize(SimBitRate simBitRate, boolean isDash) {
        // Returns the full media size known to the data loader, not the cached bytes, and 0 when
        // there is no info.
        if (isDash) {
            SimUrlModel playAddr = simBitRate.getPlayAddr();
            if (playAddr == null || TextUtils.isEmpty(simBitRate.getPlayAddr().getFileHash())) {
                return 0L;
            }
            DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(simBitRate.getPlayAddr().getFileHash());
            return cacheFileInfo != null ? cacheFileInfo.mMediaSize : 0L;
        }
        return getVideoSize(simBitRate.getUrlKey());
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getVideoSize(String urlKey) {
        DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(urlKey);
        return cacheFileInfo != null ? cacheFileInfo.mMediaSize : 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getDashSize(SimVideoUrlModel simVideoUrlModel) {
        // Stays -1 unless select-as-MP4 DASH bitrates exist and both file infos are found; then it
        // is the sum of the two media sizes.
        long size = -1;
        if (simVideoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            SimBitRate hitDashVideoBitrate = simVideoUrlModel.getHitDashVideoBitrate();
            SimAudioBitrate hitDashAudioBitrate = simVideoUrlModel.getHitDashAudioBitrate();
            String videoFileHash = (hitDashVideoBitrate == null || hitDashVideoBitrate.getPlayAddr() == null) ? "" : hitDashVideoBitrate.getPlayAddr().getFileHash();
            String audioFileHash = (hitDashAudioBitrate == null || hitDashAudioBitrate.getAudioMeta() == null) ? "" : hitDashAudioBitrate.getAudioMeta().getFileHash();
            DataLoaderHelper.DataLoaderCacheFileInfo audioCacheInfo = null;
            DataLoaderHelper.DataLoaderCacheFileInfo videoCacheInfo = null;
            if (!(TextUtils.isEmpty(videoFileHash) && TextUtils.isEmpty(audioFileHash))) {
                videoCacheInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(videoFileHash);
                audioCacheInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(audioFileHash);
            }
            if (videoCacheInfo != null && audioCacheInfo != null) {
                size = videoCacheInfo.mMediaSize + audioCacheInfo.mMediaSize;
            }
        }
        return size;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getContinueCacheSize(SimVideoUrlModel simVideoUrlModel, int cacheSize, long timeout) {
        if (simVideoUrlModel == null) {
            return 0L;
        }
        simVideoUrlModel.getBitRatedRatioUri();
        TextUtils.isEmpty(simVideoUrlModel.getDashVideoId());
        return 0L;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public RequestInfo getRequestInfo(SimVideoUrlModel simVideoUrlModel) {
        List<RequestInfo> list;
        // DASH models are keyed by DASH video id, other models by bitrate URL key; the newest
        // RequestInfo is the last element of the list.
        String bitRatedRatioUri = TextUtils.isEmpty(simVideoUrlModel.getDashVideoId()) ? simVideoUrlModel.getBitRatedRatioUri() : simVideoUrlModel.getDashVideoId();
        if (!TextUtils.isEmpty(bitRatedRatioUri) && this.requestInfoListMap.containsKey(bitRatedRatioUri) && (list = this.requestInfoListMap.get(bitRatedRatioUri)) != null && list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    // Returns a copy, so callers cannot change the stored list. In debug builds, or with the
    // CDN-log experiment on, getCDNLog is called until it returns null, and each log is appended
    // to the copy only; none is written back to requestInfoListMap.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public List<RequestInfo> getRequestInfoList(SimVideoUrlModel simVideoUrlModel) {
        String bitRatedRatioUri = TextUtils.isEmpty(simVideoUrlModel.getDashVideoId()) ? simVideoUrlModel.getBitRatedRatioUri() : simVideoUrlModel.getDashVideoId();
        List<RequestInfo> list = this.requestInfoListMap.get(bitRatedRatioUri);
        List<RequestInfo> requestInfos = list == null ? null : new ArrayList<>(list);
        if (SimContext.appConfig().isDebug() || this.config.getExperiment().EnableGetCDNLogExperiment()) {
            // Drain the CDN logs the data loader has for this key
            while (true) {
                JSONObject cdnLogJson = DataLoaderHelper.getDataLoader().getCDNLog(bitRatedRatioUri);
                logD("getRequestInfoList getCDNLog loop :" + cdnLogJson);
                if (cdnLogJson == null) {
                    break;
                }
                CDNLog cdnLog = SimUtils.fromJson(cdnLogJson.toString(), CDNLog.class);
                cdnLog.type = 1;
                RequestInfo requestInfo = new RequestInfo(cdnLog);
                if (requestInfos == null) {
                    requestInfos = new ArrayList<>();
                }
                requestInfos.add(requestInfo);
            }
        }
        return requestInfos;
    }

    // Sends device, app and screen info to the engine once, then stores the engine's app session
    // id as a custom log header.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void initAppInfo() {
        if (this.hasInitAppInfo) {
            return;
        }
        HashMap appInfo = new HashMap();
        appInfo.put("deviceid", PreloaderConfig.getInstance().get().getAppLog().getServerDeviceId());
        appInfo.put("appname", SimContext.appConfig().getAppName());
        appInfo.put("appid", SimContext.appConfig().getAppID());
        appInfo.put("appversion", SimContext.appConfig().getAppVersion());
        appInfo.put("screen_width", ScreenUtils.getScreenWidth(SimContext.getContext()));
        appInfo.put("screen_height", ScreenUtils.getScreenHeight(SimContext.getContext()));
        TTVideoEngine.setAppInfo(SimContext.getContext(), appInfo);
        PreloaderConfig.getInstance().get().getAppLog().setCustomHeader("app_session_id_vcloud", TTVideoEngine.getAppSessionID());
        this.hasInitAppInfo = true;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getCachePath(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            return "";
        }
        // Looks up by bitrate URL key only, and returns an empty string rather than null when
        // nothing is cached.
        DataLoaderHelper.DataLoaderCacheFileInfo cacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(simVideoUrlModel.getBitRatedRatioUri());
        return cacheFileInfo != null ? cacheFileInfo.mLocalFilePath : "";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public long getDownloadCountByVid(String vid) {
        // An empty vid returns -1 without querying the loader.
        long downloadCountByVid = !TextUtils.isEmpty(vid) ? DataLoaderHelper.getDataLoader().getDownloadCountByVid(vid) : -1L;
        printLogI("EnginePreloader", "getDownloadCountByVid ,vid = " + vid + ", downloadCount = " + downloadCountByVid);
        return downloadCountByVid;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public File getCacheFile() {
        return this.mCacheFile;
    }

    // The key comes from the memoized URL selection. Without a selection nothing is removed, and
    // engine errors are ignored.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCache(SimVideoUrlModel simVideoUrlModel) {
        VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(simVideoUrlModel);
        if (videoProcessedUrl == null) {
            return;
        }
        try {
            TTVideoEngine.removeCacheFile(videoProcessedUrl.key);
        } catch (Exception ignored) {
        }
    }

    // The scene id is recorded for makeCurrentScene's check only while the maintain-valid-scenes
    // setting is on; the engine gets the scene either way.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void createScene(String sceneId, String configJson) {
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.add(sceneId);
            printLogD("initVCStrategy", "createScene add sceneId: " + sceneId);
        }
        PreloadScene preloadScene = new PreloadScene(sceneId);
        preloadScene.setConfigJsonString(configJson);
        printLogD("createScene", "createScene PreloadScene = " + preloadScene.toJsonString());
        PreloadConfig.share().createScene(preloadScene);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void createSceneWithBriefId(String sceneId, String briefSceneId, String configJson) {
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.add(sceneId);
            printLogD("initVCStrategy", "createSceneWithBriefId add sceneId: " + sceneId);
        }
        PreloadScene preloadScene = new PreloadScene(sceneId);
        preloadScene.mBriefSceneId = briefSceneId;
        preloadScene.setConfigJsonString(configJson);
        printLogD("createScene", "createSceneWithBriefId PreloadScene = " + preloadScene.toJsonString());
        PreloadConfig.share().createScene(preloadScene);
    }

    // Drops the scene from the valid set and discards any parked medias, then destroys it in
    // SceneManager and the engine.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void destroyScene(String sceneId) {
        if (PlayerSettingCenter.INSTANCE.getMaintainValidScenes()) {
            this.validSceneIdSet.remove(sceneId);
            printLogD("initVCStrategy", "remove sceneId: " + sceneId);
        }
        if (PlayerSettingCenter.INSTANCE.getFixAddMediasTiming()) {
            printLogD("initVCStrategy", "storedPreloadMediasMap remove: " + sceneId);
            this.storedPreloadMediasMap.remove(sceneId);
        }
        SceneManager.getInstance().destroyScene(sceneId);
        PreloadConfig.share().destroyScene(sceneId);
    }

    // Error code 2 is sent for a null model and code 3 for a DASH model; otherwise the key comes
    // from URL selection. A missing processor gives an empty key, which the string overload turns
    // into error 2.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void copyCache(SimVideoUrlModel simVideoUrlModel, String destPath, boolean z, boolean z2, final ICopyCacheListener iCopyCacheListener) {
        if (simVideoUrlModel == null) {
            notifyCopyError(2, iCopyCacheListener);
        } else if (!TextUtils.isEmpty(simVideoUrlModel.getDashVideoModelStr())) {
            notifyCopyError(3, iCopyCacheListener);
        } else {
            copyCache(this.config.createVideoUrlProcessor() == null ? "" : this.config.createVideoUrlProcessor().selectUrl(simVideoUrlModel, Config.getInstance().getPlayerType(), false).key, destPath, z, z2, iCopyCacheListener);
        }
    }

    // Copies the cached file for the key to destPath through the engine. Completion and file-info
    // callbacks are forwarded to the listener when it is not null, and the two boolean flags pass
    // straight into CopyCacheItem.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void copyCache(String key, String destPath, boolean z, boolean z2, final ICopyCacheListener iCopyCacheListener) {
        if (TextUtils.isEmpty(key)) {
            notifyCopyError(2, iCopyCacheListener);
        } else {
            TTVideoEngine.copyDataLoaderCache(new CopyCacheItem(key, destPath, z, z2, new CopyCacheListener() {

                private int logI(String tag, String msg) {
                    return LogLancet.printLog(Level.I, tag, msg);
                }

                @Override // com.ss.ttvideoengine.cache.CopyCacheListener
                public void onCopyComplete(boolean success, int code, String msg) {
                    if (iCopyCacheListener != null) {
                        iCopyCacheListener.onCopyComplete(success, code, msg);
                    }
                    logI("EnginePreloader", "onCopyComplete: " + success + ";" + code + ";" + msg);
                }

                @Override // com.ss.ttvideoengine.cache.CopyCacheListener
                public void onFileInfo(DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo) {
                    if (iCopyCacheListener != null && dataLoaderCacheInfo != null) {
                        iCopyCacheListener.onFileInfo(dataLoaderCacheInfo.mMediaSize, dataLoaderCacheInfo.mCacheSizeFromZero, dataLoaderCacheInfo.mLocalFilePath);
                        logI("EnginePreloader", "onFileInfo: " + dataLoaderCacheInfo.mMediaSize + ";" + dataLoaderCacheInfo.mCacheSizeFromZero + ";" + dataLoaderCacheInfo.mLocalFilePath);
                    }
                }
            }));
        }
    }

    // Resolves a cache directory under the files top dir for path type 1 and under the cache top
    // dir otherwise. A plain file at that path is deleted and the directory is created, so the
    // returned path exists unless creation failed. A null dir or an empty name gives null.
    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public String getCacheDirPath(ExCacheDir exCacheDir) {
        File file;
        if (exCacheDir == null || TextUtils.isEmpty(exCacheDir.getCacheDir())) {
            return null;
        }
        if (PreloaderUtils.getCachePathType(exCacheDir) == 1) {
            printLogD("getCacheDirPath", "use file cache top dir, child dir = " + exCacheDir.getCacheDir());
            file = new File(getFileCacheTopDir(), exCacheDir.getCacheDir());
        } else {
            file = new File(getCacheTopDir(), exCacheDir.getCacheDir());
        }
        if (!file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCache() {
        DataLoaderHelper.getDataLoader().clearAllCaches();
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearCacheByForce() {
        DataLoaderHelper.getDataLoader().clearAllCaches(true);
    }

    @Override // com.ss.android.ugc.aweme.video.preload.IPreloader
    public void clearNetInfoCache() {
        printLogD("EnginePreloader", "clearNetInfoCache");
        DataLoaderHelper.getDataLoader().clearNetinfoCache();
    }


    @Override
    public boolean isInited() {
        return mIsInited;
    }

    @Override
    public boolean isSupportDash() {
        return true;
    }

    // Maps the proxied URL to the model's source id so CDN logs can be attributed to the video.
    @Override
    public void onProxyUrl(SimVideoUrlModel model, String url) {
        if (model != null) {
            putKeySourceIDMapping(url, model.getSourceId());
        }
    }

    // These overloads delegate to PreloaderActions and pass it this instance.
    @Override
    public boolean preload(SimVideoUrlModel model, int preloadSize) {
        return PreloaderActions.preloadModelWithPriority(this, model, preloadSize);
    }

    @Override
    public boolean preload(SimVideoUrlModel model) {
        return PreloaderActions.preloadModel(this, model);
    }

    // Reports whether any bytes are cached. With the hit-bitrate setting on, a missing hit bitrate
    // or DASH bitrate is filled in on the model itself from memoized selection, so this query
    // changes its argument. DASH models then use the DASH size. Other models check the callback
    // map, then the new cache method, and finally whether the data loader has any info for the
    // key.
    @Override
    public boolean isCache(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        if (videoUrlModel.getHitBitrate() == null && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
            VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(videoUrlModel);
            if (videoUrlModel.getHitBitrate() == null && videoProcessedUrl != null && videoProcessedUrl.bitRate != null) {
                videoUrlModel.setHitBitrate(videoProcessedUrl.bitRate);
            }
        }

        if (videoUrlModel.getHitDashVideoBitrate() == null || videoUrlModel.getHitDashAudioBitrate() == null) {
            if (videoUrlModel.hasDashBitrateAndSelectAsMp4() && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
                DashBitateSelectResult selectResult = getDashBitrateSelectResult(videoUrlModel);
                if (selectResult != null) {
                    if (videoUrlModel.getHitDashVideoBitrate() == null) {
                        videoUrlModel.setHitDashVideoBitrate(selectResult.videoBitrate);
                    }
                    if (videoUrlModel.getHitDashAudioBitrate() == null) {
                        videoUrlModel.setHitDashAudioBitrate(selectResult.audioBitrate);
                    }
                }
            }
        }

        String cacheSizeKey = videoUrlModel.getBitRatedRatioUri();

        if (!TextUtils.isEmpty(videoUrlModel.getDashVideoId())) {
            return getMediaLoaderCacheFileSizeForDash(videoUrlModel) > 0;
        }

        DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = null;
        PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
        // Unlike getMediaLoaderCacheFileSize, the new-cache-method experiment also routes through
        // the callback map here, and an empty key returns false on this path.
        if (playerSettingCenter.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().enableUseNewGetCacheMethod()) {
            if (!TextUtils.isEmpty(cacheSizeKey)) {
                PreloadInfo preloadInfo = this.cacheSizeMap.get(cacheSizeKey);
                if (preloadInfo != null) {
                    return preloadInfo.getHasCacheSize() > 0;
                }
                if (playerSettingCenter.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            } else {
                return false;
            }
        }

        if (playerSettingCenter.getEnableUseNewGetCacheMethod()) {
            return getMediaLoaderCacheFileSize(cacheSizeKey) > 0;
        }

        // On the main thread the lookup may be bounded by a lock timeout
        if (playerSettingCenter.isUseTryLockForCacheInfo() && Looper.myLooper() == Looper.getMainLooper()) {
            mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfoByTimeOut(cacheSizeKey, playerSettingCenter.getTryLockTimeoutForCacheInfo(), TimeUnit.MILLISECONDS);
        } else {
            mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(cacheSizeKey);
        }

        // Having cache info at all counts as cached, even if no bytes are recorded.
        return mdlCacheFileInfo != null;
    }

    // Reports whether the whole file is cached, after the same hit-bitrate backfill as isCache.
    // DASH-as-MP4 models need both video and audio complete; other models need the bitrate URL key
    // complete. The callback map decides when its entries exist; otherwise the data loader is
    // asked, and a file counts as complete only when its cached bytes are above 0 and equal its
    // media size.
    @Override
    public boolean isCacheCompleted(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        if (videoUrlModel.getHitBitrate() == null && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
            VideoProcessedUrl videoProcessedUrl = getVideoProcessedUrl(videoUrlModel);
            if (videoUrlModel.getHitBitrate() == null && videoProcessedUrl != null && videoProcessedUrl.bitRate != null) {
                videoUrlModel.setHitBitrate(videoProcessedUrl.bitRate);
            }
        }

        if (videoUrlModel.getHitDashVideoBitrate() == null || videoUrlModel.getHitDashAudioBitrate() == null) {
            if (videoUrlModel.hasDashBitrateAndSelectAsMp4() && PlayerSettingCenter.INSTANCE.getEnableFixHitBitrate()) {
                DashBitateSelectResult selectResult = getDashBitrateSelectResult(videoUrlModel);
                if (selectResult != null) {
                    if (videoUrlModel.getHitDashVideoBitrate() == null) {
                        videoUrlModel.setHitDashVideoBitrate(selectResult.videoBitrate);
                    }
                    if (videoUrlModel.getHitDashAudioBitrate() == null) {
                        videoUrlModel.setHitDashAudioBitrate(selectResult.audioBitrate);
                    }
                }
            }
        }

        if (videoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            if (videoUrlModel.getHitDashVideoBitrate() == null
                    || videoUrlModel.getHitDashVideoBitrate().getPlayAddr() == null
                    || videoUrlModel.getHitDashAudioBitrate() == null
                    || videoUrlModel.getHitDashAudioBitrate().getAudioMeta() == null) {
                return false;
            }
            String videoKey = videoUrlModel.getHitDashVideoBitrate().getPlayAddr().getFileHash();
            String audioKey = videoUrlModel.getHitDashAudioBitrate().getAudioMeta().getFileHash();
            if (TextUtils.isEmpty(videoKey) || TextUtils.isEmpty(audioKey)) {
                return false;
            }

            int videoSize = 0;
            int audioSize = 0;

            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
                PreloadInfo videoPreloadInfo = this.cacheSizeMap.get(videoKey);
                PreloadInfo audioPreloadInfo = this.cacheSizeMap.get(audioKey);
                if (videoPreloadInfo != null && audioPreloadInfo != null) {
                    return videoPreloadInfo.isComplete() && audioPreloadInfo.isComplete();
                }
                if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            }
            DataLoaderHelper.DataLoaderCacheFileInfo mdlVideoCacheFileInfoFile = DataLoaderHelper.getDataLoader().cacheFileInfo(videoKey);
            DataLoaderHelper.DataLoaderCacheFileInfo mdlAudioCacheFileInfoFile = DataLoaderHelper.getDataLoader().cacheFileInfo(audioKey);
            videoSize = (int) (mdlVideoCacheFileInfoFile != null ? mdlVideoCacheFileInfoFile.mCacheSizeFromZero : 0);
            audioSize = (int) (mdlAudioCacheFileInfoFile != null ? mdlAudioCacheFileInfoFile.mCacheSizeFromZero : 0);

            return videoSize > 0 && videoSize == mdlVideoCacheFileInfoFile.mMediaSize && audioSize > 0 && audioSize == mdlAudioCacheFileInfoFile.mMediaSize;
        } else {
            String key = videoUrlModel.getBitRatedRatioUri();

            if (TextUtils.isEmpty(key)) {
                return false;
            }

            int hasCacheSize = 0;
            if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE() || config.getExperiment().getUSE_CALLBACK_CACHE_SIZE()) {
                PreloadInfo preloadInfo = this.cacheSizeMap.get(key);
                if (preloadInfo != null) {
                    return preloadInfo.isComplete();
                }
                if (PlayerSettingCenter.INSTANCE.getUSE_CALLBACK_CACHE_SIZE_FIX()) {
                    return false;
                }
            }
            DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(key);
            hasCacheSize = (int) (mdlCacheFileInfo != null ? mdlCacheFileInfo.mCacheSizeFromZero : 0);
            return hasCacheSize > 0 && hasCacheSize == mdlCacheFileInfo.mMediaSize;
        }
    }

    @Override
    public boolean isCachePure(SimVideoUrlModel videoUrlModel) {
        if (videoUrlModel == null) {
            return false;
        }

        // Skips the bitrate backfill and the callback map; returns true when the data loader
        // reports any bytes cached from offset zero.
        String key = videoUrlModel.getBitRatedRatioUri();
        DataLoaderHelper.DataLoaderCacheFileInfo mdlCacheFileInfo = DataLoaderHelper.getDataLoader().cacheFileInfo(key);

        return mdlCacheFileInfo != null && mdlCacheFileInfo.mCacheSizeFromZero > 0L;
    }

    // SceneManager moves first, before the validity check, so it follows the scene even when the
    // engine does not. With the add-medias timing setting on, medias that addMediasOptInternal
    // parked for this scene are removed and handed to the engine after the move.
    @Override
    public void makeCurrentScene(String sceneId) {
        SceneManager.getInstance().moveToScene(sceneId);

        PlayerSettingCenter playerSettingCenter = PlayerSettingCenter.INSTANCE;
        if (playerSettingCenter.getMaintainValidScenes()) {
            if (!validSceneIdSet.contains(sceneId)) {
                logD("initVCStrategy", "move sceneId error, don't exist: "
                        + sceneId);
                return;
            }
        }

        PreloadConfig.share().moveToScene(sceneId);

        // Medias stored for this scene are handed to the engine once the scene is current
        List<PreloadMedia> storedMedias = playerSettingCenter.getFixAddMediasTiming() ? storedPreloadMediasMap.remove(sceneId) : null;
        if (storedMedias != null) {
            logD("initVCStrategy", "TTVideoEngine.addPreloadMedias " + storedMedias.size());

            TTVideoEngine.addPreloadMedias(storedMedias, sceneId);
        }
    }

    @Override
    public void loadVerifyLib() {
        AVMDLDataLoader.tryLoadVcnverifylib();
    }

    /**
     * Picks a preload path (cold boot, DASH model, processed URL or lazy URL) and hands the task to the engine.
     */
    @Override
    public boolean preload(final SimVideoUrlModel model, int size, PreloadType type, TaskConfig taskConfig) {
        logD("preload id:" + model.getSourceId() + ", size:" + size + ", key:" + model.getBitRatedRatioUri());
        if (!this.mIsInited) {
            return false;
        }
        String sourceId = model.getSourceId();
        SimRadar.traceGroup("VIDEO@" + sourceId).point("preload");
        boolean committed = false;
        // Examples: size -1 with mMaxPreloadSize 1048576 gives 1048576; size 500000 stays 500000;
        // size 0 with mMaxPreloadSize 0 stays 0.
        int limitSize = (size == -1 || size == 0) && this.mMaxPreloadSize > 0 ? this.mMaxPreloadSize : size;
        // An existing session for the source id is reused. The new-session flag lets the speed be
        // recorded even when bytes are already cached.
        PreloadSessionManager.PreloadSession session = PreloadSessionManager.getInstance().get(model.getSourceId());
        boolean isNewPreloadSession = false;
        if (session == null) {
            session = PreloadSessionManager.getInstance().beginSession(model.getSourceId());
            isNewPreloadSession = true;
        }
        int speed = getCurrentSpeedKBps();
        // Cold boot uses config's precomputed selection: a plain URL task when there is no DASH
        // string, otherwise the DASH model path.
        if (model.isColdBoot()) {
            if (TextUtils.isEmpty(model.getDashVideoModelStr())) {
                ProcessUrlData coldBootUrlData = this.config.getSelectedBitrateForColdBoot(model);
                // Only a String url is used; any other url type leaves committed false.
                if (coldBootUrlData != null && coldBootUrlData.url != null) {
                    String preloadKey = coldBootUrlData.urlKey;
                    SessionManager.getInstance().putCheckSum(preloadKey, coldBootUrlData.checkSum);
                    if (!TextUtils.isEmpty(preloadKey) && !TextUtils.isEmpty(sourceId)) {
                        putKeySourceIDMapping(preloadKey, sourceId);
                    }
                    Object tmp = coldBootUrlData.url;
                    String preloadUrl;
                    if (tmp instanceof String) {
                        preloadUrl = (String) tmp;
                    } else {
                        preloadUrl = null;
                    }
                    if (!TextUtils.isEmpty(preloadUrl)) {
                        TTVideoEngine.addTask(preloadKey, preloadKey, new String[]{preloadUrl}, limitSize, getCacheDirPath(type.getDir()));
                        printLogI("ColdBootVideo-Preload", "start preload：" + preloadUrl);
                        checkKeyValidAndPut(model, limitSize, preloadKey);
                        committed = true;
                    }
                }
            } else {
                try {
                    // The DASH model is parsed from JSON. Its video id becomes the model's DASH id
                    // and the engine key, and the model is cached in DashPlayHelper for later size
                    // queries and bitrate callbacks.
                    VideoModel videoModel = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(model.getDashVideoModelStr());
                    if (!(videoModel == null || videoModel.getVideoRef() == null)) {
                        String key = videoModel.getVideoRef().mVideoId;
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sourceId)) {
                            putKeySourceIDMapping(key, sourceId);
                        }
                        logD("addTask DASH sourceId:" + sourceId + ", key:" + key);
                        model.setDashVideoId(key);
                        DashPlayHelper.INSTANCE.putVideoModel(key, videoModel);
                        SessionManager.getInstance().putDashVideoID(sourceId, videoModel.getVideoRef().mVideoId);
                        Resolution resolution = null;
                        // DASH bitrate selection may replace the model with the one tagged on the
                        // wrapper after selection.
                        if (model.hasDashBitrate()) {
                            com.ss.android.ugc.aweme.player.sdk.model.IVideoModel preloadVideoModel = new VideoModelImpl(videoModel);
                            DashBitateSelectResult dashBitateSelectResult = this.config.getProperBitrateForDash(model, preloadVideoModel, PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                            if (dashBitateSelectResult != null) {
                                resolution = ResolutionUtil.INSTANCE.getResolution(dashBitateSelectResult.resolution);
                                videoModel = (VideoModel) preloadVideoModel.getTag();
                            }
                        } else {
                            resolution = ResolutionUtil.INSTANCE.getResolution(this.config.getProperResolution(sourceId, new VideoModelImpl(videoModel)));
                        }
                        // Same fallback as in the bitrate callback: an absent or undefined
                        // resolution becomes the engine's best match, unless select-as-MP4 is on
                        // and a resolution was chosen.
                        if (!(PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() && resolution != null) && (resolution == null || resolution == Resolution.Undefine)) {
                            resolution = TTVideoEngine.findBestResolution(videoModel, DashPlayHelper.INSTANCE.getDEFAULT_RESOLUTION(), 1);
                        }
                        printLogD("preload_v2", "add video model preload task sourceid:" + model.getSourceId() + ", v3:" + this.mUseV3Preload);
                        SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-2", model.getLogLabel(), key);
                        // The DASH task uses the raw size, not limitSize, so the -1/0 fallback
                        // does not apply here.
                        TTVideoEngine.addTask(videoModel, resolution, size);
                        checkKeyValidAndPut(model, size, model.getDashVideoId());
                        committed = true;
                    }
                } catch (Throwable t) {
                    // Parse or engine errors are logged and leave committed false.
                    printLogE("EnginePreloader", "preload with videomodel error.", t);
                }
            }
            // The speed at request time is stored on the session when nothing is cached yet or the
            // session is new.
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        } else if (TextUtils.isEmpty(model.getDashVideoModelStr())) {
            // Eager mode selects URLs now; lazy mode leaves selection to the engine through a
            // resource provider.
            if (!this.mLazyGetUrlsMode) {
                VideoProcessedUrl processedUrl = this.config.createVideoUrlProcessor().selectUrl(model, Config.getInstance().getPlayerType(), false);
                String[] playUrls;
                if (processedUrl != null && (playUrls = processedUrl.playUrls) != null && playUrls.length > 0) {
                    logD("preload uri:" + processedUrl.key);
                    int rightSize = limitSize;
                    SessionManager.getInstance().putCheckSum(processedUrl.key, processedUrl.checksum);
                    if (this.config.getExperiment().PlayerAbMedialoaderEnablePreconneExp() == 1) {
                        for (String url : processedUrl.playUrls) {
                            preConnect(url);
                        }
                    }
                    // If the file is only slightly larger than the limit, the whole file is
                    // preloaded. Example: with limit 800000, file size 820000 and threshold 50000,
                    // the file is 20000 over, which is within the threshold, so 820000 is used.
                    int offsetThreshold = this.config.getExperiment().PlayerAbPreloadSizeOffsetThresholdExp();
                    if (model.getSize() > ((long) limitSize) && model.getSize() - ((long) limitSize) <= offsetThreshold) {
                        rightSize = (int) model.getSize();
                    }
                    printLogD("preload_v2", "add url preload task with provider sourceid:" + model.getSourceId() + ", key:" + processedUrl.key + ", v3:" + this.mUseV3Preload);
                    String preloadKey = processedUrl.key;
                    if (!TextUtils.isEmpty(preloadKey) && !TextUtils.isEmpty(sourceId)) {
                        putKeySourceIDMapping(preloadKey, sourceId);
                    }
                    SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-3", model.getLogLabel(), model.getSourceId());
                    String taskKey = processedUrl.key;
                    TTVideoEngine.addTask(taskKey, taskKey, processedUrl.playUrls, rightSize, getCacheDirPath(type.getDir()));
                    checkKeyValidAndPut(model, rightSize, processedUrl.key);
                    committed = true;
                } else {
                    logD("addTask1 empty sourceId:" + sourceId);
                }
            } else {
                // The task is keyed by the model's URI, while the key from selection is recorded
                // separately through the provider's getKey.
                String key2 = model.getUri();
                logD("addTask2 key:" + key2 + ", sourceId:" + sourceId);
                if (this.config.getExperiment().PlayerAbMedialoaderEnablePreconneExp() == 1) {
                    List<String> urlList = model.getUrlList();
                    // Preconnect uses the first bitrate's URL list when bitrates exist, and the
                    // model's own URLs otherwise.
                    if (model.getBitRate() != null && model.getBitRate().size() > 0) {
                        urlList = model.getBitRate().get(0).urlList();
                    }
                    if (urlList != null) {
                        for (String url : urlList) {
                            preConnect(url);
                        }
                    }
                }
                PreloadSessionManager.PreloadSession finalSession = session;
                boolean finalIsNewPreloadSession = isNewPreloadSession;
                int finalLimitSize = limitSize;
                // Selects URLs at most once, on the first call to any of its methods, and records
                // the session speed at that moment. getKey also registers the selected key in the
                // size and model caches so the engine key can be tracked. getPreloadSize applies
                // the same slightly-larger rule, using the bitrate's size when known and the
                // model's size otherwise.
                DataLoaderResourceProvider resourceProvider = new DataLoaderResourceProvider() {
                    private VideoProcessedUrl videoProcessedUrl;

                    public int printDebugLog(String tag, String msg) {
                        return LogLancet.printLog(Level.D, tag, msg);
                    }

                    @Override
                    public String[] getUrls() {
                        if (this.videoProcessedUrl == null) {
                            int speed = EnginePreloader.this.getCurrentSpeedKBps();
                            this.videoProcessedUrl = EnginePreloader.this.config.createVideoUrlProcessor().selectUrl(model, Config.getInstance().getPlayerType(), false);
                            if (finalSession != null) {
                                if (EnginePreloader.this.cacheSize(model) <= 0 || finalIsNewPreloadSession) {
                                    finalSession.speed = speed;
                                }
                            }
                        }
                        if (this.videoProcessedUrl != null) {
                            String[] playUrls = this.videoProcessedUrl.playUrls;
                            if (playUrls != null && playUrls.length > 0) {
                                printDebugLog("wbp-test-play-breakdown", " preloadKey:" + this.videoProcessedUrl.key + ", preloadUrl:" + this.videoProcessedUrl.playUrls[0]);
                            }
                        }
                        VideoProcessedUrl videoProcessedUrl = this.videoProcessedUrl;
                        if (videoProcessedUrl != null) {
                            return videoProcessedUrl.playUrls;
                        }
                        return null;
                    }

                    @Override
                    public String getKey() {
                        if (this.videoProcessedUrl == null) {
                            getUrls();
                        }
                        if (this.videoProcessedUrl != null) {
                            EnginePreloader.this.checkKeyValidAndPut(model, finalLimitSize, this.videoProcessedUrl.key);
                        }
                        VideoProcessedUrl videoProcessedUrl = this.videoProcessedUrl;
                        String key = videoProcessedUrl != null ? videoProcessedUrl.key : null;
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sourceId)) {
                            EnginePreloader.this.putKeySourceIDMapping(key, sourceId);
                        }
                        EnginePreloader.logD("getKey key:" + key + ", sourceId:" + sourceId);
                        return key;
                    }

                    @Override
                    public String getCacheDir() {
                        return EnginePreloader.this.getCacheDirPath(type.getDir());
                    }

                    @Override
                    public long getPreloadSize() {
                        if (this.videoProcessedUrl == null) {
                            getUrls();
                        }
                        int rightSize = finalLimitSize;
                        if (this.videoProcessedUrl != null) {
                            int more = EnginePreloader.this.config.getExperiment().PlayerAbPreloadSizeOffsetThresholdExp();
                            IBitRate bitRate = this.videoProcessedUrl.bitRate;
                            if (bitRate != null) {
                                if (bitRate.getSize() > finalLimitSize && this.videoProcessedUrl.bitRate.getSize() - finalLimitSize <= more) {
                                    rightSize = this.videoProcessedUrl.bitRate.getSize();
                                }
                            } else if (model.getSize() > finalLimitSize && model.getSize() - finalLimitSize <= more) {
                                rightSize = (int) model.getSize();
                            }
                        }
                        EnginePreloader.logD("use_preload_size:" + rightSize);
                        return rightSize;
                    }
                };
                printLogD("preload_v2", "add url preload task with provider sourceid:" + model.getSourceId() + ", key:" + key2 + ", v3:" + this.mUseV3Preload);
                PreloaderURLItem item = new PreloaderURLItem(key2, key2, limitSize, resourceProvider, getCacheDirPath(type.getDir()));
                // Task priority 1 maps to level 100 and priority 2 to 10000; other values and a
                // null config leave the item's default level.
                if (!(taskConfig == null || taskConfig.mPriority != 1)) {
                    item.setPriorityLevel(100);
                }
                if (!(taskConfig == null || taskConfig.mPriority != 2)) {
                    item.setPriorityLevel(10000);
                }
                item.setGroupId(model.getSourceId());
                printLogI("SC_PRELOAD", "PreloaderURLItem sourceId = : " + model.getSourceId() + ",groupId = : " + item.getGroupId());
                String tag = "wbp_preload_all_path";
                String format = "addTask: key:%s, vid:%s, limit:%s, priority:%s";
                Object[] formatArgs = new Object[4];
                formatArgs[0] = key2;
                formatArgs[1] = key2;
                formatArgs[2] = Integer.valueOf(limitSize);
                formatArgs[3] = Integer.valueOf(taskConfig != null ? taskConfig.mPriority : 0);
                printLogD(tag, String.format(format, formatArgs));
                SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-5", model.getLogLabel(), model.getSourceId());
                TTVideoEngine.addTask(item);
                // Tracked under the URI key that was used to create the item.
                checkKeyValidAndPut(model, limitSize, key2);
                committed = true;
            }
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        } else {
            // Non-cold-boot DASH path: same parsing and resolution rules as the cold-boot DASH
            // branch, but the task is a PreloaderVideoModelItem grouped by source id.
            try {
                VideoModel videoModel = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(model.getDashVideoModelStr());
                if (!(videoModel == null || videoModel.getVideoRef() == null)) {
                    String key = videoModel.getVideoRef().mVideoId;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sourceId)) {
                        putKeySourceIDMapping(key, sourceId);
                    }
                    logD("addTask DASH sourceId:" + sourceId + ", key:" + key);
                    model.setDashVideoId(key);
                    DashPlayHelper.INSTANCE.putVideoModel(key, videoModel);
                    SessionManager.getInstance().putDashVideoID(sourceId, videoModel.getVideoRef().mVideoId);
                    Resolution resolution2 = null;
                    if (model.hasDashBitrate()) {
                        com.ss.android.ugc.aweme.player.sdk.model.IVideoModel preloadVideoModel = new VideoModelImpl(videoModel);
                        DashBitateSelectResult dashBitateSelectResult = this.config.getProperBitrateForDash(model, preloadVideoModel, PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                        if (dashBitateSelectResult != null) {
                            resolution2 = ResolutionUtil.INSTANCE.getResolution(dashBitateSelectResult.resolution);
                            videoModel = (VideoModel) preloadVideoModel.getTag();
                        }
                    } else {
                        resolution2 = ResolutionUtil.INSTANCE.getResolution(this.config.getProperResolution(sourceId, new VideoModelImpl(videoModel)));
                    }
                    if (!(PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() && resolution2 != null) && (resolution2 == null || resolution2 == Resolution.Undefine)) {
                        resolution2 = TTVideoEngine.findBestResolution(videoModel, DashPlayHelper.INSTANCE.getDEFAULT_RESOLUTION(), 1);
                    }
                    printLogD("preload_v2", "add video model preload task sourceid:" + model.getSourceId() + ", v3:" + this.mUseV3Preload);
                    PreloaderVideoModelItem item2 = new PreloaderVideoModelItem(videoModel, resolution2, size, null);
                    item2.setGroupId(model.getSourceId());
                    printLogI("SC_PRELOAD", "PreloaderVideoModelItem sourceId = : " + model.getSourceId() + ",groupId = : " + item2.getGroupId());
                    SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-6", model.getLogLabel(), model.getDashVideoId());
                    TTVideoEngine.addTask(item2);
                    checkKeyValidAndPut(model, size, model.getDashVideoId());
                    committed = true;
                }
            } catch (Throwable t2) {
                printLogE("EnginePreloader", "preload with videomodel error.", t2);
            }
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        }
    }

    // Queues a DASH model directly. A null resolution is chosen from config and then from the
    // engine's best match, and a preload size of zero or less becomes 0. A new SimVideoUrlModel
    // carrying only the DASH video id is tracked, so callbacks for this task get a model with no
    // source id. Returns false only for a null model; every other call adds a task and returns
    // true.
    public boolean preload(VideoModel model, Resolution resolution, int priority, long preloadSize, PreloadType preloadType) {
        if (model == null) {
            return false;
        }

        if (resolution == null) {
            resolution = ResolutionUtil.INSTANCE.getResolution(config.getProperResolution(null, new VideoModelImpl(model)));
            if (!PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() || resolution == null) {
                if (resolution == null || resolution == Resolution.Undefine) {
                    resolution = TTVideoEngine.findBestResolution(model, 1);
                }
            }
        }

        PreloaderVideoModelItem item = new PreloaderVideoModelItem(model, resolution, priority,
                preloadSize > 0 ? preloadSize : 0, false);

        SimVideoUrlModel simVideoUrlModel = new SimVideoUrlModel();
        simVideoUrlModel.setDashVideoId(new VideoModelImpl(model).getVideoId());
        // The long size is narrowed to int for the size cache.
        checkKeyValidAndPut(simVideoUrlModel, (int) preloadSize, simVideoUrlModel.getDashVideoId());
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

    // id is DASH model JSON, and a null model returns false. The resolution is matched by enum
    // name; an unknown or null name leaves r null, so the model overload chooses one.
    @Override
    public boolean preload(String id, String resolution, int priority, long preloadSize, PreloadType preloadType, TaskConfig taskConfig) {
        VideoModel model = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(id);
        Resolution r = null;
        for (Resolution re : Resolution.values()) {
            if (re.name().equals(resolution)) {
                r = re;
            }
        }
        return preload(model, r, priority, preloadSize, preloadType);
    }

    // Same as the overload above, with a preload size of 0.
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
        return null;
    }

    // The three smart-preload methods send the label under different engine event codes.
    @Override
    public void smartPreloadBusinessEvent(String labelIndex) {
        logDebug("EnginePreloader", "smartPreloadBusinessEvent lableIndex:" + labelIndex);
        TTVideoEngine.businessEvent(31201, labelIndex);
    }

    @Override
    public void smartPreloadPlayTaskBusinessEvent(String labelIndex) {
        logDebug("EnginePreloader", "smartPreloadPlayTaskBusinessEvent lableIndex:" + labelIndex);
        TTVideoEngine.businessEvent(31204, labelIndex);
    }

    @Override
    public void smartTimelinessPreloadBusinessEvent(String labelIndex) {
        logDebug("EnginePreloader", "smartTimelinessPreloadBusinessEvent lableIndex:" + labelIndex);
        TTVideoEngine.businessEvent(31202, labelIndex);
    }
    // true is sent as 2 and false as 1.
    @Override
    public void updateAppState(boolean z) {
        logDebug("EnginePreloader", "updateAppState:" + z);
        TTVideoEngine.businessEvent(1001, z ? 2 : 1);
    }

    // Queues TTS audio when the feature is on. A positive configured size overrides limit; for
    // example, 300 gives 307200. Each item with URLs is keyed and tracked by source id, and the
    // method returns true if at least one task was added.
    @Override
    public boolean preloadAudio(List<SimVideoUrlModel> data, int limit) {
        if (!config.isPlayerPreferchTtsAudio() || data == null || data.isEmpty()) {
            return false;
        }

        int limitSize = limit;
        if (config.playerPreferchTtsAudioSize() > 0) {
            limitSize = (int) (config.playerPreferchTtsAudioSize() * 1024f);
        }
        boolean result = false;

        for (SimVideoUrlModel item : data) {
            if (item != null && !item.getUrlList().isEmpty()) {
                String audioKey = item.getSourceId();
                String[] urls = item.getUrlList().toArray(new String[item.getUrlList().size()]);
                logDebug("audio_preload_all_path", String.format("addTask: key:%s, vid:%s, limit:%s", audioKey, audioKey, limitSize));
                TTVideoEngine.addTask(audioKey, audioKey, urls, limitSize);
                checkKeyValidAndPut(item, limitSize, audioKey);
                result = true;
            }
        }
        return result;
    }

    // Same as preloadAudio but for captions, except that the configured size overrides limit only
    // when limit itself is positive.
    @Override
    public boolean preloadSub(List<SimVideoUrlModel> data, int limit) {
        if (!config.isPlayerPreferchCaption() || data == null || data.isEmpty()) {
            return false;
        }

        int limitSize = limit;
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

    // Returns the data loader's proxy URL for the given URL, using the source id as the key.
    @Override
    public Object proxyUrl(SimVideoUrlModel item, String url, String[] vids) {
        logInfo("CustomCacheFilePath", "play proxyUrl  sourceId = : " + item.getSourceId() + ", vid = : " + item.getOriginUri() + ", subTag = : " + item.getSubTag());
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        return dataLoaderHelper.getDataLoaderUrl(url, item.getSourceId(), vids, null, null);
    }

    // After the loader is closed and speed polling stops, the quit flag makes later scene media
    // adds return early; checkInit does not reset it.
    @Override
    public void quit() {
        TTVideoEngine.closeDataLoader();
        if (mSpeedHandler != null) {
            mSpeedHandler.stop();
        }
        quit = true;
    }

    // Removes by identity. Passing null also removes every cleared weak reference, since their get
    // returns null.
    @Override
    public void removeDownloadProgressListener(IDownloadProgressListener iDownloadProgressListener) {
        List<WeakReference<IDownloadProgressListener>> removingList = new ArrayList<>();

        for (WeakReference<IDownloadProgressListener> ref : downloadProgressListeners) {
            IDownloadProgressListener listener = ref.get();
            if (listener == iDownloadProgressListener) {
                removingList.add(ref);
            }
        }

        downloadProgressListeners.removeAll(removingList);
    }

    // Clears the listener only if it is the one registered.
    @Override
    public void removePlayTaskDownloadProgressListener(IPlayTaskDownloadProgressListener iPlayTaskDownloadProgressListener) {
        if (mPlayTaskDownloadProgressListener != null && mPlayTaskDownloadProgressListener.get() == iPlayTaskDownloadProgressListener) {
            mPlayTaskDownloadProgressListener = null;
        }
    }

    @Override
    public void writeDataToFile(String filePath, long startOffset, long writeSize, int fileType, byte[] data) {
    }

    @Override
    public void removePreloadCallback(PreloadCallback preloadCallback) {
        if (preloadCallback != null && mPreloadCallback.contains(preloadCallback)) {
            mPreloadCallback.remove(preloadCallback);
        }
    }

    // Runs only in V3 mode, and an empty key is ignored.
    @Override
    public void removePriorityTaskByContextKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mUseV3Preload) {
            logDebug("preload_v3", "removePriorityTaskByContextKey key = " + key);
            DataLoaderHelper.getDataLoader().removePriorityPreloadTask(key);
        }
    }

    // Restores the concurrency value that checkInit set from the experiment.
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

    // Each strategy task becomes an engine task config with count, size, offset and progress; a
    // null config or an empty task list sends nothing.
    @Override
    public void setPreloadStrategyConfig(PreloadStrategyConfig preloadStrategyConfig) {
        if (preloadStrategyConfig != null) {
            List<PreloadTask> tasks = preloadStrategyConfig.getTasks();
            if (tasks != null && tasks.size() > 0) {
                List<PreloadTaskConfig> taskConfigs = new ArrayList<>();

                PreloadTaskConfig preloadTaskConfig;
                for (PreloadTask preloadTask : tasks) {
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

    // Returns -1 when no data loader exists, and the loader's result otherwise.
    @Override
    public long tryToClearAndGetCachesByUsedTime(long usedTime, boolean force) {
        logDebug("EnginePreloader", "tryToClearCachesByUsedTime:" + usedTime);
        DataLoaderHelper dataLoaderHelper = DataLoaderHelper.getDataLoader();
        if (null != dataLoaderHelper) {
            return dataLoaderHelper.tryToClearAndGetCachesByUsedTime(usedTime, force);
        }
        return -1;
    }

    // Before init, the map is stored for checkInit to apply. After init it goes straight to the
    // data loader, still subject to the backup-IP experiment.
    @Override
    public void updateDnsBackupIpMap(Map<String, String> ipMap) {
        if (mIsInited) {
            setDnsBackupIpMap(ipMap);
        } else {
            mDnsBackupIpMap = ipMap;
        }
    }

}
