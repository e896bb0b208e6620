/*
 * Adapts a TTVideoEngine VideoModel to IVideoModel. Its only state is mVideoModel, which may be
 * null, and queries that find it or its VideoRef missing return null, 0 or an empty list. The
 * bitrate and resolution queries walk the VideoRef's VideoInfo list, treating the key-3 value as
 * the bitrate and converting each resolution through ResolutionUtil. updateVideoModel rebuilds the
 * model from a DASH JSON string and swaps it in only after parsing succeeds.
 */
package com.ss.android.ugc.aweme.player.sdk.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudioBitrate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimDashVideoModelUtil;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoModelImpl implements IVideoModel {
    /**
     * This field is replaced only by updateVideoModel. getTag returns this same object, so a
     * previously fetched tag keeps the old model after an update.
     */
    private VideoModel mVideoModel;

    public VideoModelImpl(VideoModel videoModel) {
        this.mVideoModel = videoModel;
    }

    public static int logError(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    /**
     * Converts the resolution to the engine's type, lets TTVideoEngine choose against the current
     * model, and converts the result back. Unlike the other queries, it does no null check of its
     * own.
     */
    @Override
    public IResolution findBestResolution(IResolution resolution) {
        return ResolutionUtil.INSTANCE.toIResolution(TTVideoEngine.findBestResolution(mVideoModel,
                ResolutionUtil.INSTANCE.getResolution(resolution), 1));
    }

    /**
     * Returns the first VideoInfo whose key-3 value equals bitrate exactly, with no nearest match.
     * For example, 1000000 against entries 800000 and 1200000 gives null.
     */
    @Override
    public IResolution findResolution(int bitrate) {
        if (mVideoModel == null) {
            return null;
        }
        VideoRef videoRef = mVideoModel.getVideoRef();
        if (videoRef == null) {
            return null;
        }
        List<VideoInfo> videoInfoList = videoRef.getVideoInfoList();
        if (videoInfoList != null && videoInfoList.size() > 0) {
            for (VideoInfo info : videoInfoList) {
                int b = info.getValueInt(3);
                if (b == bitrate) {
                    return ResolutionUtil.INSTANCE.toIResolution(info.getResolution());
                }
            }
        }
        return null;
    }

    /**
     * Produces one pair per VideoInfo in list order, keeping duplicates. It returns an empty
     * mutable list, never null, when data is absent.
     */
    @Override
    public List<Pair<IResolution, Integer>> getBitrateAndResolutionList() {
        List<Pair<IResolution, Integer>> result = new ArrayList<>();
        if (mVideoModel == null) {
            return result;
        }
        VideoRef videoRef = mVideoModel.getVideoRef();
        if (videoRef == null) {
            return result;
        }
        List<VideoInfo> videoInfoList = videoRef.getVideoInfoList();
        if (videoInfoList != null && videoInfoList.size() > 0) {
            for (VideoInfo info : videoInfoList) {
                int b = info.getValueInt(3);
                result.add(new Pair(ResolutionUtil.INSTANCE.toIResolution(info.getResolution()), b));
            }
        }
        return result;
    }

    /**
     * Walks the list the same way, but each pair carries a SimBitRate holding the key-3 value as
     * bitrate and the key-41 value as quality type.
     */
    @Override
    public List<Pair<IResolution, SimBitRate>> getBitrateAndResolutionListDetail() {
        List<Pair<IResolution, SimBitRate>> result = new ArrayList<>();
        if (mVideoModel == null) {
            return result;
        }
        VideoRef videoRef = mVideoModel.getVideoRef();
        if (videoRef == null) {
            return result;
        }
        List<VideoInfo> videoInfoList = videoRef.getVideoInfoList();
        if (videoInfoList != null && videoInfoList.size() > 0) {
            for (VideoInfo info : videoInfoList) {
                SimBitRate simBitRate = new SimBitRate();
                simBitRate.setBitRate(info.getValueInt(3));
                simBitRate.setQualityType(info.getValueInt(41));
                result.add(new Pair(ResolutionUtil.INSTANCE.toIResolution(info.getResolution()), simBitRate));
            }
        }
        return result;
    }

    /**
     * Reads key 3 at the VideoRef level, not from any VideoInfo.
     */
    @Override
    public int getDuration() {
        if (mVideoModel != null) {
            return mVideoModel.getVideoRefInt(3);
        }
        return 0;
    }

    @Override
    public Object getTag() {
        return mVideoModel;
    }

    @Override
    public String getVideoId() {
        return mVideoModel != null && mVideoModel.getVideoRef() != null ? mVideoModel.getVideoRef().mVideoId : null;
    }

    @Override
    public void updateVideoModel(SimVideoUrlModel simVideoUrlModel, List<SimBitRate> simBitRateList, List<SimAudioBitrate> simAudioBitrateList) {
        String mpdStr = SimDashVideoModelUtil.Companion.getDashJsonStrFromVideo(simVideoUrlModel, simBitRateList, simAudioBitrateList);
        // A null or empty DASH string leaves the current model untouched.
        if (TextUtils.isEmpty(mpdStr)){
            return;
        }

        VideoModel newModel = new VideoModel();
        try {
            newModel.initWithJson(new JSONObject(mpdStr));
            // The assignment runs only after initWithJson returns, so a parse failure is logged
            // and the old model stays in use.
            this.mVideoModel = newModel;
        } catch (Throwable throwable) {
            logError("VideoModelImpl", "updateVideoModel " + throwable.getMessage());
        }
    }
}
