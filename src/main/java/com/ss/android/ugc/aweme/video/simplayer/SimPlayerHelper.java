/*
 * Builds the PrepareData objects that a player uses, for plain URL playback and for DASH playback
 * by video id. It fills them from the video model, the optional PlayRequest and remote experiment
 * and config values. Address processing is deferred: PrepareData gets SupplierC objects whose
 * get() runs the video, audio, caption or DASH processors later. Those processors first check
 * three static LRU caches, which the constructor creates and preload() fills for video. A static
 * first-call flag is shared by both prepare builders. The class also picks a SimVideo's play
 * address and turns player telemetry JSON or maps into model objects.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.PlayerLog;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.aweme.video.PlayRequest;
import com.ss.android.ugc.aweme.video.PlayerHelper;
import com.ss.android.ugc.aweme.video.PrepareConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.config.SimPlayerConfigCenter;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;
import com.ss.android.ugc.aweme.video.simplayer.model.OutSyncInfo;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.api.SupplierC;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;
import com.ss.android.ugc.playerkit.model.ProcessAudioUrlData;
import com.ss.android.ugc.playerkit.model.ProcessSubUrlData;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.CaptionInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.ClaInfo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.utils.SimPlayerUtils;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimPlayerHelper {

    /**
     * Static cache of already processed URL data, keyed by the URL model's equals/hashCode. It is
     * null until an instance is constructed, which is why the lookups in the suppliers check for
     * null first. preload() fills it in the background and the video URL supplier reads it.
     */
    private static LruCache<SimVideoUrlModel, ProcessUrlData> preparedDataMap;

    /**
     * Audio counterpart of preparedDataMap, read by lambdaAudioUrlData before it falls back to the
     * audio processor. It is null until the constructor runs.
     */
    private static LruCache<SimAudio, ProcessAudioUrlData> preparedAudioDataMap;

    /**
     * Caption counterpart of preparedDataMap, read by lambdaSubUrlData before it falls back to the
     * caption processor. It is null until the constructor runs.
     */
    private static LruCache<CaptionInfo, ProcessSubUrlData> preparedSubDataMap;

    /**
     * Default tag for the first prepare when the caller marks it as a prepare-tagged request. Only
     * createNormalPrepareData can pick it.
     */
    private static final String PREPARE_TAG = "pre";
    /**
     * Default tag for the first prepare in every other case. createVidDashPrepareData always uses
     * this one when it is the first call.
     */
    private static final String NORMAL_TAG = "nor";
    /**
     * Set to false by whichever prepare builder runs first, so only the first PrepareData built in
     * the process gets a default tag. Both builders share this flag.
     */
    private static boolean mIsFirst = true;

    private static final String TAG = "SimPlayerHelper";

    /**
     * Each construction replaces all three static caches with fresh ones. A second instance
     * therefore drops every entry cached so far. LruCache counts entries here, because sizeOf is
     * not overridden, so each cache holds at most 20 items.
     */
    public SimPlayerHelper() {
        preparedDataMap = new LruCache<SimVideoUrlModel, ProcessUrlData>(20);
        preparedAudioDataMap = new LruCache<>(20);
        preparedSubDataMap = new LruCache<>(20);
    }

    /**
     * Convenience overload with the defaults: hardware decode on, not preload, no cookie token,
     * start at 0 ms, empty tag and subTag, and texture renderer allowed. Super resolution comes
     * from the global setting, the PrepareConfig is Normal, and there is no PlayRequest.
     */
    public static PrepareData createNormalPrepareData(SimVideoUrlModel playAddress) {
        return createNormalPrepareData(playAddress, true, false, false, false, false, 0, false, "", "", PlayerSettingCenter.INSTANCE.getOpenSrForAllScene(), true, false, PrepareConfig.Normal, null);
    }



    /**
     * Returns null for a null address and otherwise a fully populated PrepareData. The video URL
     * is not resolved here; it is wrapped in a supplier that resolves it when the player asks.
     * prepareConfig must be non-null because its tag is read unconditionally. It reads and clears
     * the shared mIsFirst flag, so the first call in the process behaves differently from later
     * ones.
     */
    public static PrepareData createNormalPrepareData(SimVideoUrlModel playAddress, boolean supportHardwareDecode, boolean isPreload, boolean isPrepareTagPre, boolean ignoreSelectableBitrates, boolean needSetCookieToken, int initialStartTimeMs,
                                                      boolean forceNotReuseEngine, String tag, String subTag,
                                                      boolean openSuperResolution, boolean isUseTextureRenderer, boolean preloadSocketReuse, PrepareConfig prepareConfig, PlayRequest request) {

        if (playAddress != null) {
            PlayerLog.d(TAG, "createNormalPrepareData bit_rate_audio " + playAddress.getAudioBitrate() + " meta " + playAddress.getMeta() + " aid " + playAddress.getSourceId());
        }

        // This logs at error level even for a null address, so the null case is recorded before
        // the early return below.
        SimContext.aLog().e(TAG, "createNormalPrepareData aid:" + (playAddress != null ? playAddress.getSourceId() : "null"));

        boolean isEnableAsync = commonRemoteConfig().isAsyncInit();

        if (playAddress == null) {
            return null;
        }

        // SurfaceView is used only when a request exists and asks for it. Without a request the
        // URL processor is told not to use it.
        boolean useSurfaceView = request != null && request.getUseSurfaceView();

        // The constructor gets the negation of isPreload in this position. The cache and quality
        // suppliers are built from the same address as the URL supplier.
        PrepareData prepareData = new PrepareData(getPrepareUrlSupplier(playAddress, ignoreSelectableBitrates, openSuperResolution, useSurfaceView), getPrepareCacheSupplier(playAddress),
                SimContext.getContext(), playAddress.getSourceId(), supportHardwareDecode,
                prepareConfig,
                playAddress.isVr(), playAddress.getCodecType(),
                Config.getInstance().getRenderType(), getPrepareQualitySupplier(playAddress), playAddress.getUri(),
                true, !isPreload, isEnableAsync, commonRemoteConfig().get265DecodeType());

        prepareData.framesWait = commonRemoteConfig().frameWait();

        // The bitrate-specific URI serves as the cache key, and its file checksum is registered
        // with the session manager under that same key so later lookups by cacheKey can find it.
        prepareData.cacheKey = playAddress.getBitRatedRatioUri();
        SessionManager.getInstance().putCheckSum(prepareData.cacheKey, playAddress.getFileCheckSum());
        prepareData.enableAlog = enableAlog();
        prepareData.setEnableDirectUrlCheckInfo(commonRemoteConfig().isDirectUrlCheckInfoEnable());

        // Only the very first prepare gets a default tag
        if (mIsFirst) {
            mIsFirst = false;
            // Tag precedence runs from lowest to highest: the first-call default, then a non-empty
            // tag argument, then a non-empty PrepareConfig tag. For example, on a later call with
            // tag "a" and config tag "b", the result is null, then "a", then "b".
            prepareData.tag = isPrepareTagPre ? PREPARE_TAG : NORMAL_TAG;
        } else {
            prepareData.tag = null;
        }
        if (!TextUtils.isEmpty(tag)) {
            prepareData.tag = tag;
        }
        if (!TextUtils.isEmpty(prepareConfig.getTag())) {
            prepareData.tag = prepareConfig.getTag();
        }
        if (!TextUtils.isEmpty(subTag)) {
            prepareData.subTag = subTag;
        }
        // A subTag is copied back onto the address model only when one is set, so an empty subTag
        // argument leaves the model's existing subTag untouched.
        if (!TextUtils.isEmpty(prepareData.subTag)) {
            playAddress.setSubTag(prepareData.subTag);
        }
        prepareData.networkSpeed = SimPlayerConfigCenter.instance().playerConfig().getAverageSpeedInKBps();
        // Both the global config and the caller must allow the texture renderer. Either one can
        // veto it.
        prepareData.isUseTextureRenderer = Config.getInstance().isUseVideoTextureRenderer() && isUseTextureRenderer;
        // The cookie token flag is set only for HTTPS URL models. Any other model that asks for a
        // token is not flagged; instead a monitor event carrying its aid is logged.
        if (needSetCookieToken) {
            if (PlayerHelper.isHttpsVideoUrlModel(playAddress)) {
                prepareData.needSetCookieToken = true;
            } else {
                JSONObject params = new JSONObject();
                try {
                    params.put("aid", playAddress.getSourceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SimContext.monitor().monitorCommonLog("need_set_token_exception", params);
            }
        }

        prepareData.forceNotReuseEngine = forceNotReuseEngine;
        prepareData.initialStartTimeMs = initialStartTimeMs;
        // The experiment value is an int, and only the exact value 1 enables this flag.
        prepareData.fixPrepareSeqTmp = commonRemoteConfig().PlayeAbFixPrepareSeqTmpEnableExp() == 1;
        prepareData.preloadSocketReuse = preloadSocketReuse;
        prepareData.dk = playAddress.getaK();

        // Buffer threshold control is switched on only when the request carries a buffer preload
        // config, and it takes both thresholds from that config.
        if (request != null && request.getBufferPreloadConfig() != null) {
            prepareData.isEnableBufferThresholdControl = true;
            prepareData.bufferThresholdControlDangerThreshold = request.getBufferPreloadConfig().getDangerBufferSize();
            prepareData.bufferThresholdControlSecureThreshold = request.getBufferPreloadConfig().getSecureBufferSize();
        }

        // The duration is narrowed to int, and the same narrowed value feeds cacheDuration below.
        prepareData.duration = (int) playAddress.getDuration();
        if (request != null) {
            // Volume and content-type values come from the request's video meta JSON. Without a
            // request they keep their PrepareData defaults. An absent loudness or peak yields
            // Float.MIN_VALUE, and an absent content type yields -1.
            prepareData.videoVolumeSrcLoudness = getVolumeSrc(request.getVideo(), "loudness");
            prepareData.videoVolumeSrcPeak = getVolumeSrc(request.getVideo(), "peak");
            prepareData.audioTrackContentType = getIntFromMeta(request.getVideo(), "exp_sf");

            prepareData.enablePlayerSdkEventTracking = request.getEnablePlayerSdkEventTracking();
            prepareData.actionType = request.getActionType();
            prepareData.userRequestPlayTime = request.getUserRequestPlayTime();
            prepareData.forceReleaseSessionAfterPlayStop = request.getForceReleaseSessionAfterPlayStop();
            prepareData.gaussianParams = request.getGaussianParams();
        }
        prepareData.volumeLoudnessTarget = commonRemoteConfig().getVolLoudUnity();
        logD("VolumeUnity", " createNormalPrepareData videoVolumeSrcLoudness " + prepareData.videoVolumeSrcLoudness
                + " ; videoVolumeSrcPeak " + prepareData.videoVolumeSrcPeak +
                " ; volumeLoudnessTarget " + prepareData.volumeLoudnessTarget +
                " audioTrackContentType " + prepareData.audioTrackContentType);
        prepareData.enableBufferTimeControl = commonRemoteConfig().enableBufferTimeControl();
        prepareData.cacheDuration = commonRemoteConfig().cacheDuration((int) playAddress.getDuration());
        // prepareData.id was set by the constructor from the source id, so these per-id switches
        // are looked up by that id.
        prepareData.disableSleepResume = SimPlayerConfigCenter.instance().playerConfig().disableSleepResume(prepareData.id);

        prepareData.coldBoot = playAddress.isColdBoot();
        prepareData.cdnExpireTime = playAddress.getCdnUrlExpired();

        prepareData.enableFileIoOpt = SimPlayerConfigCenter.instance().playerConfig().enableFileIoOpt(prepareData.id);
        prepareData.resumeFileIoBlockDurationThreshold = commonRemoteConfig().resumeFileIoBlockDurationThreshold();
        prepareData.memCacheVideoDurationThreshold = commonRemoteConfig().memCacheVideoDurationThreshold();
        prepareData.enableSplitVideoAudioPlayback = commonRemoteConfig().enableSplitVideoAudioPlayback();
        prepareData.useMDLAndVideoache = playAddress.isUseMdlAndVideoCache();
        return prepareData;
    }


    /**
     * Thin factories for a PrepareData that holds only a cache key, plus an optional CDN type.
     * None of the remote config above is applied to it.
     */
    public PrepareData createPrepareData(String cacheKey) {
        return new PrepareData(cacheKey);
    }

    public PrepareData createPrepareData(String cacheKey, int cdnType) {
        return new PrepareData(cacheKey, cdnType);
    }

    /**
     * Every remote experiment value in this class is read through this accessor at call time, so a
     * config change affects the next prepare.
     */
    private static IPlayerExperiment commonRemoteConfig() {
        return SimPlayerConfigCenter.instance().playerExperiment();
    }

    /**
     * Chooses the play address in this order. A cold-boot address comes first, if one applies. If
     * H.264 is not forced, or the video or either address is missing, the unified policy or the
     * bytevc1-versus-H.264 check decides. Otherwise the H.264 address is used. The forced H.264
     * path mutates the video: when it has no DASH bitrate, both its bitrate and the H.264 address
     * bitrate are cleared, and the H.264 address takes the main address's source id.
     */
    public static SimVideoUrlModel getPlayAddress(SimVideo video) {
        SimVideoUrlModel coldBootAddress = ensureColdBootPlay(video);
        if (coldBootAddress != null) return coldBootAddress;
        SimVideoUrlModel videoUrlModel;
        if (!PlayerHelper.isForceUseH264() || video == null || video.getH264PlayAddr() == null || video.getPlayAddr() == null) {
            // Without the unified policy, the bytevc1 address is used if PlayerKitUtils.checkVideo
            // accepts it, and otherwise the H.264 address. A null video yields null.
            videoUrlModel = commonRemoteConfig().Bytevc1PlayAddrPolicyUnifyExperiment() ? PlayerHelper.getVideoPlayAddr(video, getPlayerType()) :
                    (video == null ? null : PlayerKitUtils.checkVideo(video.getPlayAddrBytevc1()) ? video.getPlayAddrBytevc1() : video.getPlayAddrH264());
        } else {
            if (!video.hasDashBitrate()) {
                video.setBitRate(null);
                video.getH264PlayAddr().setBitRate(null);
            }
            video.getH264PlayAddr().setSourceId(video.getPlayAddr().getSourceId());
            videoUrlModel = video.getH264PlayAddr();
        }

        // Every address chosen here, and every one returned by ensureColdBootPlay, passes through
        // wrapAttr. The result therefore carries the video's cold-boot flag and meta.
        return wrapAttr(video, videoUrlModel);
    }

    /**
     * Applies only to cold-boot videos while cold-boot URL selection is enabled. It returns null
     * in every other case, including when the player-type address comes back null, and
     * getPlayAddress then falls through to its normal selection. Forced H.264 here needs both the
     * H.264 and the main address present, and it applies the same bitrate and source-id mutation
     * as getPlayAddress.
     */
    private static SimVideoUrlModel ensureColdBootPlay(SimVideo video) {
        if (video != null && video.isColdBoot() && PlayerSettingCenter.INSTANCE.getCOLD_BOOT_VIDEO_URL_SELECT_ENABLE()) {
            if (PlayerSettingCenter.INSTANCE.getCOLD_BOOT_VIDEO_FORCE_H264() && video.getH264PlayAddr() != null && video.getPlayAddr() != null) {

                if (!video.hasDashBitrate()) {
                    video.setBitRate(null);
                    video.getH264PlayAddr().setBitRate(null);
                }
                video.getH264PlayAddr().setSourceId(video.getPlayAddr().getSourceId());
                return wrapAttr(video, video.getH264PlayAddr());
            } else {
                SimVideoUrlModel model = PlayerHelper.getVideoPlayAddr(video, getPlayerType());
                if (model != null) {
                    return wrapAttr(video, model);
                }
            }
        }
        return null;
    }

    /**
     * DASH-by-id playback has no URL model, so this supplier is built from only the DASH id, the
     * DRM flag and the duration.
     */
    public static SupplierC<ProcessUrlData> getDummyPrepareUrlSupplierForDash(String dashVideoId, boolean drmDashVideo, long duration) {
        return new TimedSourceSupplier(dashVideoId, drmDashVideo, duration);
    }


    /**
     * Runs on the shared executor and returns at once. Each video's chosen address is processed
     * with force off and stored in preparedDataMap, and addresses or results that are null are
     * skipped. The video URL supplier's get() can then serve these results without reprocessing,
     * but only when the preload experiment is on and selectable bitrates are not ignored.
     */
    public static void preload(List<SimVideo> awemeList) {
        SimContext.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (SimVideo aweme : awemeList) {
                    SimVideoUrlModel model = getPlayAddress(aweme);
                    if (model != null) {
                        ProcessUrlData data = processUrl(model, false);
                        if (data != null)
                            preparedDataMap.put(model, data);
                    }
                }
            }
        });
    }


    /**
     * Delegates to SimPlayerUtils.getNonNullQualityType and boxes the int, so the returned Integer
     * is never null.
     */
    public static Integer getQualityType(SimVideoUrlModel item) {
        return lambdaQualityType(item);
    }

    /**
     * Logs at debug level and returns the logger's int result unchanged.
     */
    public static int logD(String tag, String message) {
        return LogLancet.printLog(Level.D, tag, message);
    }

    private static Integer lambdaQualityType(SimVideoUrlModel item) {
        int qualityType = SimPlayerUtils.getNonNullQualityType(item);
        return qualityType;
    }

    /**
     * Parses the video's meta string as JSON and returns the named field as an int, or -1 in every
     * failure case. A null video, empty meta or empty field name logs and returns -1. Malformed
     * JSON or a non-integer value is caught. For example, {"exp_sf":"2"} gives 2, while
     * {"exp_sf":"2.5"} throws inside parseInt and leaves -1. optString also converts a JSON
     * number, so {"exp_sf":2} gives 2 as well.
     */
    public static int getIntFromMeta(SimVideo awemeVideo, String field) {
        int intValue = -1;
        if (awemeVideo != null && !TextUtils.isEmpty(awemeVideo.getMeta()) && !TextUtils.isEmpty(field)) {
            String strValue = null;
            try {
                JSONObject jsonObject = new JSONObject(awemeVideo.getMeta());
                strValue = jsonObject.optString(field, "-1");
                if (!TextUtils.isEmpty(strValue)) {
                    intValue = Integer.parseInt(strValue);
                }
            } catch (Exception e) {
                logD(TAG, "getIntFromMeta " + field + " exception " + e.getMessage());
            }
        } else {
            logD(TAG, " getIntFromMeta " + field + " video getMeta null");
        }
        return intValue;

    }

    /**
     * Works like getIntFromMeta but parses a float. The sentinel for a missing or unparsable value
     * is Float.MIN_VALUE, which is the smallest positive float, not a negative number. For
     * example, {"loudness":"-14.5"} gives -14.5f, and a meta without "loudness" returns the
     * sentinel.
     */
    public static float getVolumeSrc(SimVideo awemeVideo, String field) {
        float volValue = Float.MIN_VALUE;
        if (awemeVideo != null && !TextUtils.isEmpty(awemeVideo.getMeta()) && !TextUtils.isEmpty(field)) {
            String strValue = null;
            try {
                JSONObject jsonObject = new JSONObject(awemeVideo.getMeta());
                strValue = jsonObject.optString(field, "");
                if (!TextUtils.isEmpty(strValue)) {
                    volValue = Float.parseFloat(strValue);
                }
            } catch (Exception e) {
                logD(TAG, "getVolumeSrc " + e.getMessage());
            }
        } else {
            logD("VolumeUnity", " getVolumeSrc video getMeta null");
        }
        return volValue;

    }

    /**
     * Builds PrepareData for DASH playback by video id rather than by URL model. awemeVideo must
     * be non-null because it is dereferenced immediately. There is no cache or quality supplier,
     * VR is false and the codec type is 0. isPrepareTagPre is passed to the constructor in the
     * slot where the URL builder passes !isPreload.
     */
    public static PrepareData createVidDashPrepareData(SimVideo awemeVideo, boolean supportHardwareDecode, boolean isPreload,
                                                       PrepareConfig prepareConfig, int initialStartTimeMs, String tag, boolean isPrepareTagPre, IResolution resolution, boolean openSuperResolution, boolean isUseTextureRenderer) {

        boolean isEnableAsync = commonRemoteConfig().isAsyncInit();
        PrepareData prepareData = new PrepareData(getDummyPrepareUrlSupplierForDash(awemeVideo.getSourceId(), awemeVideo.enableIntertrustDrm(), awemeVideo.getDuration()), null,
                SimContext.getContext(), awemeVideo.getSourceId(), supportHardwareDecode,
                prepareConfig,
                false, 0,
                Config.getInstance().getRenderType(), null, awemeVideo.getVideoId(),
                true, isPrepareTagPre, isEnableAsync, commonRemoteConfig().get265DecodeType());

        prepareData.framesWait = commonRemoteConfig().frameWait();
        prepareData.initialStartTimeMs = initialStartTimeMs;
        prepareData.enableAlog = enableAlog();
        prepareData.setEnableDirectUrlCheckInfo(commonRemoteConfig().isDirectUrlCheckInfoEnable());
        prepareData.isUseTextureRenderer = Config.getInstance().isUseVideoTextureRenderer() && isUseTextureRenderer;

        // In this builder the tag argument sets subTag, not tag. Only the PrepareConfig tag or the
        // first-call default can set tag.
        if (!TextUtils.isEmpty(tag)) {
            prepareData.subTag = tag;
        }

        DashPlayInfo playInfo = new DashPlayInfo();
        playInfo.vid = awemeVideo.getVideoId();
        playInfo.apiVersion = awemeVideo.getVidPlayVersion();
        playInfo.auth = awemeVideo.getVideoIdAuth();
        playInfo.pToken = awemeVideo.getVideoIdPToken();

        playInfo.host = awemeVideo.getVideoIdApiHost();

        playInfo.templateHost = SimContext.appConfig().defaultHost();

        playInfo.aid = String.valueOf(SimContext.appConfig().getAppID());

        // SuperHigh is the resolution unless the caller supplies one. The source-to-video-id
        // mapping is registered with the session manager before that override.
        playInfo.resolution = IResolution.SuperHigh;

        SessionManager.getInstance().putDashVideoID(awemeVideo.getSourceId(), awemeVideo.getVideoId());


        if (resolution != null) {
            playInfo.resolution = resolution;
        }

        // The DRM type and its demotion setting are copied from remote config only for videos that
        // enable DRM. Otherwise the DashPlayInfo defaults stay.
        if (awemeVideo.enableIntertrustDrm()) {
            playInfo.drmType = commonRemoteConfig().enableIntertrust();
            playInfo.drmTypeDemotion = commonRemoteConfig().enableIntertrustDemotion();
        }

        prepareData.dashPlayInfo = playInfo;
        prepareData.dashHijackRetry = commonRemoteConfig().PlayeAbVIDDashHijackRetryEnableExp() == 1;

        prepareData.networkSpeed = SimPlayerConfigCenter.instance().playerConfig().getAverageSpeedInKBps();


        // Shares mIsFirst with createNormalPrepareData, so whichever builder runs first consumes
        // the default tag. This builder always uses NORMAL_TAG, whatever isPrepareTagPre says.
        if (mIsFirst) {
            mIsFirst = false;
            prepareData.tag = NORMAL_TAG;
        } else {
            prepareData.tag = null;
        }

        if (!TextUtils.isEmpty(prepareConfig.getTag())) {
            prepareData.tag = prepareConfig.getTag();
        }

        prepareData.duration = (int) awemeVideo.getDuration();
        prepareData.volumeLoudnessTarget = commonRemoteConfig().getVolLoudUnity();
        logD("VolumeUnity", " createVidDashPrepareData volumeLoudnessTarget " + prepareData.volumeLoudnessTarget);

        prepareData.enableBufferTimeControl = commonRemoteConfig().enableBufferTimeControl();
        prepareData.cacheDuration = commonRemoteConfig().cacheDuration(awemeVideo.getDuration());

        prepareData.disableSleepResume = SimPlayerConfigCenter.instance().playerConfig().disableSleepResume(prepareData.id);

        prepareData.coldBoot = awemeVideo.isColdBoot();

        prepareData.enableFileIoOpt = SimPlayerConfigCenter.instance().playerConfig().enableFileIoOpt(prepareData.id);
        prepareData.resumeFileIoBlockDurationThreshold = commonRemoteConfig().resumeFileIoBlockDurationThreshold();
        prepareData.memCacheVideoDurationThreshold = commonRemoteConfig().memCacheVideoDurationThreshold();
        return prepareData;
    }

    /**
     * Copies the known timing keys from the player's JSON into a FirstFramePeriod. A null object
     * returns an empty period, and each missing key becomes 0. It always returns a non-null
     * object.
     */
    public static FirstFramePeriod createFirstFramePeriod(JSONObject jsonObject) {

        FirstFramePeriod firstFramePeriod = new FirstFramePeriod();

        if(jsonObject == null) return firstFramePeriod;
        firstFramePeriod.setFormatOpenInputTime(jsonObject.optLong("format_open_input", 0));
        firstFramePeriod.setTcpConnect(jsonObject.optLong("tran_connect", 0));
        firstFramePeriod.setHttpResponse(jsonObject.optLong("http_response", 0));
        firstFramePeriod.setReceiveFirstFrameTime(jsonObject.optLong("receive_first_video_frame", 0));
        firstFramePeriod.setDecodeFirstVideoFrameTime(jsonObject.optLong("decode_first_video_frame", 0));
        firstFramePeriod.setRenderFirstVideoFrameTime(jsonObject.optLong("render_first_video_frame", 0));
        firstFramePeriod.setPreparedTime(jsonObject.optLong("prepared", 0));

        return firstFramePeriod;
    }


    /**
     * Copies only the entries whose runtime type matches exactly. For example, an Integer stored
     * under a Long key is skipped rather than converted. The fps values arrive as Float and are
     * truncated to int, so 29.97f becomes 29. A null map returns an empty OutSyncInfo.
     */
    public static OutSyncInfo createOutSyncInfo(HashMap<String, Object> map) {
        OutSyncInfo outSyncInfo = new OutSyncInfo();
        if (map != null) {
            if (map.get("out_sync_total_count") instanceof Integer) {
                outSyncInfo.setTotalOutSyncCount((int) map.get("out_sync_total_count"));
            }

            if (map.get("min_out_sync_begin_pos") instanceof Integer) {
                outSyncInfo.setBeginPosition((int) map.get("min_out_sync_begin_pos"));
            }

            if (map.get("min_out_sync_end_pos") instanceof Integer) {
                outSyncInfo.setEndPosition((int) map.get("min_out_sync_end_pos"));
            }

            if (map.get("out_sync_video_origin_fps") instanceof Float) {
                outSyncInfo.setVideoOriginFps((int) ((float) map.get("out_sync_video_origin_fps")));
            }

            if (map.get("out_sync_video_render_fps") instanceof Float) {
                outSyncInfo.setVideoRenderFps((int) ((float) map.get("out_sync_video_render_fps")));
            }

            if (map.get("out_sync_video_total_drop_count") instanceof Integer) {
                outSyncInfo.setVideoRenderDropCount((int) map.get("out_sync_video_total_drop_count"));
            }

            if (map.get("out_sync_total_duration") instanceof Long) {
                outSyncInfo.setVideoTotalOutSyncDuration((long) map.get("out_sync_total_duration"));
            }

            if (map.get("out_sync_max_decode_time") instanceof Long) {
                outSyncInfo.setMaxDecodeTime((long) map.get("out_sync_max_decode_time"));
            }

            if (map.get("out_sync_clock_diff") instanceof Long) {
                outSyncInfo.setClockDiff((long) map.get("out_sync_clock_diff"));
            }
        }

        return outSyncInfo;
    }


    /**
     * This method and the three public *2/isCacheable wrappers below only forward to the player
     * config that is current at call time. They hold no state.
     */
    private static IResolution lambdaProperResolution(String dashVideoId, IVideoModel dashVideoModel) {
        return SimPlayerConfigCenter.instance().playerConfig().getProperResolution(dashVideoId, dashVideoModel);
    }

    public static IResolution getProperResolution2(String dashVideoId, IVideoModel dashVideo) {
        return lambdaProperResolution(dashVideoId, dashVideo);
    }


    private static ProcessUrlData lambdaDashProcessUrlData(String dashId, boolean b, long l) {
        return SimPlayerConfigCenter.instance().playerConfig().getDashProcessUrlData(dashId, b, l);
    }

    public static ProcessUrlData getDashProcessUrlData2(String dashId, boolean b, long l) {
        return lambdaDashProcessUrlData(dashId, b, l);
    }


    private static Boolean lambdaIsCacheable(SimVideoUrlModel simVideoUrlModel) {
        return SimPlayerConfigCenter.instance().playerConfig().isCache(simVideoUrlModel);
    }


    public static Boolean isCacheable(SimVideoUrlModel simVideoUrlModel) {
        return lambdaIsCacheable(simVideoUrlModel);
    }

    /**
     * Returns the int flag that PrepareData expects: 1 when the plugin is applied or the app log
     * is enabled, otherwise 0.
     */
    public static int enableAlog() {
        return (SimPlayerConfigCenter.instance().playerConfig().isPluginApplied() || SimContext.aLog().isEnabled()) ? 1 : 0;
    }

    /**
     * Nothing is computed when this is called. Each get() builds new parameters with the TT player
     * type and runs processDash again, so repeated get() calls reprocess.
     */
    public static SupplierC<DashBitateSelectResult> getWrappedDashVideoModel(final SimVideoUrlModel simVideoUrlModel,
                                                                             final IVideoModel dashVideoModel, final boolean ignoreSelectableBitrates, final boolean openSuperResolution) {
        return new SupplierC<DashBitateSelectResult>() {
            @Override
            public DashBitateSelectResult get() {
                ProcessUrlMethodParams params = new ProcessUrlMethodParams();
                params.setVideoUrlModel(simVideoUrlModel);
                params.setDashVideoModel(dashVideoModel);
                params.setType(PlayerConfig.Type.TT);
                params.setIgnoreSelectableBitrates(ignoreSelectableBitrates);
                params.setUseSuperResolution(openSuperResolution);
                return SimPlayerConfigCenter.instance().playerConfig().createVideoUrlProcessor().processDash(params);
            }
        };
    }


    /**
     * Returns the cached audio result if one exists. Otherwise the prefetch setting decides
     * between the full audio processUrl and noProcessUrl. Results from the processor are not
     * stored back into the cache here.
     */
    private static ProcessAudioUrlData lambdaAudioUrlData(SimAudio audio) {

        ProcessAudioUrlData data = null;
        if (preparedAudioDataMap != null) {
            data = preparedAudioDataMap.get(audio);
        }

        if (data != null) {
            return data;
        }

        if (SimPlayerConfigCenter.instance().playerConfig().isPlayerPreferchTtsAudio()) {
            return SimPlayerConfigCenter.instance().playerConfig().createAudioUrlProcessor().processUrl(audio, getPlayerType());
        } else {
            return SimPlayerConfigCenter.instance().playerConfig().createAudioUrlProcessor().noProcessUrl(audio, getPlayerType());
        }
    }

    public static ProcessAudioUrlData getAudioUrlData(SimAudio audio) {
        return lambdaAudioUrlData(audio);
    }

    /**
     * Mirrors lambdaAudioUrlData for captions: a cache hit first, then the caption prefetch
     * setting picks processUrl or noProcessUrl.
     */
    private static ProcessSubUrlData lambdaSubUrlData(CaptionInfo captionInfo) {

        ProcessSubUrlData data = null;
        if (preparedSubDataMap != null) {
            data = preparedSubDataMap.get(captionInfo);
        }

        if (data != null) {
            return data;
        }

        if (SimPlayerConfigCenter.instance().playerConfig().isPlayerPreferchCaption()) {
            return SimPlayerConfigCenter.instance().playerConfig().createSubUrlProcessor().processUrl(captionInfo, getPlayerType());
        } else {
            return SimPlayerConfigCenter.instance().playerConfig().createSubUrlProcessor().noProcessUrl(captionInfo, getPlayerType());
        }

    }

    public static ProcessSubUrlData getSubUrlData(CaptionInfo captionInfo) {
        return lambdaSubUrlData(captionInfo);
    }

    /**
     * Appends one deferred audio supplier per non-null item and creates the list only when first
     * needed. Existing suppliers are kept, so calling this twice with the same list adds
     * duplicates. A null or empty list leaves normalPrepareData untouched, and it may then even be
     * null.
     */
    public static void setAudioList(PrepareData normalPrepareData, List<SimAudio> mInsertAudio) {
        if (mInsertAudio != null && !mInsertAudio.isEmpty()) {
            if (normalPrepareData.audioUrlSupplier == null) {
                normalPrepareData.audioUrlSupplier = new ArrayList<>();
            }
            for (SimAudio item : mInsertAudio) {
                if (item != null) {
                    normalPrepareData.audioUrlSupplier.add(getPrepareAudioUrlSupplier(item));
                }
            }
        }
    }

    /**
     * Same pattern as setAudioList for captions: the list is created lazily, items are appended,
     * and null entries are skipped. Nothing happens when the info or its caption list is null or
     * empty.
     */
    public static void setSubList(PrepareData normalPrepareData, ClaInfo mLanguageInfo) {
        if (mLanguageInfo != null && mLanguageInfo.getCaptionInfos() != null && !mLanguageInfo.getCaptionInfos().isEmpty()) {
            if (normalPrepareData.subUrlSupplier == null) {
                normalPrepareData.subUrlSupplier = new ArrayList<>();
            }
            logD("checkCaptionInfoSize", "size:" + mLanguageInfo.getCaptionInfos().size());
            for (CaptionInfo item : mLanguageInfo.getCaptionInfos()) {
                if (item != null) {
                    logD("checkSubId", "subId:" + normalPrepareData.languageId);
                    normalPrepareData.subUrlSupplier.add(getPrepareSubUrlSupplier(item));
                }
            }
        }
    }

    private static SupplierC<ProcessSubUrlData> getPrepareSubUrlSupplier(CaptionInfo captionInfo) {
        return new CaptionInfoSupplier(captionInfo);
    }

    private static SupplierC<ProcessAudioUrlData> getPrepareAudioUrlSupplier(SimAudio audio) {
        return new SimAudioSupplier(audio);
    }

    /**
     * get() returns preloaded data only when selectable bitrates are not ignored and the preload
     * experiment is on. Otherwise, or on a cache miss, it runs the URL processor with the captured
     * flags. adjustUrl reprocesses existing data for the same model, player type and flags, and
     * the SurfaceView flag is not passed to it.
     */
    private static SupplierC<ProcessUrlData> getPrepareUrlSupplier(final SimVideoUrlModel simVideoUrlModel, final boolean ignoreSelectableBitrates, final boolean openSuperResolution, boolean useSurfaceView) {
        return new SupplierC<ProcessUrlData>() {
            @Override
            public ProcessUrlData get() {
                if (!ignoreSelectableBitrates && commonRemoteConfig().PreloadProcessDataExperiment()) {
                    ProcessUrlData data = null;
                    if (preparedDataMap != null) {
                        data = preparedDataMap.get(simVideoUrlModel);
                    }
                    if (data != null) {
                        return data;
                    }
                }
                ProcessUrlMethodParams params = new ProcessUrlMethodParams();
                params.setVideoUrlModel(simVideoUrlModel);
                params.setType(getPlayerType());
                params.setIgnoreSelectableBitrates(ignoreSelectableBitrates);
                params.setUseSuperResolution(openSuperResolution);
                params.setUseSurfaceView(useSurfaceView);
                return SimPlayerConfigCenter.instance().playerConfig().createVideoUrlProcessor().processUrl(params);
            }

            @Override
            public ProcessUrlData adjustUrl(ProcessUrlData data) {
                return SimPlayerConfigCenter.instance().playerConfig().createVideoUrlProcessor().processUrl(data, simVideoUrlModel, getPlayerType(), ignoreSelectableBitrates, openSuperResolution);
            }
        };
    }

    /**
     * Used by preload. The force flag is passed straight to the processor, and preload always
     * passes false.
     */
    private static ProcessUrlData processUrl(SimVideoUrlModel simVideoUrlModel, boolean force) {
        return SimPlayerConfigCenter.instance().playerConfig().createVideoUrlProcessor().processUrl(simVideoUrlModel, getPlayerType(), force);
    }


    /**
     * Every processor call in this class uses this fixed TT type. The DASH wrapper passes the same
     * constant directly.
     */
    private static PlayerConfig.Type getPlayerType() {
        return PlayerConfig.Type.TT;
    }

    /**
     * These factories wrap a model in suppliers that PrepareData evaluates later. Note that the
     * resolution supplier takes the id first and the model second, the reverse of its own
     * parameters.
     */
    private static SupplierC<Integer> getPrepareQualitySupplier(SimVideoUrlModel item) {
        return new VideoUrlModelAltSupplier(item);
    }

    private static SupplierC<Boolean> getPrepareCacheSupplier(SimVideoUrlModel item) {
        return new VideoUrlModelSupplier(item);
    }

    public static SupplierC<IResolution> getPrepareResolutionSupplier(IVideoModel dashVideoModel, String dashVideoId) {
        return new VideoModelSupplier(dashVideoId, dashVideoModel);
    }

    /**
     * Mutates and returns the same model, copying the video's cold-boot flag and meta. Those
     * fields are later read in createNormalPrepareData, where meta feeds nothing directly, and by
     * getIntFromMeta-style lookups. If either argument is null the model is returned unchanged.
     */
    private static SimVideoUrlModel wrapAttr(SimVideo video, SimVideoUrlModel urlModel) {
        if (urlModel != null && video != null) {
            urlModel.setColdBoot(video.isColdBoot());
            urlModel.setMeta(video.getMeta());
        }

        return urlModel;
    }

}
