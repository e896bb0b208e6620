/*
 * Adapts an engine VideoModel to the player's IVideoModel interface. Resolution and bitrate
 * queries walk the video ref's VideoInfo list and convert engine resolutions through
 * ResolutionUtil. Without a model or video ref they return null, 0 or an empty list.
 * updateVideoModel swaps the wrapped model for one rebuilt from dash JSON for the selected video
 * and audio bitrates, and keeps the old model when the JSON is empty or fails to load.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.player.sdk.impl.ResolutionUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoModelImpl implements IVideoModel {

    /**
     * Not final, because updateVideoModel replaces it, so getTag and every query reflect the
     * latest successful update.
     */
    private VideoModel mVideoModel;

    public VideoModelImpl(VideoModel videoModel) {
        mVideoModel = videoModel;
    }

    @Override
    public IResolution findBestResolution(IResolution resolution) {
        return ResolutionUtil.INSTANCE.toIResolution(TTVideoEngine.findBestResolution(mVideoModel,
                ResolutionUtil.INSTANCE.getResolution(resolution), 1));
    }

    @Override
    public IResolution findResolution(int bitrate) {
         // Returns the resolution of the first VideoInfo whose key-3 value equals the requested
         // bitrate, and null when no info matches.
         if (mVideoModel != null && mVideoModel.getVideoRef() != null) {
            List<VideoInfo> videoInfoList = mVideoModel.getVideoRef().getVideoInfoList(
                    );
            if (videoInfoList != null && videoInfoList.size() > 0) {
                for (VideoInfo videoInfo : videoInfoList) {
                    int currentInfoBr = videoInfo.getValueInt(3);
                    if (currentInfoBr == bitrate) {
                        return ResolutionUtil.INSTANCE.toIResolution(videoInfo.getResolution());
                    }
                }
            }
        }
        return null;
    }

    @Override
    public List<Pair<IResolution, Integer>> getBitrateAndResolutionList() {
        List<Pair<IResolution, Integer>> bitrateAndResolutionList = new ArrayList<>();
        if (mVideoModel != null && mVideoModel.getVideoRef() != null) {
            List<VideoInfo> videoInfoList = mVideoModel.getVideoRef().getVideoInfoList(
                    );
            if (videoInfoList != null && videoInfoList.size() > 0) {
                for (VideoInfo videoInfo : videoInfoList) {
                    int currentInfoBr = videoInfo.getValueInt(3);

                    // Adds one pair per VideoInfo in list order, with no deduplication or sorting.
                    bitrateAndResolutionList.add(new Pair<>(ResolutionUtil.INSTANCE.toIResolution(videoInfo.getResolution()), currentInfoBr));
                }
            }
        }

        return bitrateAndResolutionList;
    }

    @Override
    public List<Pair<IResolution, SimBitRate>> getBitrateAndResolutionListDetail() {
        List<Pair<IResolution, SimBitRate>> bitrateAndResolutionList = new ArrayList<>();
        if (mVideoModel != null && mVideoModel.getVideoRef() != null) {
            List<VideoInfo> videoInfoList = mVideoModel.getVideoRef().getVideoInfoList(
                    );
            if (videoInfoList != null && videoInfoList.size() > 0) {
                for (VideoInfo videoInfo : videoInfoList) {
                    // Each SimBitRate is freshly built with only the bitrate and quality type
                    // filled in, and its other fields keep their defaults.
                    SimBitRate simBitRate = new SimBitRate();
                    simBitRate.setBitRate(videoInfo.getValueInt(3));
                    simBitRate.setQualityType(videoInfo.getValueInt(41));
                    bitrateAndResolutionList.add(new Pair<>(ResolutionUtil.INSTANCE.toIResolution(videoInfo.getResolution()), simBitRate));
                }
            }
        }

        return bitrateAndResolutionList;
    }

    @Override
    public int getDuration() {
        if (mVideoModel != null) {
            // Returns 0 when no model is wrapped.
            return mVideoModel.getVideoRefInt(3);
        }
        return 0;
    }

    @Override
    public Object getTag() {
        // Exposes the current engine VideoModel itself, which may be a different instance after
        // updateVideoModel.
        return mVideoModel;
    }

    @Override
    public String getVideoId() {
        if (mVideoModel != null && mVideoModel.getVideoRef() != null) {
            return mVideoModel.getVideoRef().mVideoId;
        }
        return null;
    }

    @Override
    public void updateVideoModel(SimVideoUrlModel videoUrl,
                                   List<SimBitRate> selectedBitRates,
                                   List<SimAudioBitrate> selectedAudioBitrates){
        final String json = SimDashVideoModelUtil.Companion.getDashJsonStrFromVideo(videoUrl, selectedBitRates, selectedAudioBitrates);

        if (!TextUtils.isEmpty(json)) {
            // The JSON is loaded into a separate model so that mVideoModel is replaced only after
            // initWithJson succeeds. Any Throwable, such as malformed JSON, is logged and leaves
            // the previous model in place.
            VideoModel tempModel = new VideoModel();
            try {
                tempModel.initWithJson(new JSONObject(json));
                mVideoModel = tempModel;
            } catch (Throwable e) {
                LogLancet.printLog(Level.E,"VideoModelImpl", "updateVideoModel " + e.getMessage());
            }
        }
    }
}
