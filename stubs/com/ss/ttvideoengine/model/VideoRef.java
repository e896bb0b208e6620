// Stand-in for the closed TTVideoEngine SDK's parsed video model body (com.ss.ttvideoengine.model.VideoRef).
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    public static final int VALUE_VIDEO_REF_VIDEO_ID = 2;
    public static final int VALUE_VIDEO_REF_VIDEO_DURATION = 3;

    public String mVideoId;
    public int mVideoDuration;
    public int mStatus;
    private final List<VideoInfo> mVideoList = new ArrayList<>();
    private final List<VideoThumbInfo> mThumbInfoList = new ArrayList<>();
    private final Map<Integer, Object> mValues = new HashMap<>();

    /** Reads video_id, video_duration (seconds) and the video_list / dynamic_video entries of a video-model JSON. */
    public void extractFields(JSONObject o) throws Exception {
        if (o == null) return;
        mVideoId = o.optString("video_id", null);
        mVideoDuration = (int) o.optDouble("video_duration", 0);
        mStatus = o.optInt("status", 0);
        mVideoList.clear();
        JSONObject list = o.optJSONObject("video_list");
        if (list != null) {
            Iterator<String> keys = list.keys();
            while (keys.hasNext()) {
                VideoInfo info = new VideoInfo();
                info.extractFields(list.optJSONObject(keys.next()));
                mVideoList.add(info);
            }
        }
        JSONObject dynamic = o.optJSONObject("dynamic_video");
        if (dynamic != null) {
            addAll(dynamic.optJSONArray("dynamic_video_list"), TYPE_VIDEO);
            addAll(dynamic.optJSONArray("dynamic_audio_list"), TYPE_AUDIO);
        }
        JSONArray thumbs = o.optJSONArray("big_thumbs");
        mThumbInfoList.clear();
        if (thumbs != null) {
            for (int i = 0; i < thumbs.length(); i++) {
                VideoThumbInfo t = new VideoThumbInfo();
                t.extractFields(thumbs.optJSONObject(i));
                mThumbInfoList.add(t);
            }
        }
    }

    private void addAll(JSONArray arr, int type) {
        if (arr == null) return;
        for (int i = 0; i < arr.length(); i++) {
            VideoInfo info = new VideoInfo();
            info.extractFields(arr.optJSONObject(i));
            info.mMediaType = type;
            mVideoList.add(info);
        }
    }

    public List<VideoInfo> getVideoInfoList() {
        return mVideoList;
    }

    public List<VideoThumbInfo> getThumbInfoList() {
        return mThumbInfoList;
    }

    public VideoInfo getVideoInfo(Resolution resolution) {
        for (VideoInfo info : mVideoList) {
            if (info.getResolution() == resolution) return info;
        }
        return null;
    }

    public int getValueInt(int key) {
        if (key == VALUE_VIDEO_REF_VIDEO_DURATION) return mVideoDuration;
        Object v = mValues.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public String getValueStr(int key) {
        if (key == VALUE_VIDEO_REF_VIDEO_ID) return mVideoId;
        Object v = mValues.get(key);
        return v == null ? null : v.toString();
    }

    public void setValue(int key, Object value) {
        mValues.put(key, value);
    }
}
