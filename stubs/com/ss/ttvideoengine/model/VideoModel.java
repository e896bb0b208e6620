// Stand-in for the closed TTVideoEngine SDK's video model (com.ss.ttvideoengine.model.VideoModel).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoModel implements IVideoModel {
    public VideoRef videoRef;

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    /** Fills the model from the whole JSON: the video ref is read from it. */
    public void initWithJson(org.json.JSONObject json) throws Exception {
        VideoRef ref = new VideoRef();
        ref.extractFields(json);
        this.videoRef = ref;
    }

    @Override
    public Resolution[] getSupportResolutions() {
        List<Resolution> out = new ArrayList<>();
        if (videoRef != null) {
            for (VideoInfo info : videoRef.getVideoInfoList()) {
                Resolution r = info.getResolution();
                if (r != Resolution.Undefine && !out.contains(r)) out.add(r);
            }
        }
        return out.toArray(new Resolution[0]);
    }

    public VideoInfo getVideoInfo(Resolution resolution, Map<Integer, String> params) {
        return videoRef == null ? null : videoRef.getVideoInfo(resolution);
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoRef == null ? new ArrayList<>() : videoRef.getVideoInfoList();
    }

    @Override
    public String getVideoRefStr(int key) {
        return videoRef == null ? null : videoRef.getValueStr(key);
    }

    @Override
    public int getVideoRefInt(int key) {
        return videoRef == null ? 0 : videoRef.getValueInt(key);
    }

    /** Duration in seconds as the model states it. */
    public int getVideoDuration() {
        return videoRef == null ? 0 : videoRef.mVideoDuration;
    }

    /** The stream of the given media type (VideoRef.TYPE_VIDEO / TYPE_AUDIO) at a resolution. */
    public VideoInfo getVideoInfo(Resolution resolution, int mediaType, boolean fallback) {
        VideoInfo any = null;
        for (VideoInfo info : getVideoInfoList()) {
            if (info.getMediatype() != mediaType) continue;
            if (info.getResolution() == resolution) return info;
            if (any == null) any = info;
        }
        return fallback ? any : null;
    }
}
