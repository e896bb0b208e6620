/*
 * Turns a SimVideoUrlModel into the ProcessUrlData a player consumes.
 * processUrl(ProcessUrlMethodParams) first tries cold-boot selection and local-file shortcuts,
 * optionally filters HDR bitrates, and then calls selectUrl. selectUrl picks a bitrate through the
 * BitrateManager when dynamic bitrate is on, drops expired CDN URLs outside SurfaceView via
 * processUrlParamsStatic, applies the forced super-resolution rules and records the checksum in
 * SessionManager. The selected key and URLs then pass through the VideoUrlHook chain, whose Output
 * supplies the final url and the software-decode flag. Per-URI Session objects are updated along
 * the way, so results are shared through SessionManager rather than through fields of this object.
 */
package com.ss.android.ugc.playerkit.videoview.urlselector;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.simkit.api.ICommonConfig;
import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerService;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IAutoBitrateSet;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.CodecTypeKt;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.BitRateInfo;
import com.ss.android.ugc.playerkit.model.Config;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.ProcessUrlData;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoExtra;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.bean.DashBitateSelectResult;
import com.ss.android.ugc.playerkit.videoview.bean.ProcessUrlMethodParams;
import com.ss.android.ugc.playerkit.videoview.bean.VideoProcessedUrl;
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoUrlProcessor implements IVideoUrlProcessor {
    private static final String TAG = "VideoUrlProcessor";

    /**
     * These path fragments mark play-API URLs, which are handed to the common params processor
     * instead of being checked for expiry.
     */
    private static final String NOT_CDN_URL = "aweme/v1/play";
    private static final String NOT_CDN_URL_V2 = "aweme/v2/play";

    /**
     * Run in order by VideoUrlHookChain. After construction the list is never null or empty.
     */
    private List<VideoUrlHook> hooks;

    public VideoUrlProcessor(List<VideoUrlHook> hooks, long startUpTime) {
        // A null or empty list falls back to a single default hook, so the chain in processUrl
        // always has a hook to produce its Output.
        this.hooks = hooks != null && !hooks.isEmpty() ? hooks : Collections.singletonList(VideoUrlHook.DEFAULT);
    }

    private static void logDebug(String tag, String msg) {
        LogLancet.printLog(Level.D, tag, msg);
    }

    private static void logInfo(String tag, String msg) {
        LogLancet.printLog(Level.I, tag, msg);
    }

    /**
     * Resolves the extra data for a chosen bitrate. A SimBitRate carries it directly; any other
     * IBitRate is matched against the source model's bitrate list. The result is null when there
     * is no model or no matching entry.
     */
    private static SimVideoExtra getSimVideoExtra(IBitRate bitRate, SimVideoUrlModel sourceVideoModel) {
        SimBitRate simBitRate;
        if (bitRate instanceof SimBitRate) {
            simBitRate = (SimBitRate) bitRate;
        } else {
            if (sourceVideoModel == null) {
                return null;
            }
            simBitRate = getSimBitRate(sourceVideoModel, bitRate);
            if (simBitRate == null) {
                return null;
            }
        }
        return simBitRate.getSimVideoExtra();
    }

    /**
     * Linear search that matches on the numeric bitrate value alone, so the first entry in list
     * order wins. For example, values [800, 1200, 800] searched for 800 return the entry at index
     * 0.
     */
    private static SimBitRate getSimBitRate(SimVideoUrlModel videoUrlModel, IBitRate bitRate) {
        List<SimBitRate> bitRateList = videoUrlModel.getBitRate();
        if (bitRateList == null || bitRateList.size() == 0) {
            return null;
        }
        for (SimBitRate simBitRate : bitRateList) {
            if (simBitRate.getBitRate() == bitRate.getBitRate()) {
                return simBitRate;
            }
        }
        return null;
    }

    /**
     * Reports whether a single URL has expired, using the same rules processUrlParamsStatic
     * applies when it drops URLs. A missing service, config, common config or experiment object
     * yields false, so the URL is treated as still usable.
     */
    public static boolean checkCdnUrlIfExpired(String urlSource, long createTime, long cdnUrlExpired) {
        boolean cdnUrlExpiredFlag = false;

        if (urlSource == null) {
            return false;
        }

        if (ISimKitService.get() == null || ISimKitService.get().getConfig() == null) {
            return false;
        }

        ICommonConfig commonConfig = ISimKitService.get().getConfig().getCommonConfig();
        IPlayerExperiment playerExperiment = ISimKitService.get().getConfig().getSimPlayerExperiment();

        if (commonConfig == null || playerExperiment == null) {
            return false;
        }

        long defaultCDNTimeoutTime = commonConfig.getDefaultCDNTimeoutTime();
        long cdnUrlExpiredOffset = playerExperiment.cdnUrlExpiredOffset();
        boolean enableCdnUrlExpired = playerExperiment.enableCdnUrlExpiredExperiment();

        // Play-API URLs are rewritten by the params processor rather than served from a CDN, so
        // they never count as expired while that processor exists.
        if ((urlSource.contains(NOT_CDN_URL) || urlSource.contains(NOT_CDN_URL_V2)) && commonConfig.getCommonParamsProcessor() != null) {
            cdnUrlExpiredFlag = false;
        } else {
            // A positive server expiry in epoch seconds takes priority when the experiment is on.
            // With an expiry of 1000 and an offset of 60, the URL expires once the wall clock
            // reaches 1060 seconds. Otherwise age is measured on the elapsedRealtime clock, so
            // createTime must come from that same clock.
            if (cdnUrlExpired > 0 && enableCdnUrlExpired) {
                if (System.currentTimeMillis() / 1000 >= cdnUrlExpired + cdnUrlExpiredOffset) {
                    cdnUrlExpiredFlag = true;
                }
            } else if ((SystemClock.elapsedRealtime() - createTime) >= defaultCDNTimeoutTime) {
                cdnUrlExpiredFlag = true;
            }
        }
        return cdnUrlExpiredFlag;
    }

    private static String httpsify(String originUrl) {
        if (originUrl != null && originUrl.startsWith("http")) {
            if (!originUrl.startsWith("https")) {
                return originUrl.replaceFirst("http", "https");
            }
        }
        return originUrl;
    }

    /**
     * Builds the playable URL list in input order. Null entries are skipped, play-API URLs are
     * passed through the params processor, and other URLs are kept only while they are unexpired
     * under the rules of checkCdnUrlIfExpired.
     */
    public static List<String> processUrlParamsStatic(String[] uriList, long createTime, long cdnUrlExpired) {
        long defaultCDNTimeoutTime = ISimKitService.get().getConfig().getCommonConfig().getDefaultCDNTimeoutTime();
        boolean enableCdnUrlExpired = ISimKitService.get().getConfig().getSimPlayerExperiment().enableCdnUrlExpiredExperiment();
        long cdnUrlExpiredOffset = ISimKitService.get().getConfig().getSimPlayerExperiment().cdnUrlExpiredOffset();
        // The HTTPS upgrade happens before filtering and writes into the caller's array, so both
        // the returned list and that array carry the upgraded scheme.
        if (Config.getInstance().forceHttps()) {
            for (int i = 0; i < uriList.length; i++) {
                uriList[i] = httpsify(uriList[i]);
            }
        }
        List<String> newVideoUrlList = new ArrayList<>();
        ISimKitService simKitService = ISimKitService.get();
        for (int i = 0; i < uriList.length; i++) {
            if (uriList[i] != null) {
                if ((uriList[i].contains(NOT_CDN_URL) || uriList[i].contains(NOT_CDN_URL_V2))
                        && simKitService.getConfig().getCommonConfig().getCommonParamsProcessor() != null) {
                    newVideoUrlList.add(simKitService.getConfig().getCommonConfig().getCommonParamsProcessor().processUrl(uriList[i]));
                } else {
                    logDebug(TAG, "videoModel  " + Arrays.toString(uriList) + "cdnUrlExpired " + cdnUrlExpired + " enableCdnUrlExpired " + enableCdnUrlExpired);
                    if (cdnUrlExpired > 0 && enableCdnUrlExpired) {
                        // The server timestamp says the URL has expired, so it is skipped. With an
                        // expiry of 1000 and an offset of 60, a clock reading of 1059 keeps it and
                        // 1060 drops it.
                        if (System.currentTimeMillis() / 1000 >= cdnUrlExpired + cdnUrlExpiredOffset) {
                            continue;
                        }
                        newVideoUrlList.add(uriList[i]);

                    } else if ((SystemClock.elapsedRealtime() - createTime) < defaultCDNTimeoutTime) {
                        newVideoUrlList.add(uriList[i]);
                    }
                }
            }
        }
        return newVideoUrlList;
    }

    @Override
    public DashBitateSelectResult processDash(ProcessUrlMethodParams params) {
        if (params == null || params.getVideoUrlModel() == null) {
            return null;
        }

        SimVideoUrlModel videoModel = params.getVideoUrlModel();
        boolean isIgnoreBitRate = params.isIgnoreSelectableBitrates();
        boolean superResolutionFlag = params.isUseSuperResolution();

        BitrateManager bitRateManager = ISimKitService.get().getBitrateManager();

        DashBitateSelectResult bitateSelectResult = new DashBitateSelectResult();

        if (!PlayerSettingCenter.INSTANCE.getEnableDashBitrateSelectAsMp4()) {
            if (Config.getInstance().isDynamicBitrateEnable()) {
                bitateSelectResult = bitRateManager.getProperBitrateForDash(videoModel, params.getDashVideoModel(), superResolutionFlag);
            }
        } else {
            //1.读取urlKey和fileCheckSum
            String newUrlKey = videoModel.getUrlKey();
            String newFileCheckSum = videoModel.getFileCheckSum();

            //2.判断是否是动态码率
            if (Config.getInstance().isDynamicBitrateEnable() && !isIgnoreBitRate) {
                //2.1 动态码率处理
                bitateSelectResult = bitRateManager.getProperBitrateForDash(videoModel, params.getDashVideoModel(), superResolutionFlag);
            } else {
                //2.2 非动态码率处理
                Session session = SessionManager.getInstance().get(videoModel.getUri());
                if (session != null) {
                    // Writes the same session marker that selectUrl writes on its non-dynamic
                    // path.
                    session.preSuperResolution = 5;
                }
            }

            //3.更新checksum
            SessionManager.getInstance().putCheckSum(newUrlKey, newFileCheckSum);
        }

        return bitateSelectResult;

    }

    @Override
    public ProcessUrlData processUrl(ProcessUrlData url, SimVideoUrlModel videoModel, PlayerConfig.Type type,
                                     boolean forceHardwareCodec, boolean ensureCdnFile) {
        if (null == url) {
            return null;
        }

        ProcessUrlData processUrlData = url;

        String playUrl = processUrlData.url;
        if (!TextUtils.isEmpty(playUrl)) {
            // 替换成MDL协议url
            String mdlPlayUrl = VideoPreloadManagerService.get().adjustToMdlUrl(playUrl);
            if (!TextUtils.isEmpty(mdlPlayUrl))
                processUrlData.url = mdlPlayUrl;
        }

        return processUrlData;
    }

    @Override
    public ProcessUrlData processUrl(SimVideoUrlModel videoModel, PlayerConfig.Type type, boolean forceHardwareCodec) {
        // Delegates to VideoUrlProcessorDefaults and passes this instance along.
        return VideoUrlProcessorDefaults.processUrl(this, videoModel, type, forceHardwareCodec);
    }

    @Override
    public ProcessUrlData processUrl(SimVideoUrlModel videoModel, PlayerConfig.Type type,
                                     boolean forceHardwareCodec, boolean superResolutionFlag) {
        return VideoUrlProcessorDefaults.processUrl(this, videoModel, type, forceHardwareCodec, superResolutionFlag);
    }

    @Override
    public ProcessUrlData processUrl(ProcessUrlMethodParams params) {
        if (params == null) {
            return null;
        }

        SimVideoUrlModel videoModel = params.getVideoUrlModel();
        PlayerConfig.Type type = params.getType();
        // The ignore-selectable-bitrates flag is what selectUrl receives as forceHardwareCodec;
        // there, true skips dynamic bitrate selection.
        boolean forceHardwareCodec = params.isIgnoreSelectableBitrates();
        boolean superResolutionFlag = params.isUseSuperResolution();
        boolean useSurfaceView = params.isUseSurfaceView();

        if (videoModel != null && videoModel.isColdBoot() && PlayerSettingCenter.INSTANCE.getCOLD_BOOT_VIDEO_URL_SELECT_ENABLE()) {
            // A null result from the cold-boot selector falls through to the normal path instead
            // of ending the call.
            ProcessUrlData processUrlData = ColdBootVideoUrlProcessor.INSTANCE.select(videoModel);
            if (processUrlData != null) {
                return processUrlData;
            }
        }

        // 获取本地视频路径
        if (videoModel != null
                && SimKitService.INSTANCE().getConfig() != null
                && SimKitService.INSTANCE().getConfig().getCommonConfig() != null
                && SimKitService.INSTANCE().getConfig().getCommonConfig().isSkipSelectBitrate(videoModel) &&
                !TextUtils.isEmpty(SimKitService.INSTANCE().getConfig().getCommonConfig().getLocalVideoPath(videoModel))) {
            // When the config says to skip selection and a local copy exists, the local file is
            // played directly. Its codec type is derived from checkIsBytevc1InCache.
            logDebug("coldstartplayer",
                    "videoUrlProcessor skip select bitrate local path " + SimKitService.INSTANCE().getConfig().getCommonConfig().getLocalVideoPath(videoModel));
            ProcessUrlData processUrlData = new ProcessUrlData();
            processUrlData.url = SimKitService.INSTANCE().getConfig().getCommonConfig().getLocalVideoPath(videoModel);
            processUrlData.codecType = CodecTypeKt.getCodecType(SimKitService.INSTANCE().getConfig().getCommonConfig().checkIsBytevc1InCache(videoModel));
            return processUrlData;
        }

        // skip select bitrate
        if (videoModel != null && videoModel.getUrlList() != null && videoModel.getUrlList().size() > 0 &&
                !TextUtils.isEmpty(videoModel.getUrlList().get(0)) &&
                (videoModel.getBitRate() == null || videoModel.getBitRate().size() == 0)) {
            // A model with URLs but no bitrate list has nothing to select from. Its first URL is
            // used as-is only when it is a local path, that is, when it starts with neither "http"
            // nor "mdl:". Remote URLs continue to selectUrl.
            String url = videoModel.getUrlList().get(0);
            if (!url.startsWith("http") && !url.startsWith("mdl:")) { // local path
                ProcessUrlData processUrlData = new ProcessUrlData();
                processUrlData.url = url;
                return processUrlData;
            }
        }

        if (PlayerSettingCenter.getEnableHdrInSimPlayer() && videoModel != null) {
            // TextureView playback keeps only entries with hdrType 0; for example, hdrTypes [0, 1,
            // 0] become [0, 0]. If no entry would remain, as with [1, 1], the list is left
            // untouched so selection still has candidates.
            if (!useSurfaceView) {
                List<SimBitRate> bitRates = videoModel.getBitRate();
                List<SimBitRate> filterHdrBitRates = new ArrayList<>();
                if (bitRates != null) {
                    for (int i = 0; i < bitRates.size(); i++) {
                        if (bitRates.get(i) != null) {
                            SimBitRate simBitRate = bitRates.get(i);
                            if (simBitRate.getHdrType() == 0) {
                                filterHdrBitRates.add(bitRates.get(i));
                            }
                        }
                    }
                    if (filterHdrBitRates.size() != 0) {
                        videoModel.setBitRate(filterHdrBitRates);
                        logDebug(TAG, "filter hdr bitrates in TextureView scene");
                    }
                }
            } else if (PlayerSettingCenter.getFilterNoHdrBitratesForTest()) {
                List<SimBitRate> bitRates = videoModel.getBitRate();
                List<SimBitRate> filterHdrBitRates = new ArrayList<>();
                if (bitRates != null) {
                    for (int i = 0; i < bitRates.size(); i++) {
                        if (bitRates.get(i) != null) {
                            SimBitRate simBitRate = bitRates.get(i);
                            if (simBitRate.getHdrType() != 0) {
                                filterHdrBitRates.add(bitRates.get(i));
                            }
                        }
                    }
                    if (filterHdrBitRates.size() != 0) {
                        videoModel.setBitRate(filterHdrBitRates);
                        logDebug(TAG, "filter non hdr bitrates in SurfaceView scene");
                    }
                }
            }
        }

        // 在非冷启情况下，逻辑走到这里，这里会进行videoModel切码率组装url的操作
        VideoProcessedUrl processedUrl = selectUrl(videoModel, type, forceHardwareCodec, superResolutionFlag, useSurfaceView);
        ProcessUrlData processUrlData = new ProcessUrlData();
        // When selection yields nothing, the caller gets an empty ProcessUrlData rather than null.
        if (processedUrl != null) {
            Input input = new Input(videoModel, processedUrl.key, processedUrl.playUrls);
            // The hook chain starts at index 0 with the selected key and URLs. Its output decides
            // the final url and whether software decoding is forced, while playUrls keeps the list
            // as selected before hooks ran.
            Output output = new VideoUrlHookChain(hooks, input, 0).proceed(input);
            processUrlData.url = output.url;
            processUrlData.playUrls = processedUrl.playUrls;
            processUrlData.forceSoftwareDecode = output.forceSoftwareDecode;
            processUrlData.codecType = processedUrl.codecType;
            if (processedUrl.bitRate != null) {
                // Copies the chosen bitrate into a BitRateInfo, resolving its extra data against
                // the model through getSimVideoExtra.
                processUrlData.bitRate = new BitRateInfo(processedUrl.bitRate.getBitRate(),
                        processedUrl.bitRate.getGearName(), processedUrl.bitRate.getQualityType(),
                        processedUrl.bitRate.isBytevc1(), processedUrl.bitRate.getUrlKey(),
                        processedUrl.bitRate.urlList(), processedUrl.bitRate.getChecksum(),
                        processedUrl.bitRate.getSize(),
                        getSimVideoExtra(processedUrl.bitRate, videoModel),
                        processedUrl.bitRate.getHdrType(), processedUrl.bitRate.getHdrBit()
                );
            }

            if (videoModel != null) {
                processUrlData.ratio = videoModel.getRatio();
            }

            processUrlData.urlKey = processedUrl.key;
            processUrlData.aK = processedUrl.aK;
            processUrlData.isOpenSuperResolution = processedUrl.isOpenSuperResolution;
            processUrlData.asyncInitSr = processedUrl.asyncInitSr;
            processUrlData.speed = processedUrl.speed;
            processUrlData.bitrateQuality = processedUrl.bitrateQuality;
            processUrlData.changedReason = processedUrl.changedReason;
            IAutoBitrateSet autoBitRateSet = processedUrl.autoBitrateSet;
            // Curve parameters are set only when dynamic selection supplied an auto-bitrate set;
            // otherwise those fields keep their defaults.
            if (autoBitRateSet != null) {
                processUrlData.curveFirstParam = autoBitRateSet.getFirstParam();
                processUrlData.curveSecondParam = autoBitRateSet.getSecondParam();
                processUrlData.curveThirdParam = autoBitRateSet.getThirdParam();
                processUrlData.curveFourthParam = autoBitRateSet.getFourthParam();
                processUrlData.curveMinBitrate = autoBitRateSet.getMinBitrate();
            }

            // The checksum follows the selected bitrate when there is one, and otherwise the
            // model's own file checksum.
            if (processedUrl.bitRate != null) {
                processUrlData.checkSum = processedUrl.checksum;
            } else if(videoModel !=null){
                processUrlData.checkSum = videoModel.getFileCheckSum();
            }
        }

        Session session = SessionManager.getInstance().get(videoModel.getUri());
        if (session != null && processedUrl != null && processedUrl.playUrls != null) {
            // Set only when selection produced playUrls.
            session.cdnUrlCandidatesNum = processedUrl.playUrls.length;
        }

        return processUrlData;
    }

    @Override
    public List<String> processUrlParams(String[] urls, long createTime, long cdnUrlExpired) {
        return processUrlParamsStatic(urls, createTime, cdnUrlExpired);
    }

    @Override
    public VideoProcessedUrl selectUrl(SimVideoUrlModel videoModel, PlayerConfig.Type type, boolean forceHardwareCodec) {
        return VideoUrlProcessorDefaults.selectUrl(this, videoModel, type, forceHardwareCodec);
    }

    @Override
    public VideoProcessedUrl selectUrl(SimVideoUrlModel videoModel, PlayerConfig.Type type, boolean forceHardwareCodec, boolean superResolutionFlag) {
        return VideoUrlProcessorDefaults.selectUrl(this, videoModel, type, forceHardwareCodec, superResolutionFlag);
    }

    @Override
    public VideoProcessedUrl selectUrl(SimVideoUrlModel videoModel, PlayerConfig.Type type, boolean forceHardwareCodec,
                                       boolean superResolutionFlag, boolean useSurfaceView) {
        if (videoModel != null) {
            logInfo(TAG, "SelectUrlHelper: selectUrl: " + videoModel.getSourceId());
        }

        VideoProcessedUrl videoProcessUrl = new VideoProcessedUrl();
        videoProcessUrl.key = videoModel.getUrlKey();
        videoProcessUrl.checksum = videoModel.getFileCheckSum();
        // When the model has no URL list, an empty array is used, so the later filtering always
        // receives a non-null array.
        String[] playUrls = new String[0];
        if (videoModel.getUrlList() != null) {
            playUrls = new String[videoModel.getUrlList().size()];
            videoModel.getUrlList().toArray(playUrls);
        }
        int codecType = 0;

        // 开启动态码率
        BitrateManager bitrateManager = ISimKitService.get().getBitrateManager();
        // Dynamic selection requires the global switch, a manager and a false forceHardwareCodec.
        // If any of these conditions fails, the non-dynamic branch runs.
        if (Config.getInstance().isDynamicBitrateEnable() && bitrateManager != null && !forceHardwareCodec) {
            IBitRate bitRate = bitrateManager.getProperBitrate(videoModel, superResolutionFlag, useSurfaceView ? 2 : 1);
            if (bitRate != null) {
                List<String> urlList = bitRate.urlList();
                // A bitrate without URLs leaves the model's URLs, key and checksum in place, but
                // the wrapper metadata below is still copied.
                if (urlList != null && !urlList.isEmpty()) {
                    String[] urlsInBitRate = new String[urlList.size()];
                    urlsInBitRate = urlList.toArray(urlsInBitRate);
                    playUrls = urlsInBitRate;
                    videoProcessUrl.key = bitRate.getUrlKey();
                    videoProcessUrl.bitRate = bitRate;
                    videoProcessUrl.checksum = bitRate.getChecksum();
                    // codecType takes the bitrate's bytevc1 value and stays 0 when the bitrate's
                    // URLs were not used.
                    codecType = bitRate.isBytevc1();
                }
                if (bitRate instanceof WrapperedSelectedBitrate) {
                    WrapperedSelectedBitrate wrapperBitrate = (WrapperedSelectedBitrate) bitRate;
                    // Super-resolution is taken from the wrapper only when it wraps an actual
                    // bitrate. Speed, reason, quality, curve set and aK are copied regardless.
                    if (wrapperBitrate.bitRate != null) {

                        videoProcessUrl.isOpenSuperResolution = wrapperBitrate.isOpenSuperResolution;

                    }
                    videoProcessUrl.speed = wrapperBitrate.speed;
                    videoProcessUrl.changedReason = wrapperBitrate.changedReason;
                    videoProcessUrl.bitrateQuality = wrapperBitrate.bitrateQuality;
                    videoProcessUrl.autoBitrateSet = wrapperBitrate.autoBitrateSet;
                    videoProcessUrl.aK = wrapperBitrate.aK;
                }
            }
        } else {     // 非动态码率情况下，更新sessionCache中preSr字段
            Session session = SessionManager.getInstance().get(videoModel.getUri());
            if (session != null) {
                // Writes the same session marker as the non-dynamic path in processDash.
                session.preSuperResolution = 5;
            }
            logDebug("SuperResolutionStrategy", "Non-dynamic bit rate");
        }

        // Expired CDN URLs are filtered only outside SurfaceView; SurfaceView plays the URLs as
        // selected.
        if (!useSurfaceView) {
            videoProcessUrl.playUrls = processUrlParams(playUrls, videoModel.getCreateTime(), videoModel.getCdnUrlExpired()).toArray(new String[0]);
        } else {
            videoProcessUrl.playUrls = playUrls;
        }
        videoProcessUrl.codecType = codecType;
        // 开屏广告视频强开超分
        if (ISimKitService.get().getConfig().getCommonConfig().getForceSuperResolutionListener().enableSplashAdSr(videoModel)) {
            logDebug("SrStrategyV2", "original splash ad " + videoModel.getSourceId());
            WrapperedSelectedBitrate wrapperedSelectedBitrate = new WrapperedSelectedBitrate();
            wrapperedSelectedBitrate.isOpenSuperResolution = true;
            Session session = SessionManager.getInstance().get(videoModel.getUri());

            if (session != null) {
                session.isOpenSuperResolution = true;
                logDebug("SrStrategyV2", "original splash ad open sr " + videoModel.getSourceId());
                session.preSuperResolution = 100;
            }
            // Splash ads open super-resolution synchronously, so asyncInitSr is cleared on the
            // result.
            videoProcessUrl.isOpenSuperResolution = true;
            videoProcessUrl.asyncInitSr = false;
        }
        // This check runs after the splash-ad rule, so forceCloseSr wins when both apply.
        if (ISimKitService.get().getConfig().getCommonConfig().getForceSuperResolutionListener().forceCloseSr(videoModel)) {
            logDebug("SuperResolutionStrategy", "force close sr!");
            videoProcessUrl.isOpenSuperResolution = false;
            Session session = SessionManager.getInstance().get(videoModel.getUri());
            if (session != null) {
                session.preSuperResolution = 17;
            }
        }
        // Stores the checksum under the final key. That key belongs to the selected bitrate when
        // dynamic selection supplied URLs, and to the model otherwise.
        SessionManager.getInstance().putCheckSum(videoProcessUrl.key, videoProcessUrl.checksum);
        return videoProcessUrl;
    }
}
