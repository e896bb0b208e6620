/*
 * Supplies TT-engine video details to the shared VideoInfoProvider base. Thumbnail lookup and
 * preloading are delegated to VideoThumbHelper, which receives three things: the current video
 * info, the wrapper's video model converted by VideoModelUtil, and its thumb info converted by
 * TTVideoThumbInfoHelper. Bitrate is read from the video model for the requested resolution.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.ResolutionUtil;
import com.ss.android.ugc.aweme.player.sdk.impl.VideoModelUtil;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.video.simplayer.KeepState;
import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.VideoInfoProvider;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.concurrent.Callable;

public class TTVideoInfoProvider extends VideoInfoProvider {
    public TTVideoInfoProvider(ISimplifyPlayer playerWrapper, SimPlayer simPlayer, KeepState keepState) {
        super(playerWrapper, simPlayer, keepState);
    }

    /**
     * 获取缩略图
     */
    @Override
    public Bitmap getProgressThumb(float progress) {
        // Returns null while the needed thumb slice is not yet in the cache, so
        // startLoadProgressThumbRx must run first.
        return VideoThumbHelper.getProgressThumb(progress, getVideoInfo(), VideoModelUtil.toVideoModel(mPlayerWrapper.getVideoModel()), TTVideoThumbInfoHelper.from(mPlayerWrapper.getVideoThumbInfo()));
    }

    /**
     * 返回获取缩略图的Callable
     */
    @Override
    public Callable<BitmapThumbResult> getProgressThumbRx(float progress) {
        // The arguments are gathered now, but the thumb is decoded only when the returned Callable
        // is called.
        return VideoThumbHelper.getProgressThumbRx(progress, getVideoInfo(), VideoModelUtil.toVideoModel(mPlayerWrapper.getVideoModel()), TTVideoThumbInfoHelper.from(mPlayerWrapper.getVideoThumbInfo()));
    }

    /**
     * 读取指定分辨率的码率
     */
    @Override
    public int getResolutionBitrate(IResolution resolution) {
        IPlayer.VideoInfo videoInfo;
        VideoInfo videoInfoModel;
        videoInfo = getVideoInfo();
        // The tag is checked before conversion; a missing info, model or tag yields 0.
        if (videoInfo != null && videoInfo.videoModel != null && videoInfo.videoModel.getTag() != null) {
            videoInfoModel = VideoModelUtil.toVideoModel(videoInfo.videoModel).getVideoInfo(ResolutionUtil.INSTANCE.getResolution(resolution), null);
            // Reads the int under key 3 of the VideoInfo matching the resolution, or 0 when the
            // model has no entry for that resolution.
            return videoInfoModel != null ? videoInfoModel.getValueInt(3) : 0;
        }
        return 0;
    }

    @Override
    public void startLoadProgressThumbRx() {
        // Downloads every thumb slice file not already on disk into the thumb cache directory.
        VideoThumbHelper.startLoadThumbs(getVideoInfo(), VideoModelUtil.toVideoModel(mPlayerWrapper.getVideoModel()), TTVideoThumbInfoHelper.from(mPlayerWrapper.getVideoThumbInfo()));
    }


}
