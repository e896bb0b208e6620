/*
 * Turns player callbacks for request, first frame, buffering, stop and failure into report objects
 * and hands them to the shared SimReporterService. Each report method collects the video URL model
 * and play session up front, then wraps the report building in a Callable, so most fields are read
 * only when the service invokes it. Two bounded static maps link the events of one source id: the
 * request event stamps a play session time, first frame marks the id as rendered, and stop reads
 * and clears that mark. The remaining static helpers turn a possibly null URL model or provider
 * into report fields with fixed fallback values.
 */
package com.ss.android.ugc.aweme.simkit.impl.reporter;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.ISimReporterListener;
import com.ss.android.ugc.aweme.simkit.impl.player.OnUIPlayListenerImpl;
import com.ss.android.ugc.aweme.simreporter.VideoBlockInfo;
import com.ss.android.ugc.aweme.simreporter.VideoFirstFrameInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayFailInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo;
import com.ss.android.ugc.aweme.simreporter.api.SimReporterService;
import com.ss.android.ugc.aweme.simreporter.injector.DebugConfig;
import com.ss.android.ugc.aweme.simreporter.utils.CpuInfoUtils;
import com.ss.android.ugc.aweme.simreporter.utils.MetricsUtil;
import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.PreloadTimeInfo;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.log.VideoLog;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.model.SingleTimeDownloadInfo;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.urlselector.VideoUrlProcessor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * All state is static, so both maps and the last engine thread id are shared by every player that
 * reports through this class.
 */
public class SimReporterImpl {
    // Keeps only the 10 most recent play sessions.
    private static LinkedHashMap<String, Long> mPlaySessions = new LinkedHashMap<String, Long>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> entry) {
            // Called after each put: the eleventh distinct id makes size() 11, so the eldest entry
            // is dropped and 10 remain.
            return size() > 10;
        }
    };
    // Source ids whose first frame was rendered; keeps only the 10 most recent.
    private static LinkedHashMap<String, String> mRenderedSourceId = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> entry) {
            return size() > 10;
        }
    };
    /**
     * -1 means no first frame has been reported yet, so the first call to checkIfAsync always
     * reports a synchronous start.
     */
    private static long mLastPlayerEngineTid = -1;

    /**
     * Returns 1 only when a provider exists and reports super resolution; a null provider gives 0.
     */
    public static int isPlaybackUseSr(ISimPlayer.IVideoInfoProvider iVideoInfoProvider) {
        return (iVideoInfoProvider != null && iVideoInfoProvider.isPlaybackUsedSR()) ? 1 : 0;
    }

    /**
     * Returns -1 when the model is null, when no bitrate was hit, or when the hit bitrate has no
     * quality type.
     */
    public static int getVideoQualityType(SimVideoUrlModel simVideoUrlModel) {
        Integer num;
        if (simVideoUrlModel == null) {
            return -1;
        }
        // A DASH stream selected as MP4 reads its hit DASH video bitrate; any other stream reads
        // the ordinary hit bitrate.
        IBitRate hitDashVideoBitrate = simVideoUrlModel.hasDashBitrateAndSelectAsMp4() ? simVideoUrlModel.getHitDashVideoBitrate() : simVideoUrlModel.getHitBitrate();
        if (hitDashVideoBitrate == null) {
            num = null;
        } else {
            num = hitDashVideoBitrate.getQualityType();
        }
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    /**
     * Unlike the video variant, this always reads the hit DASH audio bitrate, with the same -1
     * fallbacks.
     */
    public static int getDashAudioQualityType(SimVideoUrlModel simVideoUrlModel) {
        Integer num;
        if (simVideoUrlModel == null) {
            return -1;
        }
        IBitRate hitDashAudioBitrate = simVideoUrlModel.getHitDashAudioBitrate();
        if (hitDashAudioBitrate == null) {
            num = null;
        } else {
            num = hitDashAudioBitrate.getQualityType();
        }
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    /**
     * Speed is read only when preCacheSize is positive and a preload session exists for the id;
     * calculatePreCacheSize's -1 and -2 codes, or a zero size, all give -1.
     */
    public static int getSpeedInKBps(String sourceId, int preCacheSize) {
        PreloadSessionManager.PreloadSession preloadSession = PreloadSessionManager.getInstance().get(sourceId);
        return (preloadSession == null || preCacheSize <= 0) ? -1 : preloadSession.speed;
    }

    /**
     * Null models fall back to -1 here, 0 for video size, and null for request and download lists,
     * so each report field receives a different sentinel.
     */
    public static int getCurCacheSize(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            return VideoPreloadManagerService.get().cacheSize(simVideoUrlModel);
        }
        return -1;
    }

    public static long getVideoSize(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            return VideoPreloadManagerService.get().getVideoSize(simVideoUrlModel);
        }
        return 0L;
    }

    public static List<RequestInfo> getRequestInfos(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            return VideoPreloadManagerService.get().getRequestInfoList(simVideoUrlModel);
        }
        return null;
    }

    /**
     * Null when there is no provider; the fail report then tries the session URL instead.
     */
    public static String getPlayUrl(ISimPlayer.IVideoInfoProvider iVideoInfoProvider) {
        if (iVideoInfoProvider != null) {
            return iVideoInfoProvider.getCurrentPlayingUrl();
        }
        return null;
    }

    /**
     * Serializes the full bitrate list to a JSON array string using SimBitRate's exclusion
     * strategy. A null model gives null, while an empty or missing list, or a JSONException, gives
     * the empty string.
     */
    public static String getBitrateSetStr(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            return null;
        }
        List<SimBitRate> bitRate = simVideoUrlModel.getBitRate();
        JSONArray jSONArray = null;
        if (bitRate != null && !bitRate.isEmpty()) {
            try {
                // Gson output is parsed back into a JSONArray and re-serialized so that the report
                // holds org.json text.
                jSONArray = new JSONArray(new GsonBuilder().setExclusionStrategies(new SimBitRate.ExcludeStrategy()).create().toJson(bitRate));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jSONArray != null) {
            return jSONArray.toString();
        }
        return "";
    }

    /**
     * Collects only the numeric bitrates. A null model gives null, while an empty or missing list
     * gives "[]" because the array is created before the check.
     */
    public static String getBitrateValuesStr(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            return null;
        }
        List<SimBitRate> bitRate = simVideoUrlModel.getBitRate();
        JSONArray jSONArray = new JSONArray();
        if (bitRate != null && !bitRate.isEmpty()) {
            for (SimBitRate simBitRate : bitRate) {
                jSONArray.put(simBitRate.getBitRate());
            }
        }
        return jSONArray.toString();
    }

    /**
     * "dash" when the model has a non-empty DASH video id, otherwise "mp4"; a null model gives
     * null.
     */
    public static String getFormat(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            return TextUtils.isEmpty(simVideoUrlModel.getDashVideoId()) ? "mp4" : "dash";
        }
        return null;
    }

    /**
     * Prefers the hit bitrate of the branch chosen as in getVideoQualityType. When that hit is
     * null, it falls back to the first raw bitrate, and finally to 0.
     */
    public static int getBitRate(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            return 0;
        }
        if (simVideoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            if (simVideoUrlModel.getHitDashVideoBitrate() != null) {
                return simVideoUrlModel.getHitDashVideoBitrate().getBitRate();
            }
        } else if (simVideoUrlModel.getHitBitrate() != null) {
            return simVideoUrlModel.getHitBitrate().getBitRate();
        }
        // A DASH-as-MP4 model whose hit DASH video bitrate is null skips getHitBitrate entirely
        // and lands here.
        if (simVideoUrlModel.getRawBitRate() == null || simVideoUrlModel.getRawBitRate().size() < 1) {
            return 0;
        }
        return simVideoUrlModel.getRawBitRate().get(0).getBitRate();
    }

    /**
     * Uses the hit DASH audio bitrate only for a DASH-as-MP4 model that has one. Otherwise it
     * takes the first entry of the audio bitrate list, or returns 0 when that list is missing or
     * empty.
     */
    public static int getDashAudioBitRate(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel == null) {
            return 0;
        }
        SimAudioBitrate hitDashAudioBitrate;
        if (simVideoUrlModel.hasDashBitrateAndSelectAsMp4() && simVideoUrlModel.getHitDashAudioBitrate() != null) {
            hitDashAudioBitrate = simVideoUrlModel.getHitDashAudioBitrate();
        } else {
            if (simVideoUrlModel.getAudioBitrate() == null || simVideoUrlModel.getAudioBitrate().size() < 1) {
                return 0;
            }
            // The cast assumes every audio bitrate list element is a SimAudioBitrate.
            hitDashAudioBitrate = (SimAudioBitrate) simVideoUrlModel.getAudioBitrate().get(0);
        }
        return hitDashAudioBitrate.getBitRate();
    }

    public static List<SingleTimeDownloadInfo> getDownloadInfos(SimVideoUrlModel simVideoUrlModel) {
        if (simVideoUrlModel != null) {
            return VideoPreloadManagerService.get().getSingleTimeDownloadList(simVideoUrlModel);
        }
        return null;
    }

    /**
     * Returns the hit cache size in bytes when the model is cached. Otherwise it returns -2 when
     * no preload session exists for the id and -1 when one exists; the first frame report divides
     * only non-negative values by 1000.
     */
    public static int calculatePreCacheSize(String sourceId, SimVideoUrlModel simVideoUrlModel) {
        if (VideoPreloadManagerService.get().isCache(simVideoUrlModel)) {
            return VideoPreloadManagerService.get().getHitCacheSize(simVideoUrlModel);
        } else if (PreloadSessionManager.getInstance().get(sourceId) == null) {
            return -2;
        }
        return -1;
    }

    /**
     * Reports a buffering start or end. The session and model are captured now, while the block
     * info is built later by the service calling the Callable.
     */
    public static void reportVideoBufferingEvent(final OnUIPlayListenerImpl onUIPlayListenerImpl, final String sourceId, final boolean isBuffering, final boolean isNetBlock, final HashMap<String, Object> pcMap) {
        try {
            // May be null when no request or first frame event recorded this id, or when it was
            // evicted; the legacy session field then becomes the string "null".
            final Long playSession = mPlaySessions.get(sourceId);
            final ISimPlayer.IVideoInfoProvider iVideoInfoProvider = onUIPlayListenerImpl.videoInfoProvider;
            final SimVideoUrlModel simVideoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
            Callable<VideoBlockInfo> callable = new Callable<VideoBlockInfo>() {
                @Override
                public VideoBlockInfo call() {
                    PreloadTimeInfo videoPreLoadTimeInfo = VideoPreloadManagerService.get().getTimeInfo(simVideoUrlModel);
                    VideoBlockInfo.Builder builder = new VideoBlockInfo.Builder();
                    if (videoPreLoadTimeInfo != null) {
                        // Cache read time and size are averages per read: a totalTime of 300 with
                        // totalCnt 3 reports 100.0. Without preload time info, these fields are
                        // left unset.
                        builder.videoCacheReadTime((double) (videoPreLoadTimeInfo.totalTime * 1.0f / videoPreLoadTimeInfo.totalCnt)).videoCacheReadSize((double) (videoPreLoadTimeInfo.totalByte * 1.0f / videoPreLoadTimeInfo.totalCnt)).videoCacheReadCnt(videoPreLoadTimeInfo.totalCnt);
                    }
                    // position, drop count and player type are read from the provider without a
                    // null check, so a null provider throws inside the Callable rather than in
                    // this method.
                    VideoBlockInfo build = builder.netBlock(isNetBlock).playSess(PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2() ? SessionManager.getInstance().getPlaySessionId(sourceId) : "" + playSession).position(iVideoInfoProvider.getCurrentPosition()).dropCnt(iVideoInfoProvider.getDropCount()).internetSpeed(ISimKitService.get().getSpeedInKBps()).playerType(iVideoInfoProvider.getPlayerType().toString()).isCache(VideoPreloadManagerService.get().isCache(simVideoUrlModel) ? 1 : 0).build();
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        build.addCustomKeyValue(simReporterListener.onReportVideoBuffering(sourceId, isNetBlock));
                    }
                    // Values from the caller's pcMap are added after the listener's buffering
                    // values.
                    build.addCustomKeyValue(pcMap);
                    return build;
                }
            };
            SimReporterService service = SimReporterService.getService();
            service.reportVideoBuffering(sourceId, isNetBlock, isBuffering, callable);
        } catch (Exception e) {
            if (DebugConfig.isOpen()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A null provider gives a null model, which every helper above accepts.
     */
    private static SimVideoUrlModel getSimVideoUrlModel(ISimPlayer.IVideoInfoProvider provider, String sourceId) {
        return provider == null ? null : provider.getVideoUrlModel(sourceId);
    }

    /**
     * Reports the first rendered frame. It also keeps the shared state the other events rely on:
     * it makes sure a play session exists and marks the id as rendered for the stop report.
     */
    public static void reportVideoFirstFrameEvent(final OnUIPlayListenerImpl onUIPlayListenerImpl, final int preCacheSize, final PlayerFirstFrameEvent playerFirstFrameEvent, final HashMap<String, Object> pcMap) {
        try {
            final String sourceId = playerFirstFrameEvent.getId();
            final int codecType = playerFirstFrameEvent.getCodecType();
            // Creates a session time here when no request event was seen for this id, or when it
            // has been evicted from the 10-entry map.
            Long playSession = mPlaySessions.get(sourceId);
            if (playSession == null) {
                playSession = Long.valueOf(System.currentTimeMillis());
                mPlaySessions.put(sourceId, playSession);
            }
            final Long finalPlaySession = playSession;
            // Marked before the report is built, so a stop that follows reports isSuccess 1 even
            // if the service has not yet invoked the Callable.
            mRenderedSourceId.put(sourceId, sourceId);
            // The true flag here pairs with the false call made in the request event's Callable.
            CpuInfoUtils.markCpuUsage(true);
            final ISimPlayer.IVideoInfoProvider iVideoInfoProvider = onUIPlayListenerImpl.videoInfoProvider;
            final SimVideoUrlModel simVideoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
            Callable<VideoFirstFrameInfo> callable = new Callable<VideoFirstFrameInfo>() {
                @Override
                public VideoFirstFrameInfo call() {
                    Session session;
                    int sessionCalcBitrate = -1;
                    // The session is used only when it exists for the model's URI and belongs to
                    // the same source id. In that case the provider's current bitrate is written
                    // into the session as a side effect, and its calculated bitrate is read,
                    // truncated to int.
                    if (!(simVideoUrlModel == null || (session = SessionManager.getInstance().get(simVideoUrlModel.getUri())) == null || !TextUtils.equals(session.sourceId, simVideoUrlModel.getSourceId()))) {
                        session.playBitrate = iVideoInfoProvider != null ? iVideoInfoProvider.getBitrate() : -1.0f;
                        sessionCalcBitrate = (int) session.calcBitrate;
                    }
                    // Runs when the Callable runs, so the shared last engine thread id advances in
                    // the order the service builds reports.
                    boolean isAsyncStartPlay = checkIfAsync(playerFirstFrameEvent.getTid());
                    VideoFirstFrameInfo.Builder calcBitrate = new VideoFirstFrameInfo.Builder().groupId(sourceId).videoSize(SimReporterImpl.getVideoSize(simVideoUrlModel)).videoBitrate(SimReporterImpl.getBitRate(simVideoUrlModel)).videoQuality(SimReporterImpl.getVideoQualityType(simVideoUrlModel)).audioBitrate(SimReporterImpl.getDashAudioBitRate(simVideoUrlModel)).audioQuality(SimReporterImpl.getDashAudioQualityType(simVideoUrlModel)).bitrateSet(SimReporterImpl.getBitrateSetStr(simVideoUrlModel)).bitrateValues(SimReporterImpl.getBitrateValuesStr(simVideoUrlModel)).vduration(iVideoInfoProvider != null ? iVideoInfoProvider.getDuration() : -1.0f).playBitrate(iVideoInfoProvider != null ? (int) iVideoInfoProvider.getBitrate() : -1).isSurfaceview(Config.getInstance().isUseSurfaceView() ? 1 : 0).preloaderType(Config.getInstance().getPreloadType()).calcBitrate(sessionCalcBitrate);
                    // preCacheSize is reported in thousands when non-negative, with integer
                    // division: 2500 becomes 2. The negative codes -1 and -2 are passed through
                    // unchanged and also make preloadSpeedKBps -1.
                    VideoFirstFrameInfo build = calcBitrate.codecName(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecName() : -1).codecNameStr(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecNameStr() : "").videoFps(iVideoInfoProvider != null ? (int) iVideoInfoProvider.getVideoOriginFramesPerSecond() : -1).cpuRate(CpuInfoUtils.getLatestCpuUsageRate() != null ? CpuInfoUtils.getLatestCpuUsageRate().intValue() : -1).access2(SimContext.appConfig().getNetworkTypeDetail(null)).preCacheSize(preCacheSize >= 0 ? preCacheSize / 1000 : preCacheSize).preloadSpeedKBps(SimReporterImpl.getSpeedInKBps(sourceId, preCacheSize)).innerType(iVideoInfoProvider != null ? iVideoInfoProvider.getInnerType() : -1).ptPredictL(Config.getInstance().getPredictLabelResult()).codecId(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecId() : -1).isBatterySaver(Config.getInstance().isPowerModeHandlerEnable() ? 1 : 0).isBytevc1(codecType).internetSpeed(ISimKitService.get().getSpeedInKBps()).playSess(PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2() ? SessionManager.getInstance().getPlaySessionId(sourceId) : "" + finalPlaySession).isSuperResolution(SimReporterImpl.isPlaybackUseSr(iVideoInfoProvider)).isAsyncStartPlay(isAsyncStartPlay).hwFailedReason(playerFirstFrameEvent.getHwDecErrReason()).engineState(playerFirstFrameEvent.getEngineState()).format(SimReporterImpl.getFormat(simVideoUrlModel)).dimensionBitrateCurve(SessionManager.getInstance().getPickedBitrateCurve(sourceId)).usedBitrateCurve(SessionManager.getInstance().getUsedBitrateCurve(sourceId)).qprf(SessionManager.getInstance().getQPRF(sourceId)).dimensionBitrateFilterResult(SessionManager.getInstance().getBitrateFilterResult(sourceId)).build();
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        build.addCustomKeyValue(simReporterListener.onReportRenderFirstFrame(sourceId));
                    }
                    build.addCustomKeyValue(pcMap);
                    return build;
                }

                // The start is async when the engine thread differs from the previous first frame's.
                private boolean checkIfAsync(long tid) {
                    boolean isAsync = SimReporterImpl.mLastPlayerEngineTid != -1 && SimReporterImpl.mLastPlayerEngineTid != tid;
                    SimReporterImpl.mLastPlayerEngineTid = tid;
                    return isAsync;
                }
            };
            // Supplies the listener's play response map, or null without a listener; the same
            // callback is built for the stop and fail reports.
            Callable<HashMap<String, Object>> singleTaskCallback = new Callable<HashMap<String, Object>>() {
                @Override
                public HashMap<String, Object> call() {
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        return simReporterListener.onReportPlayResponse(sourceId);
                    }
                    return null;
                }
            };
            SimReporterService service = SimReporterService.getService();
            service.reportRenderFirstFrame(sourceId, callable, pcMap, singleTaskCallback, true);
        } catch (Exception e) {
            if (DebugConfig.isOpen()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reports a play request and always starts a new legacy play session for the id, replacing any
     * earlier time.
     */
    public static void reportVideoRequestEvent(final OnUIPlayListenerImpl onUIPlayListenerImpl, final String sourceId, final int preCacheSize, final HashMap<String, Object> pcMap) {
        try {
            // Captured once, so the start report and all later events for this id share the same
            // session time.
            final Long playSessionID = System.currentTimeMillis();
            mPlaySessions.put(sourceId, playSessionID);
            final SimVideoUrlModel simVideoUrlModel = getSimVideoUrlModel(onUIPlayListenerImpl.videoInfoProvider, sourceId);
            Callable<VideoPlayStartInfo> callable = new Callable<VideoPlayStartInfo>() {
                @Override
                public VideoPlayStartInfo call() {
                    CpuInfoUtils.markCpuUsage(false);
                    // hitCache is 1 only for a positive preCacheSize, so both -1 and -2 and a zero
                    // size report 0.
                    VideoPlayStartInfo.Builder builder = new VideoPlayStartInfo.Builder().groupId(sourceId).appId("" + SimContext.appConfig().getAppID()).appVersion(SimContext.appConfig().getAppVersion()).playSess(PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2() ? SessionManager.getInstance().getPlaySessionId(sourceId) : "" + playSessionID).preloaderType(Config.getInstance().getPreloadType()).hitCache(preCacheSize > 0 ? 1 : 0).cacheCompleted(VideoPreloadManagerService.get().isCacheCompleted(simVideoUrlModel) ? 1 : 0);
                    // A null model reports -1 for duration; cacheCompleted is queried with the
                    // model even when it is null.
                    VideoPlayStartInfo build = builder.videoDuration(simVideoUrlModel != null ? (int) simVideoUrlModel.getDuration() : -1).access(SimContext.appConfig().getNetworkTypeDetail(null)).build();
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        build.addCustomKeyValue(simReporterListener.onReportPreparePlay(sourceId));
                    }
                    build.addCustomKeyValue(pcMap);
                    return build;
                }
            };
            SimReporterService service = SimReporterService.getService();
            service.reportVideoPlayStart(sourceId, callable);
        } catch (Exception e) {
            if (DebugConfig.isOpen()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reports the end of playback. Success is judged by whether first frame marked this id, and
     * the mark is cleared once the stop info is built.
     */
    public static void reportVideoStopEvent(final OnUIPlayListenerImpl onUIPlayListenerImpl, final String sourceId, final HashMap<String, Object> pcMap) {
        try {
            final VideoPlayStopInfo.Builder builder = new VideoPlayStopInfo.Builder();
            final Long playSession = mPlaySessions.get(sourceId);
            final ISimPlayer.IVideoInfoProvider iVideoInfoProvider = onUIPlayListenerImpl.videoInfoProvider;
            final SimVideoUrlModel simVideoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
            Callable<VideoPlayStopInfo> callable = new Callable<VideoPlayStopInfo>() {
                @Override
                public VideoPlayStopInfo call() {
                    boolean usedSr = false;
                    if (iVideoInfoProvider != null && iVideoInfoProvider.isPlaybackUsedSR()) {
                        usedSr = true;
                    }
                    int info = iVideoInfoProvider == null ? -1 : (int) iVideoInfoProvider.getInfo(11);
                    float info2 = iVideoInfoProvider != null ? iVideoInfoProvider.getInfo(12) : 1.0f;
                    List<SimBitRate> bitRate = simVideoUrlModel != null ? simVideoUrlModel.getBitRate() : null;
                    JSONArray jSONArray = null;
                    // Gear names are collected only for a non-empty list; otherwise bitrateSet
                    // receives null rather than an empty array.
                    if (bitRate != null && bitRate.size() > 0) {
                        jSONArray = new JSONArray();
                        for (SimBitRate simBitRate : bitRate) {
                            jSONArray.put(simBitRate.getGearName());
                        }
                    }
                    IPlayer.VideoInfo videoInfo = iVideoInfoProvider != null ? iVideoInfoProvider.getVideoInfo() : null;
                    FirstFramePeriod firstFramePeriod = new FirstFramePeriod();
                    ISimPlayer.IVideoInfoProvider videoInfoProvider = onUIPlayListenerImpl.videoInfoProvider;
                    // Falls back to an empty FirstFramePeriod when there is no provider, so the
                    // stage timing getters still have an object to read from.
                    if (videoInfoProvider != null) {
                        firstFramePeriod = videoInfoProvider.getStageCostOfFirstFrame(sourceId);
                    }
                    // isSuccess is 0 when no first frame was recorded for the id, or when the id
                    // was evicted after 10 newer first frames.
                    VideoPlayStopInfo build = builder.isSuccess(SimReporterImpl.mRenderedSourceId.containsKey(sourceId) ? 1 : 0).curCacheSize(SimReporterImpl.getCurCacheSize(simVideoUrlModel)).isSuperResolution(usedSr ? 1 : 0).srFailReason(info).srAlgorithmType(info2).networkLibType(VideoPreloadManagerService.get().getNetworkLibName()).metricsInfo(MetricsUtil.INSTANCE.transformMetrics(videoInfo != null ? videoInfo.metricsInfo : null)).requests(SimReporterImpl.getRequestInfos(simVideoUrlModel)).playSess(PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2() ? SessionManager.getInstance().getPlaySessionId(sourceId) : "" + playSession).bitrateSet(jSONArray).tcpCntTime(firstFramePeriod.getTcpConnect()).preparedTime(firstFramePeriod.getPreparedTime()).httpResponseTime(firstFramePeriod.getHttpResponse()).openInputTime(firstFramePeriod.getFormatOpenInputTime()).receiveffTime(firstFramePeriod.getReceiveFirstFrameTime()).decodeffTime(firstFramePeriod.getDecodeFirstVideoFrameTime()).renderffTime(firstFramePeriod.getRenderFirstVideoFrameTime()).downloadInfos(SimReporterImpl.getDownloadInfos(simVideoUrlModel)).build();
                    // Cleared after building, so a second stop for the same id without a new first
                    // frame reports isSuccess 0.
                    SimReporterImpl.mRenderedSourceId.remove(sourceId);
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        build.addCustomKeyValue(simReporterListener.onReportPlayStop(sourceId));
                    }
                    build.addCustomKeyValue(pcMap);
                    return build;
                }
            };
            Callable<HashMap<String, Object>> singleTaskCallback = new Callable<HashMap<String, Object>>() {
                @Override
                public HashMap<String, Object> call() {
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        return simReporterListener.onReportPlayResponse(sourceId);
                    }
                    return null;
                }
            };
            SimReporterService service = SimReporterService.getService();
            service.reportVideoStop(sourceId, callable, pcMap, singleTaskCallback, true);
        } catch (Exception e) {
            if (DebugConfig.isOpen()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reports a playback failure from the MediaError fields, plus cache, size, speed, duration,
     * URL, player type and session. When both a provider and a model are present, it adds CDN
     * expiry details.
     */
    public static void reportVideoPlayFailEvent(final OnUIPlayListenerImpl onUIPlayListenerImpl, final MediaError mediaError, final String sourceId, final HashMap<String, Object> pcMap) {
        try {
            final VideoPlayFailInfo.Builder builder = new VideoPlayFailInfo.Builder();
            final Long playSession = mPlaySessions.get(sourceId);
            final ISimPlayer.IVideoInfoProvider iVideoInfoProvider = onUIPlayListenerImpl.videoInfoProvider;
            final SimVideoUrlModel simVideoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
            Callable<VideoPlayFailInfo> callable = new Callable<VideoPlayFailInfo>() {
                @Override
                public VideoPlayFailInfo call() {
                    // videoId comes from the static VideoLog.currentVid, not from sourceId.
                    VideoPlayFailInfo.Builder internetSpeed = builder.errorCode(String.valueOf(mediaError.errorCode)).errorInternalCode(String.valueOf(mediaError.errorCode)).errorInfo(mediaError.extraInfo + ", surface_diff_" + mediaError.isSurfaceDiff).groupId(sourceId).videoId(VideoLog.currentVid).isBytevc1(String.valueOf(mediaError.codecType)).isDash(String.valueOf(mediaError.isDash ? 1 : 0)).cacheSize(SimReporterImpl.getCurCacheSize(simVideoUrlModel)).videoSize(SimReporterImpl.getVideoSize(simVideoUrlModel)).internetSpeed(String.valueOf(ISimKitService.get().getSpeedInKBps()));
                    VideoPlayFailInfo.Builder playUrl = internetSpeed.videoDuration(iVideoInfoProvider != null ? iVideoInfoProvider.getDuration() : -1L).playUrl(SimReporterImpl.getPlayUrl(iVideoInfoProvider));
                    // A null provider gives a null player type instead of throwing, unlike in the
                    // buffering report.
                    VideoPlayFailInfo build = playUrl.playerType(iVideoInfoProvider != null ? iVideoInfoProvider.getPlayerType().toString() : null).playSess(PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2() ? SessionManager.getInstance().getPlaySessionId(sourceId) : "" + playSession).build();
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        build.addCustomKeyValue(simReporterListener.onReportPlayFailed(sourceId, mediaError.errorCode));
                    }
                    // The extra CDN keys are added only when both the provider and the model
                    // exist.
                    if (!(iVideoInfoProvider == null || simVideoUrlModel == null)) {
                        long duration = iVideoInfoProvider.getDuration();
                        String currentPlayingUrl = iVideoInfoProvider.getCurrentPlayingUrl();
                        Session session = SessionManager.getInstance().get(simVideoUrlModel.getUri());
                        // A provider duration of zero or less falls back to the duration stored in
                        // the model.
                        if (duration <= 0) {
                            duration = (long) simVideoUrlModel.getDuration();
                        }
                        // When the provider has no current URL, the URL recorded in the session
                        // for the model's URI is used, if such a session exists.
                        if (currentPlayingUrl == null && session != null) {
                            currentPlayingUrl = session.url;
                        }
                        builder.videoDuration(duration).playUrl(currentPlayingUrl);
                        // The expiry check uses the chosen URL together with the model's creation
                        // time and CDN expiry value, and is reported as 1 or 0. cdn_url_num is 0
                        // when there is no session.
                        build.addCustomKeyValue("is_cdn_expired", Integer.valueOf(VideoUrlProcessor.checkCdnUrlIfExpired(currentPlayingUrl, simVideoUrlModel.getCreateTime(), simVideoUrlModel.getCdnUrlExpired()) ? 1 : 0));
                        build.addCustomKeyValue("cdn_url_num", Integer.valueOf(session != null ? session.cdnUrlCandidatesNum : 0));
                    }
                    build.addCustomKeyValue(pcMap);
                    return build;
                }
            };
            Callable<HashMap<String, Object>> singleTaskCallback = new Callable<HashMap<String, Object>>() {
                @Override
                public HashMap<String, Object> call() {
                    ISimReporterListener simReporterListener = onUIPlayListenerImpl.mSimReporterListener;
                    if (simReporterListener != null) {
                        return simReporterListener.onReportPlayResponse(sourceId);
                    }
                    return null;
                }
            };
            SimReporterService service = SimReporterService.getService();
            service.reportPlayFailed(sourceId, callable, pcMap, singleTaskCallback, true);
        } catch (Exception e) {
            if (DebugConfig.isOpen()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Pause and resume forward to the service with a null second argument; playing takes the
     * source id only. None of these three touch the static maps.
     */
    public static void reportVideoPause(String sourceId) {
        SimReporterService.getService().reportVideoPause(sourceId, null);
    }

    public static void reportVideoOnResume(String sourceId) {
        SimReporterService.getService().reportVideoOnResume(sourceId, null);
    }

    public static void reportVideoPlaying(String sourceId) {
        SimReporterService.getService().reportVideoPlaying(sourceId);
    }
}
