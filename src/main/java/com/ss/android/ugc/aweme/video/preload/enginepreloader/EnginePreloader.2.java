package com.ss.android.ugc.aweme.video.preload.enginepreloader;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.video.preload.IPreloader;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.PreloaderConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.FileHelper;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.DubbedInfo;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.preload.PreloadModelMedia;
import com.ss.ttvideoengine.strategrycenter.ISelectBitrateCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IPreloader that turns URL models into TTVideoEngine PreloadModelMedia objects, choosing bitrates
 * when the engine asks for them and reporting progress to each task's listener.
 */
public class EnginePreloader implements IPreloader {

    /**
     * Read once when this preloader is created; this instance keeps using that config object.
     */
    private final IVideoPreloadConfig config = PreloaderConfig.getInstance().get();

    private void fillPreloadModelMedia(final PreloadModelMedia media,
            final PreloadTaskInfo taskInfo) {
        if (media == null || taskInfo == null) {
            return;
        }
        // A size of zero or less leaves the media's own preload size unchanged.
        if (taskInfo.getSize() > 0) {
            media.setPreloadSize(taskInfo.getSize());
        }
        int level = 0;
        PreloadTaskInfo.Priority priority = taskInfo.getPriority();
        // A null priority makes this switch throw a NullPointerException. HIGH maps to 100, LOW to
        // 10, and any other priority to 0.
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
        // Each progress event reaches the listener twice, once through each onPreloadCallBack
        // overload; with no progress info both calls report zero sizes, and the second passes an
        // empty path.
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

    /**
     * Returns null when no video model can be built from the URL model, so callers must handle a
     * missing media.
     */
    private PreloadModelMedia generatePreloadMedia(SimVideoUrlModel videoUrlModel,
            IVideoUrlProcessor urlProcessor, String playSceneId) {
        IVideoModel videoModel = PreloaderUtils.buildVideoModel(videoUrlModel, urlProcessor);
        if (videoModel == null) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                    "videomodel is null");
            return null;
        }
        PreloadModelMedia videoModelMedia =
                new PreloadModelMedia(videoModel, generateSelectBitrateCallback(videoUrlModel,
                        videoModel, urlProcessor, playSceneId));
        videoModelMedia.setGroupId(videoUrlModel.getSourceId());
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                "PreloadModelMedia sourceId = : " + videoUrlModel.getSourceId()
                + ",groupId = : "
                + videoModelMedia.getGroupId());

        // The first sub video id is set only together with a real index; -1 means there is none.
        if (!TextUtils.isEmpty(videoUrlModel.getFirstSubMediaId())
                && videoUrlModel.getHVideoIndex() != -1) {
            videoModelMedia.setFirstSubVideoId(videoUrlModel.getFirstSubMediaId(),
                    videoUrlModel.getHVideoIndex());
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                    "HVideos PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", firstSubVideoId = : " + videoUrlModel.getFirstSubMediaId()
                    + ", h index = : " + videoUrlModel.getHVideoIndex());
        }

        if (!TextUtils.isEmpty(videoUrlModel.getSubTag())) {
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                    "PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", subTag = : " + videoUrlModel.getSubTag());
            String subTag = videoUrlModel.getSubTag();
            videoModelMedia.setSubTag(subTag);
            // The custom cache path is set only when the setting is on and a directory maps to
            // this sub tag; otherwise the media keeps whatever path it had.
            if (PlayerSettingCenter.INSTANCE.getEnablePreloadCustomCacheDir()) {
                ExCacheDir exCacheDir = PlayerKitUtils.getCustomCacheDirBySubTag(subTag);
                if (exCacheDir != null) {
                    videoModelMedia.setCustomPath(getCacheDirPath(exCacheDir));
                }
                INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("CustomCacheFilePath",
                        "preload , sourceId = : " + videoUrlModel.getSourceId()
                        + ", vid = "
                        + videoUrlModel.getOriginUri() + ", subtag = " + subTag
                        + ", custom path = : "
                        + videoModelMedia.getCustomPath());
            }
        }

        List dubbedAudios = videoUrlModel.getSimAudios();
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                "begin add dubbedInfos vid = : " + videoUrlModel.getSourceId());
        List<DubbedInfo> createdDubbedInfos = createdDubbedInfos(videoUrlModel.getSimAudios());
        // Dubbed audio options are set only when at least one DubbedInfo was created; an empty or
        // null result leaves the media's defaults.
        if (createdDubbedInfos != null && !createdDubbedInfos.isEmpty()) {
            videoModelMedia.setDubbedAudios(createdDubbedInfos);
            videoModelMedia.setEnablePreloadDubbedAudio(
                    videoUrlModel.isIsEnablePreloadDubbedAudio());
            // The setting value is scaled by 1024, so a setting of 200 gives 204800.
            videoModelMedia.setDubbedAudioPreloadSize(
                    PlayerSettingCenter.INSTANCE.getPreloadEnhanceVoiceSize() * 1024);
            INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                    "PreloadModelMedia vid = : " + videoUrlModel.getSourceId()
                    + ", dubbedAudios size = "
                    + (dubbedAudios == null ? "null" : dubbedAudios.size() + "")
                    + ",prelaod size = " + videoModelMedia.getDubbedAudioPreloadSize()
                    + ",need preload = " + videoModelMedia.isEnablePreloadDubbedAudio());
        }
        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_i("SC_PRELOAD",
                "end add dubbedInfos vid = : " + videoUrlModel.getSourceId());

        return videoModelMedia;
    }

    private ISelectBitrateCallback generateSelectBitrateCallback(
            SimVideoUrlModel simVideoUrlModel, IVideoModel iVideoModel, IVideoUrlProcessor urlProcessor,
            String playSceneId) {
        return new ISelectBitrateCallback() {
            // These fields cache the first selection for this callback instance, so each
            // PreloadModelMedia runs URL or DASH bitrate selection once and later calls reuse the
            // result.
            VideoProcessedUrl videoProcessedUrl = null;
            DashBitateSelectResult dashBitateSelectResult = null;
            VideoModel vm = null;

            @Override
            public Map<String, Integer> selectBitrate(int mediaType) {
                // Only mediaType 2 gets a bitrate map; every other media type returns null, so
                // this callback makes no choice for it.
                if (mediaType != 2) {
                    return null;
                }
                if (!TextUtils.isEmpty(simVideoUrlModel.getDashVideoModelStr())) {
                    EnginePreloader.logD("preload_v3", "preload dash = " + simVideoUrlModel.getSourceId());
                    Resolution resolution = null;
                    if (this.vm == null) {
                        // A non-null iVideoModel must be a VideoModel or the cast throws; the
                        // DashPlayHelper lookup by video id is used only when it is null.
                        this.vm = iVideoModel != null ? (VideoModel) iVideoModel :
                                DashPlayHelper.INSTANCE
                                        .getVideoModelByVideoId(
                                                simVideoUrlModel.getDashVideoId());
                        // vm stays null here, so the next call tries the lookup again instead of
                        // reusing a failed result.
                        if (this.vm == null) {
                            LogLancet.printLog(Level.E, "preload_v3", "video model is null");
                            return null;
                        }

                        String videoId = this.vm.getVideoRef().mVideoId;
                        // The engine video id is mapped to the source id only when both are
                        // non-empty.
                        if (!TextUtils.isEmpty(videoId) &&
                                !TextUtils.isEmpty(simVideoUrlModel.getSourceId())) {
                            putKeySourceIDMapping(videoId, simVideoUrlModel.getSourceId());
                        }
                        if (simVideoUrlModel.hasDashBitrate()) {
                            // Super resolution is requested for DASH only when the play scene
                            // allows it and the feed DASH setting is on.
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

                    // With DASH-as-MP4 on, the bitrates come straight from the DASH result and no
                    // resolution lookup is done.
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
                        // An empty map becomes null, so callers get null both when nothing was
                        // selected and when neither stream had a bitrate.
                        return bitRateMap.isEmpty() ? null : bitRateMap;
                    } else {
                        if (this.vm != null && this.vm.getVideoRef() != null) {
                            PlayerSettingCenter psc = PlayerSettingCenter.INSTANCE;
                            // Here resolution is local and set only on the call that first loads
                            // vm; on later calls it is null, so this fallback always runs. It also
                            // runs when the chosen resolution is Undefine and the DASH-as-MP4
                            // setting is off.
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
                            // -1 marks a missing stream; only positive values reach the map.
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
                    // The URL is chosen once per callback; a null bitRate on it makes every later
                    // call return null without reselecting.
                    videoProcessedUrl = urlProcessor.selectUrl(simVideoUrlModel,
                            Config.getInstance().getPlayerType(), false,
                            enableSuperResolution(playSceneId), addMediaProcessUrl);
                    String key = videoProcessedUrl.key;
                    // Same rule as for DASH: the URL key maps to the source id only when both are
                    // non-empty.
                    if (!TextUtils.isEmpty(key) && !TextUtils
                            .isEmpty(simVideoUrlModel.getSourceId())) {
                        putKeySourceIDMapping(key, simVideoUrlModel.getSourceId());
                    }
                }
                if (videoProcessedUrl.bitRate == null) {
                    LogLancet.printLog(Level.D, "preload_v3", "not select bitrate !!");
                    return null;
                }
                // The chosen bitrate is recorded on every call that returns one, keyed by source
                // id, and only when the source id is non-empty.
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

    /**
     * Builds a map from cache directory path to size for every ExCacheDir with a non-empty path
     * and a positive size. Calling it can delete old cache directories from disk.
     */
    private Map<String, Long> getCacheDirInfo() {
        Map<String, Long> cacheDirWithSizes = new HashMap<>();
        for (ExCacheDir exCacheDir : ExCacheDir.values()) {
            long size = getCacheDirSize(exCacheDir);
            if (!TextUtils.isEmpty(exCacheDir.getCacheDir()) && size > 0) {
                String cacheDir = getCacheDirPath(exCacheDir);
                cacheDirWithSizes.put(cacheDir, size);

                // When the old path differs from the current one, it is either removed or reported
                // with the same size as the current directory so that existing cached files can
                // still be found there.
                String oldCacheDir = getOldCacheDirPath(exCacheDir);
                if (!TextUtils.isEmpty(oldCacheDir) && !oldCacheDir.equals(cacheDir)) {
                    if (PreloaderUtils.needRemoveOldPath(exCacheDir)) {
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("getCacheDirPath",
                                "remove old cache, old dir = " + oldCacheDir);
                        FileHelper.removeDir(oldCacheDir);
                    } else {
                        INVOKESTATIC_com_ss_android_ugc_aweme_video_preload_enginepreloader_EnginePreloader_com_bytedance_auto_lite_lancet_LogLancet_d("getCacheDirPath",
                                "make sure mdl can find old cache, old dir = " + oldCacheDir);
                        cacheDirWithSizes.put(oldCacheDir, size);
                    }
                }
            }
        }
        return cacheDirWithSizes;
    }
}
