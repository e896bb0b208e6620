package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.ttvideoengine.DataLoaderResourceProvider;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVideoModelItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import java.util.List;

/**
 * Preloader that queues video preload tasks on TTVideoEngine. Every preload call returns false
 * until mIsInited is set.
 */
public class EnginePreloader implements IPreloader {
    private volatile boolean mIsInited;
    private boolean mLazyGetUrlsMode;
    private int mMaxPreloadSize;
    private volatile boolean mUseV3Preload;
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    /**
     * Picks a preload path (cold boot, DASH model, processed URL or lazy URL) and hands the task to the engine.
     */
    @Override
    public boolean preload(final SimVideoUrlModel model, int size, PreloadType type, TaskConfig taskConfig) {
        logD("preload id:" + model.getSourceId() + ", size:" + size + ", key:" + model.getBitRatedRatioUri());
        // Returns before any trace, session or task is created, so an uninitialised preloader has
        // no side effects.
        if (!this.mIsInited) {
            return false;
        }
        String sourceId = model.getSourceId();
        SimRadar.traceGroup("VIDEO@" + sourceId).point("preload");
        boolean committed = false;
        // A size of -1 or 0 means no explicit size and falls back to mMaxPreloadSize when that is
        // positive. For example, size 0 with max 800000 gives 800000. Size 0 with max 0 stays 0,
        // and size 300000 stays 300000.
        int limitSize = (size == -1 || size == 0) && this.mMaxPreloadSize > 0 ? this.mMaxPreloadSize : size;
        PreloadSessionManager.PreloadSession session = PreloadSessionManager.getInstance().get(model.getSourceId());
        boolean isNewPreloadSession = false;
        // A session is only begun if none exists for this source id. The new-session flag lets the
        // speed below overwrite the value of an existing session.
        if (session == null) {
            session = PreloadSessionManager.getInstance().beginSession(model.getSourceId());
            isNewPreloadSession = true;
        }
        // Speed is sampled before any task is added. It is written to the session only at the end
        // of each branch.
        int speed = getCurrentSpeedKBps();
        if (model.isColdBoot()) {
            if (TextUtils.isEmpty(model.getDashVideoModelStr())) {
                ProcessUrlData coldBootUrlData = this.config.getSelectedBitrateForColdBoot(model);
                // Only a String url produces a task. Any other url type leaves committed false.
                if (coldBootUrlData != null && coldBootUrlData.url != null) {
                    String preloadKey = coldBootUrlData.urlKey;
                    // The checksum is stored under the key even when the url later turns out to be
                    // empty.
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
                        // The url key serves as both the task key and the video id.
                        TTVideoEngine.addTask(preloadKey, preloadKey, new String[]{preloadUrl}, limitSize, getCacheDirPath(type.getDir()));
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("ColdBootVideo-Preload", "start preload：" + preloadUrl);
                        checkKeyValidAndPut(model, limitSize, preloadKey);
                        committed = true;
                    }
                }
            } else {
                // Any Throwable from parsing or bitrate selection is logged and not rethrown.
                try {
                    VideoModel videoModel = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(model.getDashVideoModelStr());
                    if (!(videoModel == null || videoModel.getVideoRef() == null)) {
                        String key = videoModel.getVideoRef().mVideoId;
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sourceId)) {
                            putKeySourceIDMapping(key, sourceId);
                        }
                        logD("addTask DASH sourceId:" + sourceId + ", key:" + key);
                        // The model's DASH video id is set here because checkKeyValidAndPut below
                        // reads it back through getDashVideoId.
                        model.setDashVideoId(key);
                        DashPlayHelper.INSTANCE.putVideoModel(key, videoModel);
                        SessionManager.getInstance().putDashVideoID(sourceId, videoModel.getVideoRef().mVideoId);
                        Resolution resolution = null;
                        if (model.hasDashBitrate()) {
                            IVideoModel preloadVideoModel = new VideoModelImpl(videoModel);
                            DashBitateSelectResult dashBitateSelectResult = this.config.getProperBitrateForDash(model, preloadVideoModel, PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                            if (dashBitateSelectResult != null) {
                                resolution = ResolutionUtil.INSTANCE.getResolution(dashBitateSelectResult.resolution);
                                // The task uses the VideoModel held by the wrapper after
                                // selection, not the one parsed above.
                                videoModel = (VideoModel) preloadVideoModel.getTag();
                            }
                        } else {
                            resolution = ResolutionUtil.INSTANCE.getResolution(this.config.getProperResolution(sourceId, new VideoModelImpl(videoModel)));
                        }
                        // Falls back to the engine's best resolution when none was chosen. An
                        // Undefine result also falls back, unless the DASH-as-MP4 switch is on, in
                        // which case Undefine is kept.
                        if (!(PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() && resolution != null) && (resolution == null || resolution == Resolution.Undefine)) {
                            resolution = TTVideoEngine.findBestResolution(videoModel, DashPlayHelper.INSTANCE.getDEFAULT_RESOLUTION(), 1);
                        }
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "add video model preload task sourceid:" + model.getSourceId() + ", v3:" + this.mUseV3Preload);
                        SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-2", model.getLogLabel(), key);
                        TTVideoEngine.addTask(videoModel, resolution, size);
                        checkKeyValidAndPut(model, size, model.getDashVideoId());
                    }
                } catch (Throwable t) {
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_e("EnginePreloader", "preload with videomodel error.", t);
                }
            }
            // The sampled speed replaces the session value only when nothing is cached yet or the
            // session was just begun. A warm session keeps its earlier speed.
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        } else if (TextUtils.isEmpty(model.getDashVideoModelStr())) {
            // In eager mode the URL is selected now. In lazy mode selection waits until the engine
            // asks the provider.
            if (!this.mLazyGetUrlsMode) {
                VideoProcessedUrl processedUrl = this.config.createVideoUrlProcessor().selectUrl(model, Config.getInstance().getPlayerType(), false);
                String[] playUrls;
                if (processedUrl != null && (playUrls = processedUrl.playUrls) != null && playUrls.length > 0) {
                    logD("preload uri:" + processedUrl.key);
                    int rightSize = limitSize;
                    SessionManager.getInstance().putCheckSum(processedUrl.key, processedUrl.checksum);
                    // Preconnecting runs only when the experiment value is exactly 1.
                    if (this.config.getExperiment().PlayerAbMedialoaderEnablePreconneExp() == 1) {
                        for (String str : processedUrl.playUrls) {
                            preConnect(str);
                        }
                    }
                    int offsetThreshold = this.config.getExperiment().PlayerAbPreloadSizeOffsetThresholdExp();
                    // If the file is larger than the limit by no more than the threshold, the
                    // whole file is preloaded. For example, limit 800000, file 850000 and
                    // threshold 100000 give 850000, while a file of 950000 keeps 800000.
                    if (model.getSize() > ((long) limitSize) && model.getSize() - ((long) limitSize) <= offsetThreshold) {
                        rightSize = (int) model.getSize();
                    }
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "add url preload task with provider sourceid:" + model.getSourceId() + ", key:" + processedUrl.key + ", v3:" + this.mUseV3Preload);
                    String preloadKey = processedUrl.key;
                    if (!TextUtils.isEmpty(preloadKey) && !TextUtils.isEmpty(sourceId)) {
                        putKeySourceIDMapping(preloadKey, sourceId);
                    }
                    SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-3", model.getLogLabel(), model.getSourceId());
                    String str2 = processedUrl.key;
                    TTVideoEngine.addTask(str2, str2, processedUrl.playUrls, rightSize, getCacheDirPath(type.getDir()));
                    checkKeyValidAndPut(model, rightSize, processedUrl.key);
                    committed = true;
                } else {
                    logD("addTask1 empty sourceId:" + sourceId);
                }
            } else {
                String key2 = model.getUri();
                logD("addTask2 key:" + key2 + ", sourceId:" + sourceId);
                if (this.config.getExperiment().PlayerAbMedialoaderEnablePreconneExp() == 1) {
                    List<String> urlList = model.getUrlList();
                    // For preconnecting, the first bitrate's URL list takes precedence over the
                    // model's own list.
                    if (model.getBitRate() != null && model.getBitRate().size() > 0) {
                        urlList = ((SimBitRate) model.getBitRate().get(0)).urlList();
                    }
                    if (urlList != null) {
                        for (String str3 : urlList) {
                            preConnect(str3);
                        }
                    }
                }
                // These locals are copied so the anonymous provider can capture them.
                PreloadSessionManager.PreloadSession finalSession = session;
                boolean finalIsNewPreloadSession = isNewPreloadSession;
                int finalLimitSize = limitSize;
                // The provider defers URL selection until the engine first calls it. After a
                // non-null result, the selection is cached and reused by getKey and
                // getPreloadSize. A null result is retried on each call.
                DataLoaderResourceProvider resourceProvider = new DataLoaderResourceProvider() {
                    private VideoProcessedUrl videoProcessedUrl;

                    public int printDebugLog(String s, String s1) {
                        return LogLancet.printLog(Level.D, s, s1);
                    }

                    @Override
                    public String[] getUrls() {
                        // Speed is sampled at the moment the engine first asks. The same
                        // cache-or-new-session rule as the outer branches decides whether it is
                        // stored.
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
                            String[] strArr = this.videoProcessedUrl.playUrls;
                            if (strArr != null && strArr.length > 0) {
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
                        // Forces selection so the key comes from the processed URL. It is null if
                        // selection failed.
                        if (this.videoProcessedUrl == null) {
                            getUrls();
                        }
                        if (this.videoProcessedUrl != null) {
                            // Registers the processed key, which may differ from the model URI the
                            // item was created with.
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
                                // This is the same threshold rule as the eager path, but the
                                // selected bitrate's size takes precedence over the model size.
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
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "add url preload task with provider sourceid:" + model.getSourceId() + ", key:" + key2 + ", v3:" + this.mUseV3Preload);
                // The item is keyed by the model URI. The real URLs and size come from the
                // provider.
                PreloaderURLItem item = new PreloaderURLItem(key2, key2, limitSize, resourceProvider, getCacheDirPath(type.getDir()));
                // Priority 1 maps to level 100 and priority 2 maps to 10000. Any other value, or
                // no task config, keeps the item's default level.
                if (!(taskConfig == null || taskConfig.mPriority != 1)) {
                    item.setPriorityLevel(100);
                }
                if (!(taskConfig == null || taskConfig.mPriority != 2)) {
                    item.setPriorityLevel(10000);
                }
                // The source id becomes the group id, tying the task to its source.
                item.setGroupId(model.getSourceId());
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD", "PreloaderURLItem sourceId = : " + model.getSourceId() + ",groupId = : " + item.getGroupId());
                String str4 = "wbp_preload_all_path";
                String str5 = "addTask: key:%s, vid:%s, limit:%s, priority:%s";
                Object[] objArr = new Object[4];
                objArr[0] = key2;
                objArr[1] = key2;
                objArr[2] = Integer.valueOf(limitSize);
                objArr[3] = Integer.valueOf(taskConfig != null ? taskConfig.mPriority : 0);
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d(str4, String.format(str5, objArr));
                SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-5", model.getLogLabel(), model.getSourceId());
                TTVideoEngine.addTask(item);
                // Records the URI key at once. getKey records the processed key when the engine
                // asks for it.
                checkKeyValidAndPut(model, limitSize, key2);
                committed = true;
            }
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        } else {
            // Any Throwable from parsing or bitrate selection is logged and not rethrown.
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
                        IVideoModel preloadVideoModel = new VideoModelImpl(videoModel);
                        DashBitateSelectResult dashBitateSelectResult = this.config.getProperBitrateForDash(model, preloadVideoModel, PlayerSettingCenter.INSTANCE.getOpenSrForAllScene());
                        if (dashBitateSelectResult != null) {
                            resolution2 = ResolutionUtil.INSTANCE.getResolution(dashBitateSelectResult.resolution);
                            videoModel = (VideoModel) preloadVideoModel.getTag();
                        }
                    } else {
                        resolution2 = ResolutionUtil.INSTANCE.getResolution(this.config.getProperResolution(sourceId, new VideoModelImpl(videoModel)));
                    }
                    // Same resolution fallback rule as the cold boot DASH path.
                    if (!(PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4() && resolution2 != null) && (resolution2 == null || resolution2 == Resolution.Undefine)) {
                        resolution2 = TTVideoEngine.findBestResolution(videoModel, DashPlayHelper.INSTANCE.getDEFAULT_RESOLUTION(), 1);
                    }
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("preload_v2", "add video model preload task sourceid:" + model.getSourceId() + ", v3:" + this.mUseV3Preload);
                    // This branch passes the raw size, not limitSize.
                    PreloaderVideoModelItem item2 = new PreloaderVideoModelItem(videoModel, resolution2, size, null);
                    item2.setGroupId(model.getSourceId());
                    INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD", "PreloaderVideoModelItem sourceId = : " + model.getSourceId() + ",groupId = : " + item2.getGroupId());
                    SimRadar.keyScan("EnginePreloader", "TTVideoEngine#addTask-6", model.getLogLabel(), model.getDashVideoId());
                    // Uses the DASH video id set on the model above.
                    checkKeyValidAndPut(model, size, model.getDashVideoId());
                }
            } catch (Throwable t2) {
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_e("EnginePreloader", "preload with videomodel error.", t2);
            }
            if (session != null && (cacheSize(model) <= 0 || isNewPreloadSession)) {
                session.speed = speed;
            }
            return committed;
        }
    }
}
