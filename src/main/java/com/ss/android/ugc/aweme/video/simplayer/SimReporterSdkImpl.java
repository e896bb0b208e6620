/*
 * Turns player callbacks into playback telemetry records for SimReporterService, keyed by a source
 * id. Four static maps track per-source state: a start time, a seek count, a loop count and a
 * rendered flag. reportVideoRequestEvent resets that state, seek-end and loop-count calls update
 * it, the first-frame report marks the source as rendered, and the stop report reads all of it.
 * Each report method reads some values straight away, such as the start time, business type and
 * URL model. It then wraps the rest of the record in a Callable, so that part is only computed
 * when the service calls it.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerCommand;
import com.ss.android.ugc.aweme.player.sdk.api.PrepareTimeInfo;
import com.ss.android.ugc.aweme.player.sdk.util.LimitSizeLinkedHashMap;
import com.ss.android.ugc.aweme.simreporter.VideoBlockInfo;
import com.ss.android.ugc.aweme.simreporter.VideoFirstFrameInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayFailInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayFinishInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayStopInfo;
import com.ss.android.ugc.aweme.simreporter.VideoPlayTimeInfo;
import com.ss.android.ugc.aweme.simreporter.api.SimReporterService;
import com.ss.android.ugc.aweme.simreporter.utils.CpuInfoUtils;
import com.ss.android.ugc.aweme.simreporter.utils.DeviceInfo;
import com.ss.android.ugc.aweme.video.config.ISdkReporterInfoFetcher;
import com.ss.android.ugc.aweme.video.config.ISdkSimReporterListener;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.CodecTypeKt;
import com.ss.android.ugc.playerkit.config.BusinessType;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.log.VideoLog;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerEvent;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;
import com.ss.android.ugc.playerkit.model.RequestInfo;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static. The four maps are shared by every caller in the process and keyed by
 * source id, so two players that report the same id share one session state.
 */
public class SimReporterSdkImpl {
    /**
     * The constants below are keys passed to addCustomKeyValue, not builder setters. They are only
     * used by the first-frame report.
     */
    private static final String PLAYER_TYPE = "player_type";
    private static final String ASPECT_RATIO = "aspectRatio";
    private static final String HW_DEC_ERROR_REASON = "hw_failed_reason";
    private static final String ENGINE_STATE = "engine_state";
    private static final String HAD_DISPLAY = "had_display";
    private static final String FIRST_SESSION_TYPE = "firstSessionType";
    private static final String PRE_SPEED = "pre_speed";
    private static final String CACHE_SIZE = "cache_size";
    private static final String MEMORY_USAGE = "memory_usage";

    /**
     * Size limit for each of the four per-source maps. When a source's entry is no longer present,
     * lookups fall back to defaults: a null start time, seek and loop counts of 0, and an
     * isSuccess of false.
     */
    private static final int MAX_CAPACITY = 20;
    // Per-source state, bounded to the most recent entries
    private static final LimitSizeLinkedHashMap<String, Long> sPlaySessions = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
    /**
     * Set to 0 by reportVideoRequestEvent and raised by one on each reportSeekEnd. The stop report
     * reads it.
     */
    private static final LimitSizeLinkedHashMap<String, Integer> sSeekTimes = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
    /**
     * Holds the loop count last given to reportLoopCount, which replaces the old value instead of
     * adding to it. reportVideoRequestEvent sets it to 0.
     */
    private static final LimitSizeLinkedHashMap<String, Integer> sLoopCounts = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);
    /**
     * Set to false when a play request is reported and to true once a first frame is reported.
     * isSuccess turns this into the stop report's isSuccess flag.
     */
    private static final LimitSizeLinkedHashMap<String, Boolean> sRenderedSourceId = new LimitSizeLinkedHashMap<>(MAX_CAPACITY);

    /**
     * The start time and URL model are read at call time. The play URL, cache size, video size,
     * speed and duration are read only when the service runs the Callable. Custom keys are added
     * in this order: play_type, then the listener's map, then pcMap. pcMap is also handed to the
     * service on its own.
     */
    public static void reportVideoPlayTime(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, @Nullable String sourceId, @Nullable HashMap<String, Object> pcMap) {
        // Reading the map before the lambda fixes the value at call time. A later request event
        // for the same id can replace the entry before the Callable runs, and that change will not
        // reach this record.
        Long startTime = sPlaySessions.get(sourceId);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoPlayTimeInfo> timeInfoCallable = () -> {
            VideoPlayTimeInfo info = new VideoPlayTimeInfo.Builder()
                    .groupId(sourceId)
                    .playUrl(getPlayUrl(iVideoInfoProvider))
                    .playerType(getPlayerType(iVideoInfoProvider))
                    .cacheSize(getCacheSize(reporterInfoFetcher, videoUrlModel))
                    .videoSize(getVideoSize(reporterInfoFetcher, videoUrlModel))
                    .internetSpeed(getInternetSpeedInKBpsStr(reporterInfoFetcher))
                    .videoDuration(iVideoInfoProvider != null? iVideoInfoProvider.getDuration() : -1)
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime).build();
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportPlayTime(sourceId));
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        SimReporterService.getService().reportVideoPlayTime(sourceId, timeInfoCallable, pcMap);
    }

    /**
     * Builds the same VideoBlockInfo type as a buffering report. The listener's buffering hook is
     * called with true as its second argument. Unlike the other rich reports, null is passed in
     * place of pcMap, although pcMap is still added inside the record.
     */
    public static void reportVideoPause(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, @Nullable String sourceId, @Nullable PlayerEvent event, @Nullable HashMap<String, Object> pcMap) {
        Long startTime = sPlaySessions.get(sourceId);
        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoBlockInfo> pauseInfoCallable = () -> {
            // Runs inside the Callable, so the cache state is read when the service builds the
            // record, not when the pause happens.
            boolean isCache = isCached(reporterInfoFetcher, videoUrlModel);
            VideoBlockInfo info = new VideoBlockInfo.Builder()
                    .isCache(isCache ? 1 : 0)
                    .businessType(businessType)
                    .playerType(getPlayerType(iVideoInfoProvider))
                    .internetSpeed(getInternetSpeedInKBps(reporterInfoFetcher))
                    .dropCnt(iVideoInfoProvider != null ? iVideoInfoProvider.getDropCount() : 0)
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime).build();
            // url_type is only added for T_FEED. It is -1 when no player event was given.
            if (BusinessType.T_FEED == businessType) {
                info.addCustomKeyValue("url_type", event == null ? -1 : event.getUrlProtocolType());
            }
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportVideoBuffering(sourceId, true));
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        SimReporterService.getService().reportVideoPause(sourceId, pauseInfoCallable, null);
    }

    /**
     * Lightweight overload that forwards only the source id, with no record to build.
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

    /**
     * Forwards only the source id and the position to the service.
     */
    public static void reportSeekStart(String sourceId, int position, float speed) {
        SimReporterService.getService().reportSeekStart(sourceId, position);
    }

    /**
     * Each seek end adds one to the stored count, which starts at 0 when nothing is recorded. For
     * example, three seeks after a request event show as 3 in the stop report. A null source id
     * leaves the map unchanged.
     */
    public static void reportSeekEnd(String sourceId, boolean seekResult) {
        setSeekTimes(sourceId, getSeekTimes(sourceId) + 1);
        SimReporterService.getService().reportSeekEnd(sourceId);
    }

    /**
     * Replaces the stored count. Negative counts and null ids are ignored by setLoopCount.
     */
    public static void reportLoopCount(String sourceId, int loopCount) {
        setLoopCount(sourceId, loopCount);
    }

    /**
     * Reads the success flag, start time, seek count and loop count at call time. This means a
     * request event for the same id that happens before the Callable runs does not reset the
     * values in this record. Two Callables go to the service: one builds the stop record, the
     * other builds the response map. The response map is only wanted when the listener allows it.
     */
    public static void reportVideoStopEvent(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, JSONObject srInfo, @Nullable String sourceId, @Nullable HashMap<String, Object> pcMap, @Nullable PlayerEvent event) {
        // True only when a first frame was reported for this id after its last request event.
        boolean sucReport = isSuccess(sourceId);
        Long startTime = sPlaySessions.get(sourceId);
        int seekTimes = getSeekTimes(sourceId);
        int loopCount = getLoopCount(sourceId);
        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoPlayStopInfo> stopInfoCallable = () -> {
            PrepareTimeInfo prepareTimeInfo = new PrepareTimeInfo();
            FirstFramePeriod firstFramePeriod = new FirstFramePeriod();
            boolean srSwitchStatus = false;
            // Each super-resolution field is read from srInfo with a default. When srInfo is null,
            // the defaults are: not SR, fail reason 0, error code 0, an empty error string, type
            // 1.0 and average time 0.
            if (srInfo != null) {
                srSwitchStatus = srInfo.optBoolean("is_super_resolution");
            }
            int superResolution = srSwitchStatus ? 1 : 0;
            int srFailReason = 0;
            if (srInfo != null) {
                // optInt gives 0 for a missing key, which matches the null-srInfo default.
                srFailReason = srInfo.optInt("sr_fail_reason");
            }
            int srErrorCode = 0;
            if (srInfo != null) {
                srErrorCode = srInfo.optInt("sr_effect_error_code");
            }
            String srEffectErrorStr = "";
            if (srInfo != null) {
                srEffectErrorStr = srInfo.optString("sr_effect_error_str");
            }
            float srType = 1.0f;
            if (srInfo != null) {
                // The fallback of 1 makes a missing key match the 1.0 used when srInfo is null.
                srType = (float) srInfo.optDouble("sr_algorithm_type", 1);
            }
            double srAverageTime = 0;
            if (srInfo != null) {
                // optDouble without a fallback gives NaN for a missing key. So the average is 0
                // when srInfo is null, but NaN when srInfo exists without this key.
                srAverageTime = srInfo.optDouble("sr_per_effect_average_time");
            }
            // Without a provider, the empty PrepareTimeInfo and FirstFramePeriod created above
            // supply the timing fields.
            if (iVideoInfoProvider != null) {
                prepareTimeInfo = iVideoInfoProvider.getPrepareTimeInfo(sourceId);
                firstFramePeriod = iVideoInfoProvider.getStageCostOfFirstFrame(sourceId);
            }
            VideoPlayStopInfo.Builder builder = new VideoPlayStopInfo.Builder()
                    .businessType(businessType)
                    .isSuccess(sucReport ? 1 : 0)
                    .isSuperResolution(superResolution)
                    .srFailReason(srFailReason)
                    .srAlgorithmType(srType)
                    .curCacheSize(getCacheSize(reporterInfoFetcher, videoUrlModel))
                    .requests(getRequestInfos(reporterInfoFetcher, videoUrlModel))
                    .spPrepareTime(prepareTimeInfo.getSpPrepareTimestamp())
                    .psPrepareTime(prepareTimeInfo.getPsPrepareTimestamp())
                    .spiPrepareDuration(prepareTimeInfo.getSpiPrepareCost())
                    .ttpPrepareDuration(prepareTimeInfo.getTtpPrepareCost())
                    .tcpCntTime(firstFramePeriod.getTcpConnect())
                    .preparedTime(firstFramePeriod.getPreparedTime())
                    .httpResponseTime(firstFramePeriod.getHttpResponse())
                    .openInputTime(firstFramePeriod.getFormatOpenInputTime())
                    .receiveffTime(firstFramePeriod.getReceiveFirstFrameTime())
                    .decodeffTime(firstFramePeriod.getDecodeFirstVideoFrameTime())
                    .renderffTime(firstFramePeriod.getRenderFirstVideoFrameTime())
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime);
            VideoPlayStopInfo info = builder.build();
            // These three SR values are added as custom keys on the built record instead of
            // through builder setters.
            info.addCustomKeyValue( "sr_effect_error_str", srEffectErrorStr);
            info.addCustomKeyValue("sr_effect_error_code", srErrorCode);
            info.addCustomKeyValue("sr_per_effect_average_time", srAverageTime);
            if (BusinessType.DEFAULT == businessType || BusinessType.D_FEED ==  businessType) {
                builder.bitrateSet(getBitRateSet(videoUrlModel))
                        .seekTimes(seekTimes)
                        .loopCount(loopCount)
                        .position(iVideoInfoProvider != null ? iVideoInfoProvider.getCurrentPosition() : -1);
                // The player event's extra info is only merged for DEFAULT and D_FEED, and only
                // when an event was given.
                if (event != null) {
                    info.addCustomKeyValue(event.getExtraInfo());
                }
            }
            if (BusinessType.T_FEED == businessType) {
                info.addCustomKeyValue("url_type", event == null ? -1 : event.getUrlProtocolType());
                // optLong and optInt return 0 for a missing key, so a missing key and a null
                // srInfo both report 0.
                info.addCustomKeyValue("audio_bitrate", srInfo == null ? 0 : srInfo.optLong("audio_bitrate"));
                info.addCustomKeyValue("audio_codec_format", srInfo == null ? 0 : srInfo.optInt("audio_codec_format"));
            }
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportPlayStop(sourceId, srInfo));
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        // Starts with an empty map and copies in the listener's response parameters only when that
        // map is non-null and non-empty.
        Callable<HashMap<String, Object>> infoCallable = () -> {
            HashMap<String, Object> respMap = new HashMap<>();
            BusinessType curBusinessType = BusinessType.T_FEED;
            if (simReporterListener != null) {
                HashMap<String, Object> customParams = simReporterListener.onReportPlayResponse(sourceId);
                if (customParams != null && !customParams.isEmpty()) {
                    respMap.putAll(customParams);
                }
            }
            return respMap;
        };
        // False whenever there is no listener, so no listener means no response permission is
        // reported.
        boolean canReportResp = simReporterListener != null && simReporterListener.canReportPlayResponse();
        SimReporterService.getService().reportVideoStop(sourceId, stopInfoCallable, pcMap, infoCallable, canReportResp);
    }

    /**
     * error is first read inside the Callable, so a null error fails when the service runs it, not
     * when this method is called. As in the stop report, a response-map Callable is sent along,
     * gated by the listener.
     */
    public static void reportVideoPlayFailEvent(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, MediaError error, @Nullable String sourceId, @Nullable PlayerEvent event, @Nullable HashMap<String, Object> pcMap) {
        Long startTime = sPlaySessions.get(sourceId);
        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoPlayFailInfo> failInfoCallable =() -> {
            // Joins the error's extra text with its surface flag. For example, extra text "x" and
            // a false flag give "x, surface_diff_false".
            String errorInfo = error.extraInfo + ", surface_diff_" + error.isSurfaceDiff;
            VideoPlayFailInfo info = new VideoPlayFailInfo.Builder()
                    .groupId(sourceId)
                    .errorInfo(errorInfo)
                    .businessType(businessType)
                    .sessionCnt(error.sessionCnt)
                    .videoId(VideoLog.currentVid)
                    .playUrl(getPlayUrl(iVideoInfoProvider))
                    .playerType(getPlayerType(iVideoInfoProvider))
                    .isBytevc1(String.valueOf(error.codecType))
                    .isDash(String.valueOf(error.isDash ? 1 : 0))
                    .errorCode(String.valueOf(error.errorCode))
                    .errorInternalCode(String.valueOf(error.errorCode))
                    .videoSize(getVideoSize(reporterInfoFetcher, videoUrlModel))
                    .playUrl(getCurrentPlayingURL(iVideoInfoProvider, videoUrlModel))
                    .videoDuration(getVideoDuration(iVideoInfoProvider, videoUrlModel))
                    .cacheSize(getCacheSize(reporterInfoFetcher, videoUrlModel))
                    .internetSpeed(getInternetSpeedInKBpsStr(reporterInfoFetcher))
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime).build();
            // Added for every business type, before the type-specific url_type key.
            info.addCustomKeyValue("is_empty_url", error.emptyUrl);
            if (BusinessType.T_FEED == businessType) {
                info.addCustomKeyValue("url_type", event == null ? -1 : event.getUrlProtocolType());
            }
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportPlayFailed(sourceId, error.errorCode));
            }
            // The provider returns an extra map through a player command. Each of its entries is
            // copied as its own custom key before pcMap is added.
            Map<String, ?> extraInfo = iVideoInfoProvider == null ? null : iVideoInfoProvider.execCommand(PlayerCommand.Getter.VideoPlayFailExtMocMap.INSTANCE);
            if (extraInfo != null && !extraInfo.isEmpty()) {
                Set<String> keys = extraInfo.keySet();
                for (String key : keys) {
                    info.addCustomKeyValue(key, extraInfo.get(key));
                }
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        // Same response map as in the stop report: empty unless the listener supplies non-empty
        // parameters.
        Callable<HashMap<String, Object>> infoCallable = () -> {
            HashMap<String, Object> respMap = new HashMap<>();
            BusinessType curBusinessType = BusinessType.T_FEED;
            if (simReporterListener != null) {
                HashMap<String, Object> customParams = simReporterListener.onReportPlayResponse(sourceId);
                if (customParams != null && !customParams.isEmpty()) {
                    respMap.putAll(customParams);
                }
            }
            return respMap;
        };
        boolean canReportResp = simReporterListener != null && simReporterListener.canReportPlayResponse();
        SimReporterService.getService().reportPlayFailed(sourceId, failInfoCallable, pcMap, infoCallable, canReportResp);
    }

    /**
     * Same fields as reportVideoPlayTime, except that the listener hook is
     * onReportPlayCompletedFirstTime and the record goes to the first-finish report.
     */
    public static void reportVideoFirstPlayFinish(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, @Nullable String sourceId, @Nullable HashMap<String, Object> pcMap) {
        Long startTime = sPlaySessions.get(sourceId);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoPlayFinishInfo> finishInfoCallable = () -> {
            VideoPlayFinishInfo info = new VideoPlayFinishInfo.Builder()
                    .groupId(sourceId)
                    .playUrl(getPlayUrl(iVideoInfoProvider))
                    .playerType(getPlayerType(iVideoInfoProvider))
                    .cacheSize(getCacheSize(reporterInfoFetcher, videoUrlModel))
                    .videoSize(getVideoSize(reporterInfoFetcher, videoUrlModel))
                    .internetSpeed(getInternetSpeedInKBpsStr(reporterInfoFetcher))
                    .videoDuration(iVideoInfoProvider != null ? iVideoInfoProvider.getDuration() : -1)
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime).build();
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportPlayCompletedFirstTime(sourceId));
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        SimReporterService.getService().reportVideoPlayFirstFinish(sourceId, finishInfoCallable, pcMap);
    }

    /**
     * netBlock goes into the record, the listener hook and the service call. isBufferStart is only
     * passed to the service. Without a provider, dropCnt is 0 and position is -1.
     */
    public static void reportVideoBufferingEvent(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, @Nullable  String sourceId, boolean netBlock,  @Nullable PlayerEvent event, boolean isBufferStart, @Nullable HashMap<String, Object> pcMap) {
        Long startTime = sPlaySessions.get(sourceId);
        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoBlockInfo> blockInfoCallable = () -> {
            boolean isCache = isCached(reporterInfoFetcher, videoUrlModel);
            VideoBlockInfo info = new VideoBlockInfo.Builder()
                    .netBlock(netBlock)
                    .isCache(isCache ? 1 : 0)
                    .businessType(businessType)
                    .dropCnt(iVideoInfoProvider != null ? iVideoInfoProvider.getDropCount() : 0)
                    .playerType(getPlayerType(iVideoInfoProvider))
                    .position(iVideoInfoProvider != null ? iVideoInfoProvider.getCurrentPosition() : -1)
                    .internetSpeed(getInternetSpeedInKBps(reporterInfoFetcher))
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime).build();
            if (BusinessType.T_FEED == businessType) {
                info.addCustomKeyValue("url_type", event == null ? -1 : event.getUrlProtocolType());
            }
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportVideoBuffering(sourceId, netBlock));
            }
            // Extra keys come from the block-specific player command and are added before pcMap.
            Map<String, ?> extraInfo = iVideoInfoProvider == null ? null : iVideoInfoProvider.execCommand(PlayerCommand.Getter.VideoBlockExtMocMap.INSTANCE);
            if (extraInfo != null && !extraInfo.isEmpty()) {
                Set<String> keys = extraInfo.keySet();
                for (String key : keys) {
                    info.addCustomKeyValue(key, extraInfo.get(key));
                }
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        SimReporterService.getService().reportVideoBuffering(sourceId, netBlock, isBufferStart, blockInfoCallable);
    }

    /**
     * A null event returns before any state changes. The event id serves as the source id.
     */
    public static void reportVideoFirstFrameEvent(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, int preCacheSize, @Nullable PlayerFirstFrameEvent event, @Nullable HashMap<String, Object> pcMap) {
        if (event == null) {
            return;
        }
        String groupId = event.getId();
        Long startTime = sPlaySessions.get(groupId);
        // If no request event was seen for this id, or its entry is gone, the current time becomes
        // the start time. This way the session string and later reports have a value.
        if (startTime == null) {
            startTime = System.currentTimeMillis();
            sPlaySessions.put(groupId, startTime);
        }

        final Long finalStartTime = startTime;
        // Marks the source as rendered, which makes a later stop report set isSuccess to 1.
        sRenderedSourceId.put(groupId, true);

        // Video and audio quality are worked out at call time, outside the Callable.
        int finalVideoQuality = getVideoQualityType(iVideoInfoProvider, groupId);
        int finalAudioQuality = getDashAudioQualityType(iVideoInfoProvider, groupId);

        // The CPU mark here uses true, while the request event uses false. The same setting also
        // controls the CPU rate, cache_size and memory_usage fields filled in inside the Callable.
        if (!PlayerSettingCenter.getRemoveRedundantParameters()) {
            CpuInfoUtils.markCpuUsage(true);
        }
        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, groupId);
        Callable<VideoFirstFrameInfo> firstFrameInfoCallable =  () -> {
            // getBitRatePair may also write the player's current bitrate into the matching
            // session.
            BitrateResult bitRatePair = getBitRatePair(iVideoInfoProvider, videoUrlModel);
            int calcBitrate = bitRatePair.calcBitrate;
            int videoBitrate = bitRatePair.videoBitrate;
            int audioBitrate = bitRatePair.audioBitrate;

            // Built once and reused for both the builder and the T_FEED client_bitrate_set key.
            String clientBitrateSet = getBitrateSetStr(videoUrlModel);
            long videoSize = getVideoSize(reporterInfoFetcher, videoUrlModel);

            VideoFirstFrameInfo.Builder builder = new VideoFirstFrameInfo.Builder()
                    .groupId(groupId)
                    .calcBitrate(calcBitrate)
                    .videoSize(videoSize)
                    .videoBitrate(videoBitrate)
                    .videoQuality(finalVideoQuality)
                    .businessType(businessType)
                    .audioBitrate(audioBitrate)
                    .audioQuality(finalAudioQuality)
                    .bitrateSet(clientBitrateSet)
                    .isBytevc1(event.getCodecType())
                    .sessionCnt(event.getPlayerSessionCnt())
                    .format(getFormat(videoUrlModel, iVideoInfoProvider))
                    .bitrateValues(getBitrateValuesStr(videoUrlModel))
                    .isSuperResolution(isPlaybackUseSr(iVideoInfoProvider))
                    .preloaderType(Config.getInstance().getPreloadType())
                    .qprf(SessionManager.getInstance().getQPRF(groupId))
                    .vduration(iVideoInfoProvider != null ? iVideoInfoProvider.getDuration() : -1.0f)
                    .playBitrate(iVideoInfoProvider != null ? (int) iVideoInfoProvider.getBitrate() : -1)
                    .isSurfaceview(Config.getInstance().isUseSurfaceView() ? 1 : 0)
                    .codecName(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecName() : -1)
                    .playSess(usePlaySessionV2() ? getSessionID(groupId) : "" + finalStartTime)
                    .videoFps(iVideoInfoProvider != null ? (int) iVideoInfoProvider.getVideoOriginFramesPerSecond() : -1)
                    .access2(SimContext.appConfig().getNetworkTypeDetail(SimContext.getContext().getApplicationContext()))
                    .preCacheSize(preCacheSize >= 0 ? preCacheSize / 1024 : preCacheSize)
                    .preloadSpeedKBps(getPreloadSpeedInKBps(reporterInfoFetcher, preCacheSize, videoUrlModel))
                    .innerType(iVideoInfoProvider != null ? iVideoInfoProvider.getInnerType() : -1)
                    .ptPredictL(Config.getInstance().getPredictLabelResult())
                    .codecId(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecId() : -1)
                    .internetSpeed(getInternetSpeedInKBps(reporterInfoFetcher))
                    .dimensionBitrateCurve(SessionManager.getInstance().getPickedBitrateCurve(groupId))
                    .usedBitrateCurve(SessionManager.getInstance().getUsedBitrateCurve(groupId))
                    .dimensionBitrateFilterResult(SessionManager.getInstance().getBitrateFilterResult(groupId));
            VideoFirstFrameInfo info = builder.build();
            // These four event values are added as custom keys after the record is built.
            // had_display becomes 1 or 0.
            info.addCustomKeyValue(ENGINE_STATE, event.getEngineState());
            info.addCustomKeyValue(HAD_DISPLAY, event.getRenderDisplayed() ? 1: 0);
            info.addCustomKeyValue(HW_DEC_ERROR_REASON, event.getHwDecErrReason());
            info.addCustomKeyValue(FIRST_SESSION_TYPE, event.getAccertSessionPrepareType());
            if (BusinessType.DEFAULT == businessType || BusinessType.D_FEED ==  businessType) {
                int preloadBitRate = getVideoPreloadBitRate(videoUrlModel);
                builder.preloadBitrate(preloadBitRate)
                        .actionType(event.actionType)
                        .isBatterySaver(Config.getInstance().isPowerModeHandlerEnable() ? 1 : 0)
                        .isSameBitrate(videoBitrate > 0 && preloadBitRate == videoBitrate ? 1 : 0)
                        .codecNameStr(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecNameStr() : "");
                // The aspect ratio is only added when both dimensions are positive, so a zero
                // height cannot cause a division by zero. For example, 1080 by 1920 gives 0.5625.
                if (iVideoInfoProvider != null) {
                    int width = iVideoInfoProvider.getWidth();
                    int height = iVideoInfoProvider.getHeight();
                    if (width > 0 && height > 0) {
                        float aspectRatio = (float) width / (float) height;
                        info.addCustomKeyValue(ASPECT_RATIO, aspectRatio);
                    }

                    // The starting water level is requested for the player's own type and SR
                    // state. Its last flag is true when any data was pre-cached, and the result is
                    // stored as a string.
                    info.addCustomKeyValue("interaction_buffer", String.valueOf(iVideoInfoProvider.getWaterLevelOfStartPlaying(
                            iVideoInfoProvider.getPlayerType(),
                            false,
                            iVideoInfoProvider.isPlaybackUsedSR(),
                            preCacheSize > 0)));
                }
                // pre_speed needs both a URL model and a fetcher. Otherwise the key is left out
                // entirely instead of being given a default.
                if (videoUrlModel != null && reporterInfoFetcher != null) {
                    info.addCustomKeyValue(PRE_SPEED, reporterInfoFetcher.getPrepareSpeedInKBps(videoUrlModel));
                }
                info.addCustomKeyValue(PLAYER_TYPE, getPlayerType(iVideoInfoProvider));
            }
            if (BusinessType.T_FEED == businessType) {
                info.addCustomKeyValue("client_bitrate_set", clientBitrateSet);
                info.addCustomKeyValue("url_type", event.getUrlProtocolType());
                // Percentage of the video already pre-cached. For example, 512000 of 2048000 gives
                // 25.0. A negative pre-cache counts as 0, and a video size of 0 or less reports 0.
                info.addCustomKeyValue("preload_percent", videoSize > 0 ? Math.max(preCacheSize, 0) * 100f / videoSize : 0f);
                if (videoUrlModel != null) {
                    // The session is found by the URL model's uri, and its own source id is used
                    // for the curve lookup. That id can differ from groupId.
                    Session session = SessionManager.getInstance().get(videoUrlModel.getUri());
                    if (session != null) {
                        info.addCustomKeyValue("bitrate_curve", SessionManager.getInstance().getUsedBitrateCurve(session.sourceId));
                    }
                }
                info.addCustomKeyValue("codec_fallback", event.isCodecTypeChanged() ? 1 : 0);
            }
            if (!PlayerSettingCenter.getRemoveRedundantParameters()) {
                builder.cpuRate(CpuInfoUtils.getLatestCpuUsageRate() == null ? -1 : CpuInfoUtils.getLatestCpuUsageRate().intValue());
                info.addCustomKeyValue(CACHE_SIZE, getCacheSize(reporterInfoFetcher, videoUrlModel));
                // Total memory usage divided by 1000 and cut to an int. For example, 3500999 gives
                // 3500.
                info.addCustomKeyValue(MEMORY_USAGE, (int) (DeviceInfo.getTotalMemoryUsage(SimContext.getContext()) / 1000));
            }
            if (simReporterListener != null) {
                // The codec type is turned into a ByteVC1 flag for the listener's first-frame
                // hook.
                boolean byteVc1Codec = CodecTypeKt.isByteVc1(event.getCodecType());
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportRenderFirstFrame(event.getId(), byteVc1Codec));
            }
            Map<String, ?> extraInfo = iVideoInfoProvider == null ? null : iVideoInfoProvider.execCommand(PlayerCommand.Getter.VideoPlayQualityExtMocMap.INSTANCE);
            if (extraInfo != null && !extraInfo.isEmpty()) {
                Set<String> keys = extraInfo.keySet();
                for (String key : keys) {
                    info.addCustomKeyValue(key, extraInfo.get(key));
                }
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        // For T_FEED, the response map records a cache hit when any data was pre-cached, plus the
        // url type. The listener's parameters are then added on top.
        Callable<HashMap<String,Object>> respCallable = () -> {
            HashMap<String, Object> respMap = new HashMap<>();
            if (BusinessType.T_FEED == businessType) {
                respMap.put("is_cache", preCacheSize > 0 ? 1 : 0);
                respMap.put("url_type", event == null ? -1 : event.getUrlProtocolType());
            }
            if (simReporterListener != null) {
                HashMap<String, Object> customParams = simReporterListener.onReportPlayResponse(groupId);
                if (customParams != null && !customParams.isEmpty()) {
                    respMap.putAll(customParams);
                }
            }
            return respMap;
        };
        boolean canReportResp = simReporterListener != null && simReporterListener.canReportPlayResponse();
        SimReporterService.getService().reportRenderFirstFrame(groupId, firstFrameInfoCallable, pcMap, respCallable, canReportResp);
    }

    /**
     * Marks the start of a play, so it should come before the other reports for this id. It resets
     * the start time to now, the rendered flag to false, and the seek and loop counts to 0. A null
     * id skips the two counter resets.
     */
    public static void reportVideoRequestEvent(ISdkSimReporterListener simReporterListener, ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, @Nullable String sourceId, int size, @Nullable PlayerEvent event, @Nullable HashMap<String, Object> pcMap) {
        Long startTime = System.currentTimeMillis();
        if (!PlayerSettingCenter.getRemoveRedundantParameters()) {
            CpuInfoUtils.markCpuUsage(false);
        }
        sPlaySessions.put(sourceId, startTime);
        sRenderedSourceId.put(sourceId, false);
        setSeekTimes(sourceId, 0);
        setLoopCount(sourceId, 0);

        BusinessType businessType = getBusinessType(simReporterListener);
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        Callable<VideoPlayStartInfo> startInfoCallable = () -> {
            // The selected bitrate from the session manager is only used for the HDR flag.
            final IBitRate selectedBitrate = SessionManager.getInstance().getSelectedBitrate(sourceId);
            VideoPlayStartInfo.Builder builder = new VideoPlayStartInfo.Builder()
                    .groupId(sourceId)
                    .businessType(businessType)
                    .videoBitrate(getVideoBitRate(videoUrlModel))
                    .audioBitrate(getDashAudioBitrate(videoUrlModel))
                    .appId("" + SimContext.appConfig().getAppID())
                    .appVersion(SimContext.appConfig().getAppVersion())
                    .preloaderType(Config.getInstance().getPreloadType())
                    .videoQuality(getVideoQualityType(iVideoInfoProvider, sourceId))
                    .audioQuality(getDashAudioQualityType(iVideoInfoProvider, sourceId))
                    .internetSpeed(getInternetSpeedInKBps(reporterInfoFetcher))
                    .enableHdr(calculateHdrMobParam(videoUrlModel, selectedBitrate))
                    .codecId(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecId() : -1)
                    .videoDuration(videoUrlModel != null? (int) videoUrlModel.getDuration() : -1)
                    .playSess(usePlaySessionV2() ? getSessionID(sourceId) : "" + startTime)
                    .playBitrate(iVideoInfoProvider != null ? (int) iVideoInfoProvider.getBitrate() : -1L)
                    .codecName(String.valueOf(iVideoInfoProvider != null ? iVideoInfoProvider.getCodecName() : -1))
                    .access(SimContext.appConfig().getNetworkTypeDetail(SimContext.getContext().getApplicationContext()));
            VideoPlayStartInfo info = builder.build();
            if (event != null) {
                // model_type is only added when a player event was given.
                info.addCustomKeyValue("model_type", event.getModelType());
            }
            if (BusinessType.DEFAULT == businessType || BusinessType.D_FEED ==  businessType) {
                builder.preCacheSize(size).hitCache(size > 0 ? 1 : 0);
            }
            if (BusinessType.T_FEED ==  businessType) {

            }
            if (simReporterListener != null) {
                info.addCustomKeyValue("play_type", simReporterListener.playType());
                info.addCustomKeyValue(simReporterListener.onReportPreparePlay(sourceId));
            }
            info.addCustomKeyValue(pcMap);
            return info;
        };
        SimReporterService.getService().reportVideoPlayStart(sourceId, startInfoCallable);
    }

    /**
     * Returns 1 when the chosen bitrate's HDR type is 1 or 2. Returns -1 when the video has HDR
     * but the chosen bitrate's type is 0. Returns 0 in all other cases, including a null bitrate.
     * For example, an HDR video played at a type-0 bitrate gives -1.
     */
    public static int calculateHdrMobParam(SimVideoUrlModel videoInfo, IBitRate currentBitrate) {
        if (currentBitrate != null && (currentBitrate.getHdrType() == 1  || currentBitrate.getHdrType() ==  2)) {
            return 1;
        } else if (videoInfo != null && videoInfo.isHaveHdr() && currentBitrate != null && currentBitrate.getHdrType() ==  0) {
            return -1;
        }
        return  0;
    }

    /**
     * Gives -1 when the model or fetcher is missing. That negative value passes through the
     * first-frame pre-cache handling unchanged.
     */
    public static int calculatePreCacheSize(@Nullable SimVideoUrlModel videoInfo, ISdkReporterInfoFetcher fetcher) {
        return videoInfo != null && fetcher != null ? fetcher.getCurrentCacheSize(videoInfo) : -1;
    }

    /**
     * Chooses whether playSess uses the session manager's id or the start time stored in
     * sPlaySessions.
     */
    private static boolean usePlaySessionV2() {
        return PlayerSettingCenter.INSTANCE.getShouldUsePlaySessionIdV2();
    }

    /**
     * The branches are checked in this order. With no model, the result is -1. A DASH model played
     * as MP4 uses its hit DASH video bitrate. A source with a DASH video id uses the player's
     * VideoInfo. Anything else uses the hit bitrate. A missing quality gives -1 in every branch.
     */
    public static int getVideoQualityType(@Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, String sourceId) {
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        if (videoUrlModel == null) {
            return -1;
        } else if (videoUrlModel.hasDashBitrateAndSelectAsMp4()) {
            IBitRate selectedVideoBitrate = videoUrlModel.getHitDashVideoBitrate();
            Integer videoQualityType = selectedVideoBitrate == null ? null : selectedVideoBitrate.getQualityType();
            return videoQualityType == null ? -1 : videoQualityType;
        } else if (!TextUtils.isEmpty(SessionManager.getInstance().getDashVideoID(sourceId))) {
            // Safe to dereference here, because getSimVideoUrlModel only returns a non-null model
            // when the provider is non-null.
            IPlayer.VideoInfo iPlayerVideoInfo = iVideoInfoProvider.getVideoInfo();
            return iPlayerVideoInfo != null ? iPlayerVideoInfo.qualityType : -1;
        } else {
            IBitRate selectedVideoBitrate = videoUrlModel.getHitBitrate();
            Integer videoQualityType = selectedVideoBitrate == null ? null : selectedVideoBitrate.getQualityType();
            return videoQualityType == null ? -1 : videoQualityType;
        }
    }

    /**
     * Only the hit DASH audio bitrate is used. A missing model, bitrate or quality type gives -1.
     */
    public static int getDashAudioQualityType(@Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, String sourceId) {
        SimVideoUrlModel videoUrlModel = getSimVideoUrlModel(iVideoInfoProvider, sourceId);
        if (videoUrlModel == null) {
            return -1;
        }

        IBitRate selectedAudioBitrate = videoUrlModel.getHitDashAudioBitrate();
        Integer audioQualityType = selectedAudioBitrate == null? null : selectedAudioBitrate.getQualityType();
        return audioQualityType == null ? -1 : audioQualityType;
    }

    /**
     * Returns false for a null or empty id, an id with no entry, or a null stored value.
     */
    private static boolean isSuccess(String sourceId) {
        boolean result = false;
        if (!TextUtils.isEmpty(sourceId) && sRenderedSourceId.containsKey(sourceId)) {
            Boolean sourceResult = sRenderedSourceId.get(sourceId);
            if (sourceResult != null) {
                result = sourceResult;
            }
        }
        return result;
    }

    /**
     * Returns -1 for all three values when the model or provider is missing. A session found by
     * uri is only used when its source id matches the model's. In that case the session's bitrates
     * are used, and the player's current bitrate is written into it as a side effect. A negative
     * video or audio bitrate then falls back to the model's own values. calcBitrate stays -1 when
     * no session matches.
     */
    private static BitrateResult getBitRatePair(@Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, SimVideoUrlModel videoInfo) {
        if (videoInfo == null || iVideoInfoProvider == null) {
            return new BitrateResult(-1, -1, -1);
        }

        int calcBitrate = -1;
        int videoBitrate = -1;
        int audioBitrate = -1;
        Session session = SessionManager.getInstance().get(videoInfo.getUri());
        if (session != null && TextUtils.equals(session.sourceId, videoInfo.getSourceId())) {
            session.playBitrate = iVideoInfoProvider.getBitrate();
            // The session's calcBitrate is cut to an int by the cast.
            calcBitrate = (int) session.calcBitrate;
            videoBitrate = session.bitrate;
            audioBitrate = session.audioBitrate;
        }
        if (videoBitrate < 0) {
            videoBitrate = getVideoBitRate(videoInfo);
        }
        if (audioBitrate < 0) {
            audioBitrate = getDashAudioBitrate(videoInfo);
        }
        return new BitrateResult(calcBitrate, videoBitrate, audioBitrate);
    }

    /**
     * Returns "TT" when no provider is given. Otherwise it returns the provider's player type as
     * text.
     */
    private static String getPlayerType(@Nullable ISimPlayer.IVideoInfoProvider videoInfoProvider) {
        return videoInfoProvider == null ? "TT" : videoInfoProvider.getPlayerType().toString();
    }

    /**
     * Prefers the URL the player is currently playing. When that is null, it uses the URL stored
     * in the session for the model's uri. It can still return null.
     */
    private static String getCurrentPlayingURL(@Nullable ISimPlayer.IVideoInfoProvider videoInfoProvider, SimVideoUrlModel videoInfo) {
        String url = videoInfoProvider == null ? null: videoInfoProvider.getCurrentPlayingUrl();
        if (url == null && videoInfo != null) {
            Session session = SessionManager.getInstance().get(videoInfo.getUri());
            if (session != null) {
                url = session.url;
            }
        }
        return url;
    }

    /**
     * JSON array of gear names. It is null when there is no model and "[]" when the model has no
     * bitrates.
     */
    public static String getBitrateSetStr(SimVideoUrlModel videoInfo) {
        if (videoInfo == null) {
            return null;
        }

        List<SimBitRate> bitRates = videoInfo.getBitRate();
        JSONArray jsonArray = new JSONArray();
        if (bitRates != null && !bitRates.isEmpty()) {
            for (SimBitRate rate : bitRates) {
                jsonArray.put(rate.getGearName());
            }
        }
        return jsonArray.toString();
    }

    /**
     * Same shape as getBitrateSetStr, but holds the numeric bitrates. Two entries of 500000 and
     * 1200000 give [500000,1200000].
     */
    public static String getBitrateValuesStr(SimVideoUrlModel videoInfo) {
        if (videoInfo == null) {
            return null;
        }

        List<SimBitRate> bitRates = videoInfo.getBitRate();
        JSONArray jsonArray = new JSONArray();
        if (bitRates != null && !bitRates.isEmpty()) {
            for (SimBitRate rate : bitRates) {
                jsonArray.put(rate.getBitRate());
            }
        }
        return jsonArray.toString();
    }

    /**
     * 0 when there is no fetcher.
     */
    private static int getInternetSpeedInKBps(ISdkReporterInfoFetcher reporterInfoFetcher) {
        return reporterInfoFetcher != null ? reporterInfoFetcher.getInternetSpeedInKBps() : 0;
    }

    public static long getVideoSize(@Nullable ISdkReporterInfoFetcher fetcher, @Nullable SimVideoUrlModel videoInfo) {
        return videoInfo != null && fetcher != null ? fetcher.getVideoSize(videoInfo) : 0;
    }

    /**
     * Null whenever the provider is null. Many callers rely on this, because a non-null model
     * implies a non-null provider.
     */
    private static SimVideoUrlModel getSimVideoUrlModel(@Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider, String sourceId) {
        return iVideoInfoProvider == null ? null : iVideoInfoProvider.getVideoUrlModel(sourceId);
    }

    /**
     * "unknown" when either the model or the provider is missing.
     */
    public static String getFormat(@Nullable SimVideoUrlModel videoInfo, @Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider) {
        if (videoInfo == null) {
            return "unknown";
        }
        return iVideoInfoProvider != null ? iVideoInfoProvider.getFileFormat() : "unknown";
    }

    public static int isPlaybackUseSr(@Nullable ISimPlayer.IVideoInfoProvider iVideoInfoProvider) {
        if (iVideoInfoProvider == null) {
            return 0;
        }
        return iVideoInfoProvider.isPlaybackUsedSR() ? 1 : 0;
    }

    private static String getInternetSpeedInKBpsStr(ISdkReporterInfoFetcher reporterInfoFetcher) {
        return String.valueOf(getInternetSpeedInKBps(reporterInfoFetcher));
    }

    /**
     * DEFAULT when there is no listener, so type-specific keys follow the DEFAULT branches.
     */
    private static BusinessType getBusinessType(@Nullable ISdkSimReporterListener simReporterListener) {
        return null == simReporterListener ? BusinessType.DEFAULT : simReporterListener.businessType();
    }

    private static String getSessionID(String sourceID) {
        return SessionManager.getInstance().getPlaySessionId(sourceID);
    }

    public static String getPlayUrl(ISimPlayer.IVideoInfoProvider iVideoInfoProvider) {
        return iVideoInfoProvider == null ? null : iVideoInfoProvider.getCurrentPlayingUrl();
    }

    /**
     * The player's duration is used when it is positive. Otherwise the model's duration is used,
     * truncated by the cast. With no provider and no model, the result is -1.
     */
    private static long getVideoDuration(ISimPlayer.IVideoInfoProvider iVideoInfoProvider, SimVideoUrlModel videoInfo) {
        long duration = iVideoInfoProvider == null ? -1 : iVideoInfoProvider.getDuration();
        if (duration <= 0 && videoInfo != null) {
            duration = (long) videoInfo.getDuration();
        }
        return duration;
    }

    /**
     * A DASH model played as MP4 uses its hit DASH video bitrate, and other models use their hit
     * bitrate. If that hit bitrate is null, the first raw bitrate is used, and an empty or null
     * raw list gives 0.
     */
    public static int getVideoBitRate(@Nullable SimVideoUrlModel videoInfo) {
        if (videoInfo == null) {
            return 0;
        }

        if (videoInfo.hasDashBitrateAndSelectAsMp4()) {
            if (videoInfo.getHitDashVideoBitrate() != null) {
                return videoInfo.getHitDashVideoBitrate().getBitRate();
            }
        } else {
            if (videoInfo.getHitBitrate() != null) {
                return videoInfo.getHitBitrate().getBitRate();
            }
        }

        return videoInfo.getRawBitRate() == null || videoInfo.getRawBitRate().size() < 1
                ? 0
                : videoInfo.getRawBitRate().get(0).getBitRate();
    }

    /**
     * Looks up the bitrate that the session manager selected at preload time for the model's
     * source id, using the DASH or plain form to match the model. It gives 0 when there is no
     * model, the id is empty, or nothing was selected.
     */
    public static int getVideoPreloadBitRate(SimVideoUrlModel videoInfo) {
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getSourceId())) {
            if (videoInfo.hasDashBitrateAndSelectAsMp4()) {
                SimBitRate simBitRate = SessionManager.getInstance().getPreloadSelectedDashVideoBitrate(videoInfo.getSourceId());
                if (simBitRate != null) {
                    return simBitRate.getBitRate();
                }
            } else {
                IBitRate bitRate = SessionManager.getInstance().getPreloadSelectedBitrate(videoInfo.getSourceId());
                if (bitRate != null) {
                    return bitRate.getBitRate();
                }
            }
        }

        return 0;
    }

    /**
     * A DASH model played as MP4 with a hit audio bitrate uses that bitrate. Otherwise the first
     * entry of the model's audio list is used, and a null or empty list gives 0.
     */
    public static int getDashAudioBitrate(@Nullable SimVideoUrlModel videoInfo) {
        if (videoInfo == null) {
            return 0;
        }

        SimAudioBitrate bitRate;
        if (videoInfo.hasDashBitrateAndSelectAsMp4() && videoInfo.getHitDashAudioBitrate() != null) {
            bitRate = videoInfo.getHitDashAudioBitrate();
        } else {
            if (videoInfo.getAudioBitrate() == null || videoInfo.getAudioBitrate().size() < 1) {
                return 0;
            }
            bitRate = videoInfo.getAudioBitrate().get(0);
        }
        return bitRate.getBitRate();
    }

    @Nullable
    public static List<RequestInfo> getRequestInfos(ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable SimVideoUrlModel videoInfo) {
        // Null when either the model or the fetcher is missing.
        return videoInfo == null || reporterInfoFetcher == null ? null : reporterInfoFetcher.getRequestInfoList(videoInfo);
    }

    /**
     * Unlike getBitrateSetStr, this returns null instead of an empty array when the model has no
     * bitrates, and it returns a JSONArray instead of a string.
     */
    private static JSONArray getBitRateSet(@Nullable SimVideoUrlModel videoInfo) {
        if (videoInfo == null) {
            return null;
        }

        List<SimBitRate> bitRates = videoInfo.getBitRate();
        JSONArray jsonArray = null;
        if (bitRates != null && bitRates.size() > 0) {
            jsonArray = new JSONArray();
            for (SimBitRate bitRate : bitRates) {
                jsonArray.put(bitRate.getGearName());
            }
        }
        return jsonArray;
    }

    /**
     * -1 when the model or fetcher is missing, which sets it apart from a real cache size of 0.
     */
    public static int getCacheSize(ISdkReporterInfoFetcher reporterInfoFetcher, @Nullable SimVideoUrlModel videoInfo) {
        return videoInfo != null && reporterInfoFetcher != null ? reporterInfoFetcher.getCurrentCacheSize(videoInfo) : -1;
    }

    /**
     * Calls the fetcher even when the model is null. Only a missing fetcher gives false.
     */
    private static  boolean isCached(ISdkReporterInfoFetcher reporterInfoFetcher, SimVideoUrlModel videoInfo) {
        return reporterInfoFetcher != null ? reporterInfoFetcher.isCache(videoInfo) : false;
    }

    /**
     * -1 when the fetcher or model is missing. Otherwise the fetcher gets the raw pre-cache size,
     * not the size divided by 1024.
     */
    public static int getPreloadSpeedInKBps(ISdkReporterInfoFetcher reporterInfoFetcher, int precacheSize, @Nullable SimVideoUrlModel videoInfo) {
        return reporterInfoFetcher != null && videoInfo != null ? reporterInfoFetcher.getPreloadSpeedInKBps(videoInfo, precacheSize) : -1;
    }

    /**
     * Returns 0 for a null id, an id with no entry, or a null stored value.
     */
    private static int getLoopCount(@Nullable String sourceId) {
        int loopCount = 0;
        if (sourceId != null && sLoopCounts.containsKey(sourceId)) {
            loopCount = sLoopCounts.get(sourceId) != null ? sLoopCounts.get(sourceId) : 0;
        }
        return loopCount;
    }

    /**
     * Same fallback as getLoopCount: 0 unless a non-null count is stored.
     */
    private static int getSeekTimes(@Nullable String sourceId) {
        int seekTimes = 0;
        if (sourceId != null && sSeekTimes.containsKey(sourceId)) {
            seekTimes = sSeekTimes.get(sourceId) != null ? sSeekTimes.get(sourceId) : 0;
        }
        return seekTimes;
    }

    /**
     * A null id or a negative count leaves the stored value as it was. For example, passing -1
     * keeps the old count.
     */
    private static void setLoopCount(@Nullable String sourceId, int loopCount) {
        if (sourceId == null || loopCount < 0) {
            return;
        }
        sLoopCounts.put(sourceId, loopCount);
    }

    private static void setSeekTimes(@Nullable String sourceId, int seekTimes) {
        if (sourceId == null || seekTimes < 0) {
            return;
        }
        sSeekTimes.put(sourceId, seekTimes);
    }

    /**
     * Holds the three values from getBitRatePair. -1 means a value could not be found.
     */
    private static class BitrateResult {
        public int calcBitrate;
        public int videoBitrate;
        public int audioBitrate;
        public BitrateResult(int calcBitrate, int videoBitrate, int audioBitrate) {
            this.calcBitrate = calcBitrate;
            this.videoBitrate = videoBitrate;
            this.audioBitrate = audioBitrate;
        }
    }
}
