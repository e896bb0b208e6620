// Stand-in for the closed TTVideoEngine SDK's bare video model: a video id and its gears, built from plain fields.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class BareVideoModel implements IVideoModel {
    private String mVid;
    private int mDuration;
    private int mCategory;
    private final List<BareVideoInfo> mVideoInfos = new ArrayList<>();

    @Override
    public Resolution[] getSupportResolutions() {
        List<Resolution> out = new ArrayList<>();
        for (BareVideoInfo info : mVideoInfos) {
            Resolution r = info.getResolution();
            if (r != Resolution.Undefine && !out.contains(r)) out.add(r);
        }
        return out.toArray(new Resolution[0]);
    }

    /** 2 the video id; 3 the duration (seconds) as text. */
    @Override
    public String getVideoRefStr(int key) {
        if (key == VideoRef.VALUE_VIDEO_REF_VIDEO_ID) return mVid;
        if (key == VideoRef.VALUE_VIDEO_REF_VIDEO_DURATION) return String.valueOf(mDuration);
        return null;
    }

    /** 3 the duration in seconds; 232 the category. */
    @Override
    public int getVideoRefInt(int key) {
        if (key == VideoRef.VALUE_VIDEO_REF_VIDEO_DURATION) return mDuration;
        if (key == 232) return mCategory;
        return 0;
    }

    public List<BareVideoInfo> getVideoInfoList() {
        return mVideoInfos;
    }

    public static class Builder {
        private final BareVideoModel model = new BareVideoModel();

        public Builder vid(String vid) {
            model.mVid = vid;
            return this;
        }

        public Builder duration(int durationSeconds) {
            model.mDuration = durationSeconds;
            return this;
        }

        public Builder category(int category) {
            model.mCategory = category;
            return this;
        }

        public Builder addVideoInfo(BareVideoInfo info) {
            if (info != null) model.mVideoInfos.add(info);
            return this;
        }

        public BareVideoModel build() {
            return model;
        }
    }
}
