/*
 * Maps a playback progress to a thumbnail bitmap cut from downloaded sprite images. It also
 * downloads those images into the player config's thumb cache directory. startLoadThumbs must
 * fetch the slice files first, because getProgressThumb only decodes a file that already exists.
 * Both methods find a file by the same name, the hash code of its URL. They prefer the thumb info
 * inside the video model over the one passed in.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.SparseIntArray;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.VideoModelUtil;
import com.ss.android.ugc.aweme.video.config.SimPlayerConfigCenter;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoThumbInfo;

import java.io.File;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class VideoThumbHelper {

    /**
     * Scales progress so that a value of 100 maps to the full thumb count.
     */
    private static final float PROGRESS_FACTOR = 0.01f;

    /**
     * Defers all lookup and decoding to call time; the result's bitmap is null when no thumb is
     * cached.
     */
    public static Callable<BitmapThumbResult> getProgressThumbRx(final float progress, final IPlayer.VideoInfo videoInfo, final VideoModel videoModel,
                                                                 final VideoThumbInfo videoThumbInfo) {
        return new Callable<BitmapThumbResult>() {
            @Override
            public BitmapThumbResult call() {
                BitmapThumbResult bitmapThumbResult = new BitmapThumbResult();
                bitmapThumbResult.bitmap = getProgressThumb(progress, videoInfo, videoModel, videoThumbInfo);
                return bitmapThumbResult;
            }
        };
    }

    public static Bitmap getProgressThumb(float progress, IPlayer.VideoInfo videoInfo, VideoModel videoModel, VideoThumbInfo videoThumbInfo) {
        VideoModel videoModel1;
        videoModel1 = videoModel;
        // A model from videoInfo takes precedence over the videoModel argument.
        videoModel = videoInfo != null && videoInfo.videoModel != null ? VideoModelUtil.toVideoModel(videoInfo.videoModel) : videoModel1;
        SparseIntArray sparseIntArray = null;
        if (videoModel != null && videoModel.getVideoRef() != null && videoModel.getVideoRef().getThumbInfoList() != null && videoModel.getVideoRef().getThumbInfoList().size() > 0) {
            // The first thumb info in the model replaces the videoThumbInfo argument.
            videoThumbInfo = videoModel.getVideoRef().getThumbInfoList().get(0);
            if (videoThumbInfo.mImgUrlList != null && videoThumbInfo.mImgUrlList.size() > 1) {
                // maps each thumb index to sliceIndex * 10000 + index inside that slice
                sparseIntArray = new SparseIntArray();
                // Thumbs per slice is the product of the two counts, or all thumbs in one slice if
                // that product is 0.
                int imgXlen = videoThumbInfo.mImgXlen * videoThumbInfo.mImgYlen;
                if (imgXlen == 0) {
                    imgXlen = videoThumbInfo.mImgNum;
                }
                for (int slitIndex = 0; slitIndex < videoThumbInfo.mImgNum; slitIndex++) {
                    int imgIndex = slitIndex % imgXlen;
                    int sliceIndex = slitIndex / imgXlen;
                    // Example: 25 thumbs per slice, thumb 30 is stored as 1 * 10000 + 5 = 10005.
                    sparseIntArray.put(slitIndex, imgIndex + sliceIndex * 10000);
                }
            }
        }

        if (videoThumbInfo != null) {
            //calc img index from progress
            int index = (int) (progress * PROGRESS_FACTOR * videoThumbInfo.mImgNum);
            int sliceIndex = 0;
            //valid progress
            index = index < videoThumbInfo.mImgNum ? index : videoThumbInfo.mImgNum - 1;
            if (sparseIntArray != null) {
                int imgIndex = sparseIntArray.get(index);
                // A value of 0 comes from either the first thumb or a missing key, and both keep
                // slice 0 with the clamped index.
                if (imgIndex != 0) {
                    sliceIndex = imgIndex / 10000;
                    index = imgIndex % 10000;
                }
            }

            String thumbFile = SimPlayerConfigCenter.instance().playerConfig().getThumbCacheDir(SimContext.getContext()) + "/" + VideoThumbHelper.getSlitCacheFileName(videoThumbInfo, sliceIndex);
            // Returns null until the slice has been downloaded.
            if (new File(thumbFile).exists()) {
                return VideoThumbHelper.getThumbBitmap(SimContext.getContext(), videoThumbInfo, index, sliceIndex);
            }
        }
        return null;
    }

    static VideoThumbInfo getVideoThumbInfoFromVideo(SimVideo video) {
        if (video != null && video.getVideoThumbs() != null && video.getVideoThumbs().size() > 0) {
            try {
                VideoThumbInfo thumbInfo = new VideoThumbInfo();
                // Parses the first thumb entry's string form as JSON; any failure returns null.
                thumbInfo.extractFields(new JSONObject(video.getVideoThumbs().get(0).toString()));
                return thumbInfo;
            } catch (Throwable t) {
            }
        }
        return null;
    }

    public static void startLoadThumbs(IPlayer.VideoInfo videoInfo, VideoModel videoModel, VideoThumbInfo videoThumbInfo) {
        try {
            VideoModel videoModel1 = videoInfo != null && videoInfo.videoModel != null ? VideoModelUtil.toVideoModel(videoInfo.videoModel):videoModel;
            VideoThumbInfo thumbInfo = null;
            if (videoModel1 != null && videoModel1.getVideoRef() != null && videoModel1.getVideoRef().getThumbInfoList() != null && videoModel1.getVideoRef().getThumbInfoList().size() > 0) {
                thumbInfo = videoModel1.getVideoRef().getThumbInfoList().get(0);
            }

            thumbInfo = thumbInfo != null ? thumbInfo : videoThumbInfo;
            if (thumbInfo != null) {
                // Slicing counts only with more than one URL; otherwise the single mImgUrl is
                // downloaded as slice 0.
                int slitCount = thumbInfo.mImgUrlList != null && thumbInfo.mImgUrlList.size() > 1 ? thumbInfo.mImgUrlList.size() : 0;
                if (slitCount > 0) {
                    for (int i = 0; i < slitCount; i++) {
                        downloadThumbs(thumbInfo, i);
                    }
                } else {
                    downloadThumbs(thumbInfo, 0);
                }
            }
        } catch (Exception e) {

        }
    }

    private static void downloadThumbs(VideoThumbInfo videoThumbInfo, int slitIndex) {
        final String thumbPath = SimPlayerConfigCenter.instance().playerConfig().getThumbCacheDir(SimContext.getContext()) + "/" + getSlitCacheFileName(videoThumbInfo, slitIndex);
        File f = new File(thumbPath);
        // Slice 0 always comes from mImgUrl, so element 0 of mImgUrlList is never used.
        String url = slitIndex == 0 ? videoThumbInfo.mImgUrl : videoThumbInfo.mImgUrlList.get(slitIndex);
        logError("debug_video_thumb", "start load url:" + url + ", save path:" + thumbPath);
        // An existing cache file is kept and not downloaded again.
        if (!f.exists()) {
            SimPlayerConfigCenter.instance().playerConfig().downloadFile(url, getSlitCacheFileName(videoThumbInfo, slitIndex),
                    SimPlayerConfigCenter.instance().playerConfig().getThumbCacheDir(SimContext.getContext()), "legacy_video_thumb");
        } else {
            logError("debug_video_thumb", "already exists");
        }
    }

    private static String getCacheFileName(VideoThumbInfo videoThumbInfo) {
        int fileNameHash = videoThumbInfo.mImgUrl.hashCode();
        return String.valueOf(fileNameHash);
    }

    private static String getSlitCacheFileName(VideoThumbInfo videoThumbInfo, int slitIndex) {
        // Slice 0 or an index outside the URL list falls back to the name derived from mImgUrl.
        if (slitIndex != 0 && videoThumbInfo.mImgUrlList != null && videoThumbInfo.mImgUrlList.size() > 1 && slitIndex < videoThumbInfo.mImgUrlList.size()) {
            return String.valueOf(videoThumbInfo.mImgUrlList.get(slitIndex).hashCode());
        }
        return getCacheFileName(videoThumbInfo);
    }

    private static Bitmap getThumbBitmap(Context context, VideoThumbInfo thumbInfo, int index) {
        return getThumbBitmap(context, thumbInfo, index, 0);
    }

    private static Bitmap getThumbBitmap(Context context, VideoThumbInfo thumbInfo, int index, int sliceIndex) {
        if (context == null || thumbInfo == null) {
            return null;
        }

        //calc img rect
        Rect rect = new Rect();
        // Example: with values 5, 100 and 60 under keys 5, 3 and 4, index 7 gives left 200, top
        // 60, right 300, bottom 120.
        rect.left = index % thumbInfo.getValueInt(5) * thumbInfo.getValueInt(3);
        rect.top = index / thumbInfo.getValueInt(5) * thumbInfo.getValueInt(4);
        rect.right = rect.left + thumbInfo.getValueInt(3);
        rect.bottom = rect.top + thumbInfo.getValueInt(4);

        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(SimPlayerConfigCenter.instance().playerConfig().getThumbCacheDir(context) + "/"
                    + getSlitCacheFileName(thumbInfo, sliceIndex), false);
            // Any failure opening or decoding the cached file returns null instead of throwing.
            Bitmap b = decoder.decodeRegion(rect, null);
            decoder.recycle();
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    public static int logError(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }
}
