/*
 * Turns a SimVideoUrlModel into an engine IVideoModel for preloading, and reads the external cache
 * root-path experiment settings. buildVideoModel takes one of two paths. An item with a dash JSON
 * string is parsed into a VideoModel whose video id is registered in DashPlayHelper and
 * SessionManager. Any other item becomes a BareVideoModel with one BareVideoInfo per non-null
 * bitrate, or, when there are no bitrates and the setting allows it, one info built from the
 * item's own url list. getCachePathType and needRemoveOldPath look up the cache dir in the
 * experiment's maps and default to 0 and false.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.video.simplayer.tt.DashPlayHelper;
import android.text.TextUtils;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.lib.video.bitrate.regulator.bean.IBitRate;
import com.ss.android.ugc.playerkit.CodecTypeKt;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoFrameOffset;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.urlselector.IVideoUrlProcessor;
import com.ss.ttvideoengine.model.BareVideoInfo;
import com.ss.ttvideoengine.model.BareVideoModel;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreloaderUtils {
    final static String TAG = "preload_v3";

    /**
     * Returns null for a null item, for a dash string that fails to parse, and in the no-bitrate
     * path when that path is disabled or the item has no urls. The dash path also writes the
     * parsed video id back onto the item.
     */
    public static IVideoModel buildVideoModel(SimVideoUrlModel item, IVideoUrlProcessor videoUrlProcessor) {
        if (item == null) {
            return null;
        }

        IVideoModel preloadModel;
        if (!TextUtils.isEmpty(item.getDashVideoModelStr())) {
            LogLancet.printLog(Level.D, TAG, "transfer video model start:" + item.getSourceId());
            VideoModel dashModel = DashPlayHelper.INSTANCE.getVideoModelFromJsonString(item.getDashVideoModelStr());
            LogLancet.printLog(Level.D, TAG, "transfer video model end");

            // If parsing yields null or a model without a video ref, nothing is registered and
            // that model, possibly null, is still returned below.
            if (dashModel != null && dashModel.getVideoRef() != null) {
                item.setDashVideoId(dashModel.getVideoRef().mVideoId);

                // SceneManager.getMediaInList later asks SessionManager for this
                // source-id-to-video-id mapping, so a dash item in a scene is found by its dash
                // video id rather than its source id.
                DashPlayHelper.INSTANCE.putVideoModel(dashModel.getVideoRef().mVideoId, dashModel);
                SessionManager.getInstance().putDashVideoID(item.getSourceId(), dashModel.getVideoRef().mVideoId);
                if (PlayerSettingCenter.INSTANCE.getSC_CATEGORY_UPDATE_ENABLE()) {
                    int category = item.getScCategory();
                    dashModel.getVideoRef().setValue(232, category);
                    LogLancet.printLog(Level.I, "SC_PRELOAD", "category update: " + category);
                }
            }
            preloadModel = dashModel;
            LogLancet.printLog(Level.D, TAG, "addMedias: dash ");
        } else {
            LogLancet.printLog(Level.D, TAG, "SC_PRELOAD begin addMedias: source id =  " + item.getSourceId() + " uri = " + item.getOriginUri());
            BareVideoModel.Builder bareVideoModelBuilder = new BareVideoModel.Builder();
            // when enabled, an empty source id falls back to the origin uri as vid
            String enableSourceIdEmptyFix = PlayerSettingCenter.INSTANCE.getEnableSourceIdEmptyFix() && TextUtils.isEmpty(item.getSourceId()) ? item.getOriginUri() : item.getSourceId();
            bareVideoModelBuilder.vid(enableSourceIdEmptyFix);
            // The duration is cast to int and then integer-divided, so it truncates: 15999 gives
            // 15 and 999 gives 0.
            bareVideoModelBuilder.duration(((int) item.getDuration()) / 1000);
            if (PlayerSettingCenter.INSTANCE.getSC_CATEGORY_UPDATE_ENABLE()) {
                int category = item.getScCategory();
                bareVideoModelBuilder.category(category);
                LogLancet.printLog(Level.I, "SC_PRELOAD", "category update: " + category);
            }

            // Multi-bitrate path: each non-null SimBitRate becomes one BareVideoInfo. Null entries
            // are skipped, so a list of only nulls yields a model with no video infos.
            if (item.getBitRate() != null && item.getBitRate().size() != 0) {
                LogLancet.printLog(Level.I, TAG, "SC_PRELOAD addMedias multi bitrate");
                List<SimBitRate> bitrateList = item.getBitRate();
                for (int i = 0; i < bitrateList.size(); i++) {
                    SimBitRate bitrate = bitrateList.get(i);
                    if (bitrate != null) {
                        List<String> processedUrls = new ArrayList<>();
                        // With URL processing disabled, the bitrate's raw urls are copied as they
                        // are. Otherwise urls are processed only when every condition below holds,
                        // and any failed condition leaves an empty url list.
                        if (PlayerSettingCenter.getDisableAddMediaProcessUrl()) {
                            if (bitrate.urlList() != null) {
                                processedUrls = new ArrayList<>(bitrate.urlList());
                            }
                        } else {
                            if (bitrate.urlList() != null && bitrate.urlList().size() > 0 && bitrate.getPlayAddr() != null && bitrate.getPlayAddr().getUrlList() != null && bitrate.getPlayAddr().getUrlList().size() > 0 && videoUrlProcessor != null) {
                                String[] urls = new String[bitrate.getPlayAddr().getUrlList().size()];
                                bitrate.urlList().toArray(urls);
                                // The processor receives the urls together with the item's create
                                // time and CDN expiry.
                                processedUrls = videoUrlProcessor.processUrlParams(urls, item.getCreateTime(), item.getCdnUrlExpired());
                            }
                        }

                        BareVideoInfo.Builder bareVideoInfoBuilder = new BareVideoInfo.Builder();
                        // The format falls back to "mp4" when the item's format is empty, and
                        // width and height come from the item rather than the bitrate.
                        bareVideoInfoBuilder.gear(bitrate.getGearName())
                                .format(TextUtils.isEmpty(item.getFormat()) ? "mp4" : item.getFormat())
                                .vWidth(item.getWidth()).vHeight(item.getHeight())
                                .bitrate(bitrate.getBitRate())
                                .codecType(codecType(bitrate))
                                .size(bitrate.getSize())
                                .fileHash(bitrate.getUrlKey())
                                .fileId(bitrate.getChecksum())
                                .urls(processedUrls);

                        if (PlayerSettingCenter.INSTANCE.getFrameOffsetSizeEnable() && bitrate.getSimVideoExtra() != null &&
                                bitrate.getSimVideoExtra().getFrameOffsets() != null &&
                                bitrate.getSimVideoExtra().getFrameOffsets().length > 0) {
                            for (SimVideoFrameOffset offset : bitrate.getSimVideoExtra().getFrameOffsets()) {
                                if (offset != null) {
                                    LogLancet.printLog(Level.D, TAG, "SC_PRELOAD frameOffset : source id =  " + item.getSourceId() + " uri = " + item.getOriginUri() + ",frameOffset = " + offset.toString());
                                    // A frame-based gear wins when both frame and offset are
                                    // positive, and a time-based gear is the fallback. For
                                    // example, frame 3, time 2 and offset 100 gives Frame(3, 100),
                                    // and frame 0, time 2 and offset 100 gives TimeInSecond(2,
                                    // 100). An offset of 0 adds nothing.
                                    if (offset.getFrame() > 0 && offset.getOffset() > 0) {
                                        bareVideoInfoBuilder.gearInfo(BareVideoInfo.GearType.Frame, offset.getFrame(), offset.getOffset());
                                    } else if (offset.getTime() > 0 && offset.getOffset() > 0) {
                                        bareVideoInfoBuilder.gearInfo(BareVideoInfo.GearType.TimeInSecond, offset.getTime(), offset.getOffset());
                                    }
                                }
                            }
                        }
                        BareVideoInfo bareVideoInfo = bareVideoInfoBuilder.build();

                        LogLancet.printLog(Level.D, TAG, "SC_PRELOAD addMedias: bitrate = " + bitrate.getBitRate() + ",format = " + bareVideoInfo.getValueStr(6));

                        bareVideoModelBuilder.addVideoInfo(bareVideoInfo);
                    }
                }
                LogLancet.printLog(Level.D, TAG, "SC_PRELOAD addMedias done");
            } else {
                LogLancet.printLog(Level.I, TAG, "SC_PRELOAD addMedias no bitrate");
                // Fallback path for items with no bitrate list, gated by a setting. It builds a
                // single video info from the item's own url list.
                if (!PlayerSettingCenter.INSTANCE.getSC_PRELOAD_ENABLE_FOR_NO_BITRATE()) {
                    return null;
                }
                List<String> playURI = item.getUrlList();
                if (playURI == null || playURI.isEmpty()) {
                    return null;
                }
                // Only the first url decides the format, while all urls are passed to the
                // processor below.
                String url = playURI.get(0);

                BareVideoInfo.Builder bareVideoInfoBuilder = new BareVideoInfo.Builder();
                String format = "mp4";
 
                if (!TextUtils.isEmpty(item.getFormat())) {
                    format = item.getFormat();
                }
                // The format is chosen in order: "mp4", then the item's format if set, then "mp3"
                // if the first url ends with "mp3". For example, format "mp4" with url "a.mp3"
                // ends as "mp3" with media type 1.
                if (!TextUtils.isEmpty(url) && url.endsWith("mp3")) {
                    format = "mp3";
                }
                List<String> processedUrls = new ArrayList<>();
                // Without a processor the info gets an empty url list, not the raw urls.
                if (videoUrlProcessor != null) {
                    processedUrls = videoUrlProcessor.processUrlParams(playURI.toArray(new String[playURI.size()]), item.getCreateTime(), item.getCdnUrlExpired());
                }
                BareVideoInfo bareVideoInfo = bareVideoInfoBuilder.vWidth(item.getWidth())
                        .vHeight(item.getHeight())
                        .size(item.getSize())
                        .fileHash(item.getUrlKey())
                        .fileId(item.getFileCheckSum())
                        .urls(processedUrls)
                        .format(format)
                        .mediaType("mp3".equals(format) ? 1 : 0)
                        .build();

                bareVideoModelBuilder.addVideoInfo(bareVideoInfo);
                LogLancet.printLog(Level.D, TAG, "SC_PRELOAD addMedias format " + format + " done, url = " + url);
            }
            preloadModel = bareVideoModelBuilder.build();
        }
        return preloadModel;
    }

    /**
     * A null bitrate defaults to "h264"; otherwise the name comes from CodecTypeKt based on the
     * bytevc1 flag.
     */
    private static String codecType(IBitRate bitRate) {
        if (bitRate == null) {
            return "h264";
        }
        return CodecTypeKt.getCodecTypeName(bitRate.isBytevc1());
    }

    /**
     * Returns 1 only when the config maps this cache dir to 1. A null or empty dir, a missing
     * config or map, an absent key, or any other mapped value gives 0.
     */
    public static int getCachePathType(ExCacheDir extCacheDir) {
        int value = 0;
        if (extCacheDir == null || TextUtils.isEmpty(extCacheDir.getCacheDir())) {
            return value;
        }
        ExtCacheRootPathConfigExp configExp = PlayerSettingCenter.INSTANCE.getExtCacheRootPathConfigExp();
        if (configExp == null) {
            return value;
        }

        Map<String, Integer> config = configExp.getConfig();
        if (config == null || !config.containsKey(extCacheDir.getCacheDir())) {
            return value;
        }
        value = 1 == config.get(extCacheDir.getCacheDir()) ? 1 : 0;
        return value;
    }

    /**
     * Returns the boolean mapped to the cache dir, and false when the dir is empty, the config or
     * its map is missing, or the dir is not a key.
     */
    public static boolean needRemoveOldPath(ExCacheDir extCacheDir) {
        if (extCacheDir == null || TextUtils.isEmpty(extCacheDir.getCacheDir())) {
            return false;
        }
        ExtCacheRootPathConfigExp configExp = PlayerSettingCenter.INSTANCE.getExtCacheRootPathConfigExp();
        if (configExp == null) {
            return false;
        }

        Map<String, Boolean> removeOldRootPath = configExp.getRemoveOldRootPath();
        if (removeOldRootPath == null || !removeOldRootPath.containsKey(extCacheDir.getCacheDir())) {
            return false;
        }
        return removeOldRootPath.get(extCacheDir.getCacheDir());
    }

}
