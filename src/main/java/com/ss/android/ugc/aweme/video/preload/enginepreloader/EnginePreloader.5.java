package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.INetClient;
import com.ss.android.ugc.aweme.playkit.common.Logger;
import com.ss.android.ugc.aweme.playkit.common.SimUtils;
import com.ss.android.ugc.aweme.video.preload.DownloadInfoManager;
import com.ss.android.ugc.aweme.video.preload.IDownloadProgressListener;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadInfo;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.impl.AVMDLNetClientMakerImpl;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.impl.StrategyCenterPortraitServiceImpl;
import com.ss.android.ugc.aweme.video.preload.model.EnginePreloaderConfig;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.log.VideoLog;
import com.ss.android.ugc.playerkit.model.CDNLog;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.radar.StartFailed;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLDataLoader;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.vcnlib.NetUtils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.fetcher.FetcherMaker;
import com.ss.ttvideoengine.info.networkRTTLevelListener;
import com.ss.ttvideoengine.strategrycenter.IStrategyEventListener;
import com.ss.ttvideoengine.strategrycenter.IStrategyStateSupplier;
import com.ss.ttvideoengine.strategrycenter.StrategyMediaParam;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.ss.ttvideoengine.utils.TTVideoEngineUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal", "unused",})
public class EnginePreloader implements IPreloader {

    private volatile boolean mIsInited;
    private volatile boolean mIsIniting;

    // Listeners are held weakly, so a collected listener silently stops receiving callbacks.
    private final List<WeakReference<IDownloadProgressListener>> downloadProgressListeners = new CopyOnWriteArrayList<>();

    private volatile String cachePath;
    private Map<String, String> mDnsBackupIpMap;
    private boolean mLazyGetUrlsMode;
    private volatile boolean mUseV3Preload;
    // keeps only the 15 most recently added keys
    private Map<String, List<RequestInfo>> requestInfoListMap = Collections.synchronizedMap(new LinkedHashMap<String, List<RequestInfo>>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List<RequestInfo>> eldest) {
            return size() > 15;
        }
    });
    // Maps a loader key to a source ID. It is read when CDN logs arrive.
    private ConcurrentHashMap<String, String> keySourceIdMap = new ConcurrentHashMap<>();
    // Needed preload size per key. Only keys present here get a done or error result in
    // onTaskProgress. 200 is just the initial capacity, not a limit.
    private Map<String, Integer> preloadingSizeCache = new ConcurrentHashMap<>(200);
    // Last reported media size and cached size per task key. It is used to drop duplicate progress
    // reports.
    private Map<String, PreloadInfo> cacheSizeMap = new ConcurrentHashMap<>(200);
    private Map<String, SimVideoUrlModel> preloadingModelCache = new ConcurrentHashMap<>(200);
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();
    // When true, progress reports whose sizes match the last recorded ones are dropped.
    private boolean mInterceptOnTaskProgressCallback;

    @Override
    public boolean checkInit() {
        // Returns false without doing any work both while an earlier call is still running and
        // after one has finished, so the result reports "this call initialised the loader", not
        // whether the loader is ready.
        if (mIsInited || mIsIniting) {
            return false;
        }
        SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").begin();
        SimRadar.keyScan("EnginePreloader", "checkInit-start");
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("EnginePreloader", "checkInit: start");
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("lazy_init_mdl", "EnginePreloader : checkInit !");

        mIsIniting = true;

        cachePath = getCachePath();
        // With no cache path the loader is never started. mIsIniting is cleared and mIsInited is
        // still false here, so the call returns false and a later call can try again.
        if (TextUtils.isEmpty(cachePath)) {
            mIsIniting = false;
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("EnginePreloader", "checkInit: end");
            SimRadar.keyScan("EnginePreloader", "checkInit-end");
            SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").end();
            return mIsInited;
        }
        try {
            AVMDLLog.turnOn(1, config.getExperiment().PlayerAbEnableDebugLogExp());

            // Used only in the log line below.
            int applied = config.getVideoCachePlugin().isVideoCachePluginApplied() ? 1 : 0;
            int loaderType = config.getExperiment().VideoCacheLoaderTypeExperiment();
            logD("p2p lib isapplied: " + applied + ", loadertype: " + loaderType);
            if (loaderType > 0) {
                TTVideoEngine.setIntValue(5, loaderType);
            }
            // Lazy URL mode is always on in debug builds, regardless of the experiment.
            mLazyGetUrlsMode = config.getExperiment().PlayerPreloadLazyGetUrlsExperiment()
                || SimContext.appConfig().isDebug();
            int queueSize = config.getExperiment().VideoSpeedQueueSizeExperiment();
            // The queue size is applied only when it is positive and differs from the current
            // capacity. The same value is reused further down as "queue_capacity" in the bandwidth
            // JSON, again only when it is positive.
            if (config.getSpeedManager().getDEFAULT_QUEUE_CAPACITY() != queueSize && queueSize > 0) {
                config.getSpeedManager().setDEFAULT_QUEUE_CAPACITY(queueSize);
                config.getSpeedManager().setSpeedQueueSize(queueSize);
            }
            // 单独为为mdl设置加密开关
            TTVideoEngine.setIntValue(30, config.getExperiment().PlayerDataEncryptExperiment());
            int videocachesize = config.getExperiment().VideoCacheMaxCacheSizeExperiment();

            // The experiment value is in megabytes and falls back to 100 when it is zero or
            // negative. For example, 300 becomes 300 * 1024 * 1024 = 314,572,800 bytes. The
            // product is computed in int, so it stays positive only for values below 2048.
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

            if (config.getExperiment().PlayerAbMedialoaderEnableBackupDnsIPExp() == 1) {
                TTVideoEngine.setIntValue(104, 1);
                // A backup DNS map is pushed here only if one was stored before init. When the
                // experiment is not exactly 1, the feature is switched off.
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

            if (config.getExperiment().isEnginePreloaderForceUseOKHttp() == 1) {
                // The client is passed on only when forced OkHttp is on and the client has the
                // exact type the engine setter takes. Otherwise the setting is skipped without any
                // error.
                if (config.getNetClient().getOKHttp3Client() instanceof OkHttpClient) {
                    TTVideoEngine.setOkhttpCliet((OkHttpClient) config.getNetClient().getOKHttp3Client());
                }
            }

            TTVideoEngine.setIntValue(1119, config.getExperiment().EnginePreloaderTlsSessionTimeoutExperiment());

            TTVideoEngine.setIntValue(1112, 2);

            // The raw experiment value is passed on here regardless of whether a client was set
            // above.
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

            Map map = config.getExperiment().getPreloaderExpModel().mKvMap;
            if (map != null) {
                // Each entry is type-checked first. Missing entries, entries of the wrong type and
                // empty strings are skipped, so the engine keeps whatever value it already had.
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
            // Any failure while reading the experiment is ignored. A null or failed result falls
            // back to a default-constructed config below.
            try {
                enginePreloaderConfig = config.getExperiment().EnginePreloaderConfigExperiment();
            } catch (Throwable e) {
            }

            IAppConfig appConfig = (IAppConfig) InjectedConfigManager.getConfig(IAppConfig.class);
            // The device score is sent only when the setting enables it.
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

            // Only the exact value 1 enables audio-first. Every other value is sent as 0.
            int preloadAudioFirst = config.getExperiment().PlayerAbDashPreloadAudioFirstExp() == 1 ? 1 : 0;
            TTVideoEngine.setIntValue(1113, preloadAudioFirst);

            boolean isEnableDetailedNotification = config.getExperiment().EnableDetailNotification();
            TTVideoEngine.setIntValue(200,  isEnableDetailedNotification ? 1 : 0);

            TTVideoEngine.setIntValue(1158, config.getExperiment().EngineEnableMaxFileMemCacheSizeExp());
            TTVideoEngine.setIntValue(1159, config.getExperiment().EngineEnableMaxFileMemCacheNumExp());

            TTVideoEngine.setStringValue(1506, String.valueOf(SimContext.appConfig().getAppID()));

            // initApplicationContext
            AVMDLDataLoader.initApplicationContext(SimContext.getContext());

            initCacheInfo();
            TTVideoEngine.setDataLoaderListener(new DataLoaderListener() {

                public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_d(String tag, String msg) {
                    return LogLancet.printLog(Level.D, tag, msg);
                }

                public static int INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_i(String tag, String msg) {
                    return LogLancet.printLog(Level.I, tag, msg);
                }

                // A registered mKey wins. The video ID is used only as a fallback, when it is
                // itself registered.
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
                    // The copy-on-write list iterates over a snapshot, so listeners added or
                    // removed meanwhile do not break the loop. Cleared references are skipped, not
                    // removed.
                    Iterator iterator = downloadProgressListeners.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<IDownloadProgressListener> listenerRef = (WeakReference) iterator.next();
                        IDownloadProgressListener listener = (IDownloadProgressListener) listenerRef.get();
                        if (listener != null) {
                            listener.onDownloadProgress(info.mKey, mediaSize, cacheSizeFromZero);
                        }
                    }
                }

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

                @Override
                public void dataLoaderError(String s, int i, com.ss.ttvideoengine.utils.Error error) {
                    // Error reports are skipped whenever redundant monitoring is disabled.
                    if (PlayerSettingCenter.getDisableRedundantMonitor()) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject();
                        json.put("video_cache_error_code", error.code);

                        String msg = error.description;
                        // The description is capped at 1500 characters before it is logged. A null
                        // description throws inside the try, and that error report is then
                        // dropped.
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

                @Override
                public HashMap<String, String> getCustomHttpHeaders(String url) {
                    HashMap headers;
                    // Under the test flag no headers are attached. Otherwise the client's headers
                    // are copied into a new map, and null is returned when there are none.
                    if (PlayerSettingCenter.INSTANCE.getPLAY_AUTH_VERIFY_RESTORE_FOR_TEST()) {
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> null\uff0c because restore test");
                        return null;
                    } else {
                        Map build = config.getNetClient().getRequestHeader(url);
                        if (build != null && !build.isEmpty()) {
                            headers = new HashMap(build);
                            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> " + headers.size());
                            return headers;
                        } else {
                            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "getCustomHttpHeaders: " + url + "  -> null");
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
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_i("EngineP-onLoadProgress", "id:" + info.mVideoId + "; taskType: " + info.mTaskType + ";" + info.getTotalCacheSize());
                }

                @Override
                public void onLogInfo(int what, String msg, JSONObject jsonObject) {

                    Logger.INSTANCE.d("EnginePreloader", "onLogInfo what:" + what + ", logType:" + msg + ", log:" + jsonObject);

                    try {
                        String sessionId = config.getAppLog().getCurrentSessionId();
                        // The session ID is added only when both the JSON object and the ID are
                        // present.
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

                @Override
                public void onLogInfoToMonitor(int what, String logType, JSONObject json) {
                    // This gate is the reverse of the one in dataLoaderError: monitor logs are
                    // forwarded only when redundant monitoring is disabled.
                    if (!PlayerSettingCenter.getDisableRedundantMonitor()) {
                        return;
                    }
                    SimContext.monitor().monitorCommonLog(logType, json);
                }

                @Override
                public void onMultiNetworkSwitch(String s, String s1) {
                }

                @Override
                public void onNotify(int what, long param, long param1, String info) {
                    Logger.INSTANCE.d("EnginePreloader", "onNotify what:" + what + ", code:" + param + ", param:" + param1 + ", info:" + info);
                    // Notification 30 runs the speed-up work on the background executor, off the
                    // loader's callback thread.
                    if (what == 30) {
                        SimContext.getExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                doSpeedUpAfterTaskOpen(info);
                            }
                        });
                    }


                    // Notification 2 records download info and tells listeners synchronously on
                    // the callback thread. This happens only when the setting is on, and it comes
                    // before the main-thread post below.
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

                    // Every notification is monitored on the main thread. Notification 2 is also
                    // reported as network speed, and notification 20 as IO speed.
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

                        CDNLog cdnLog = SimUtils.fromJson(log.toString(), CDNLog.class);
                        // Marks the entry as coming from this loader callback before it is wrapped
                        // in a RequestInfo.
                        cdnLog.type = 1;
                        RequestInfo info = new RequestInfo(cdnLog);
                        if (!TextUtils.isEmpty(info.getKey())) {
                            // A source ID is found only for keys that have an entry in
                            // keySourceIdMap. Without one, the CDN IP and URL are not reported,
                            // but the request is still recorded below.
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
                            // The per-key lists are plain ArrayLists that only ever grow.
                            List requestInfoList = (List) requestInfoListMap.get(info.getKey());
                            if (requestInfoList == null && !TextUtils.isEmpty(info.getKey())) {
                                List requestInfos = new ArrayList<>();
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

                @Override
                public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info) {
                    logD("onTaskProgress: type " + info.mTaskType + ", key " + info.mKey + ", videoId " + info.mVideoId + ", resolution " + info.mResolution
                        + ", media size:" + info.mMediaSize + ", cacheSize:" + info.mCacheSizeFromZero);
                    // Resolves to the video ID only when mKey is not registered in
                    // preloadingSizeCache but the video ID is. Otherwise mKey is kept, even if it
                    // is unregistered or null.
                    String key = this.getPreloadKey(info);
                    long mediaSize = info.mMediaSize;
                    long cacheSizeFromZero = info.mCacheSizeFromZero;
                    String sourceIdFromKey = this.toSourceId(key);
                    logD("onTaskProgress:" + (sourceIdFromKey == null || sourceIdFromKey.isEmpty() ? key : sourceIdFromKey) + ", " + key + ", media size:" + mediaSize + ", cacheSize:" + cacheSizeFromZero);

                    // Tasks without a key stop here, so their sizes are never cached and listeners
                    // are not notified.
                    if (key == null) {
                        return;
                    }

                    // When enabled, a repeat report with the same cached size and file size as the
                    // last one for this task key is dropped before any callbacks run. The lookup
                    // uses info.mKey, not the resolved preload key.
                    if (mInterceptOnTaskProgressCallback) {
                        PreloadInfo value = cacheSizeMap.get(info.mKey);
                        if (value != null && value.getHasCacheSize() == cacheSizeFromZero && value.getFileSize() == mediaSize) {
                            return;
                        }
                    }

                    logD("execute taskProgress:" + (sourceIdFromKey == null || sourceIdFromKey.isEmpty() ? key : sourceIdFromKey) + ", " + key + ", media size:" + mediaSize + ", cacheSize:" + cacheSizeFromZero);
                    cacheSizeMap.put(info.mKey, new PreloadInfo(mediaSize, cacheSizeFromZero));

                    Integer needPreloadSize = preloadingSizeCache.get(key);
                    if (SimContext.appConfig().isDebug()) {
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader$3_com_bytedance_auto_lite_lancet_LogLancet_d("EnginePreloader", "needPreloadSize: " + needPreloadSize + ", key: " + key + ", preloadingSizeCache: " + preloadingSizeCache.toString());
                    }

                    // A task counts as complete only when the whole file is cached and its size is
                    // known. A media size of 0 never counts as complete.
                    boolean completed = mediaSize == cacheSizeFromZero && mediaSize > 0;

                    // The result is decided only for keys registered in preloadingSizeCache. For
                    // example, with a needed size of 500,000, a cache of 300,000 and a media size
                    // of 1,000,000, onPreloadError is called. With a cache of 600,000,
                    // onPreloadDone is called. A fully cached file always counts as done, even if
                    // it is smaller than the needed size.
                    boolean var = needPreloadSize != null && needPreloadSize > cacheSizeFromZero;
                    if (needPreloadSize != null) {
                        if (!completed && var) {
                            onPreloadError(key);
                        } else {
                            onPreloadDone(key);
                        }
                    }
                    // Listeners are notified on the main thread for every keyed task, including
                    // ones not in preloadingSizeCache. They receive the raw info.mKey.
                    SimContext.getMainHandler().post(() -> notifyDownloadProgress(info, mediaSize, cacheSizeFromZero));
                }


            });// end setDataLoaderListener

            AVMDLURLFetcherBridge.setFetcherMaker(new FetcherMaker());

            if (config.getExperiment().EnableTTnetClientInject()) {
                AVMDLDNSParser.setClientMaker(new AVMDLNetClientMakerImpl(new AVMDLNetClientMakerImpl.INetClientApi() {
                    @Override
                    public INetClient getNetClient() {
                        return config.getNetClient();
                    }
                }));
            }

            initAppInfo();

            TTVideoEngine.setStrategyStateSupplier(new IStrategyStateSupplier() {
                @Override
                public double getNetworkSpeed() {
                    // Reports a speed of 0 when there is no speed manager.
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
            mUseV3Preload = config.isPreloadV3Enabled();
            if (mUseV3Preload) {
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "config preload v3");
                // In V3 mode this replaces the value set for key 12 from the preload-strategy
                // experiment earlier in this method.
                TTVideoEngine.setIntValue(12, 200);
                TTVideoEngine.setProbeType(1);
                TTVideoEngine.setPlayTaskProgress(1.0f);
                TTVideoEngine.setStrategyEventListener(new IStrategyEventListener() {
                    @Override
                    public void onEvent(String mediaId, int key, int value, String info) {
                        // Strategy events are delivered to live listeners on the main thread.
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
                    public void onCustomEvent(String s, String s1, JSONObject jsonObject) {
                    }

                });
            }

            // Key 1506 was already set from the app ID above. This later call passes the
            // experiment's value for the same key.
            TTVideoEngine.setStringValue(1506, config.getExperiment().getMDLUA1());
            setStaticOptions();


            if (config.getSensitiveSceneTransmitter() != null) {
                TTVideoEngineUtils.setSensitiveScene(config.getSensitiveSceneTransmitter().getSensitiveScene());
            }

            String extraOpt = config.getExperiment().getDataLoaderMdlExtensionOpts();
            if (!TextUtils.isEmpty(extraOpt)) {
                TTVideoEngine.setStringValue(1500, extraOpt);
            }
            String moduleConfigJsonString = config.getExperiment().getModuleConfigJsonString();
            if (!TextUtils.isEmpty(moduleConfigJsonString)) {
                TTVideoEngine.setAlgorithmJson(31008, moduleConfigJsonString);
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_MODULE_CONFIG " + moduleConfigJsonString);
                // The string has already been handed to the engine at this point. Parsing it here
                // still throws on malformed JSON, and that throw fails the whole init.
                JSONObject moduleConfigJSONObject = new JSONObject(moduleConfigJsonString);
            }

            String gearStrategyJsonString = config.getExperiment().getGearStrategyJsonString();
            if (!TextUtils.isEmpty(gearStrategyJsonString)) {
                // The experiment JSON gets a "cache_check" child holding the switch threshold and
                // is then nested one level down. For example, {"a":1} is sent as
                // {"vod_strategy_select_bitrate":{"a":1,"cache_check":{"bitrate_switch_threshold":T}}}.
                JSONObject jsonObject = new JSONObject(gearStrategyJsonString);

                JSONObject cacheCheckChildJson = new JSONObject();
                cacheCheckChildJson.put("bitrate_switch_threshold", config.getExperiment().getBitrateSwitchThreshold());

                jsonObject.put("cache_check", cacheCheckChildJson);
                JSONObject settingJsonObject = new JSONObject();
                settingJsonObject.put("vod_strategy_select_bitrate", jsonObject);
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_GEAR_STRATEGY " + settingJsonObject.toString());
                TTVideoEngine.setAlgorithmJson(31006, settingJsonObject.toString());
            }

            String bandwidthConfigString = config.getExperiment().getBandWidthJsonString();
            if (!TextUtils.isEmpty(bandwidthConfigString)) {
                JSONObject jsonObject = new JSONObject(bandwidthConfigString);
                // getJSONObject throws when "vod_strategy_bandwidth" is missing, and the outer
                // catch then fails the whole init. The null check only matters if a null child is
                // ever returned.
                JSONObject localSinglechild = jsonObject.getJSONObject("vod_strategy_bandwidth");
                if (localSinglechild != null && queueSize > 0) {
                    localSinglechild.put("queue_capacity", queueSize);
                }
                TTVideoEngine.setAlgorithmJson(31007, jsonObject.toString());
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("NativeSelect", "EnginePreloader init ALGO_CONFIG_STRING_BANDWIDTH " + bandwidthConfigString);
            }
            //init the network rtt properties
            if (PlayerSettingCenter.INSTANCE.getEnableNetworkQualityDetect()) {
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

            // Debug logging is switched on before the data loader starts, so its startup is logged
            // too.
            TTVideoEngineLog.turnOn(1, config.getExperiment().PlayerAbEnableDebugLogExp());
            SimRadar.keyScan("EnginePreloader", "TTVideoEngine#startDataLoader");
            TTVideoEngine.startDataLoader(SimContext.getContext());
            // The loader event listener is attached only after the loader has started, and only
            // when detailed notifications are enabled.
            if (isEnableDetailedNotification) {
                TTVideoEngine.setLoaderEventListener(mLoaderEventListener);
            }
            startSpeedPrediction();

            // Set only after every step above, including startDataLoader, has returned without
            // throwing.
            mIsInited = true;
        } catch (Throwable e) {
            mIsIniting = false;
            SimRadar.errorScan("EnginePreloader", "checkInit-catch", new StartFailed(e));
            SimRadar.analyzer().postTag(null, "SF-MediaLoaderError");
            SimContext.monitor().ensureNotReachHere(e, "checkInit fail.");
            if (SimContext.appConfig().isDebug()) {
                throw new RuntimeException(e);
            }
        }
        mIsIniting = false;

        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("EnginePreloader", "checkInit: end");

        SimRadar.keyScan("EnginePreloader", "checkInit-end");
        SimRadar.traceGroup("SimKitBGInit").range("EnginePreloaderInit").end();
        return mIsInited;

    }

}
