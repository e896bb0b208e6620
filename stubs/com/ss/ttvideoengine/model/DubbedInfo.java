// Stand-in for the closed TTVideoEngine SDK's dubbed (extra audio) track description.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class DubbedInfo {
    public String mMainUrl;
    public String mBackupUrl1;
    public String mBackupUrl2;
    public String mBackupUrl3;
    public int mBitrate;
    public int mInfoId = -1;
    public float mPeak;
    public float mLoudness;
    public String mFileKey;
    public int mMediaType;

    public JSONObject toStrategyPreloadJsonObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("main_url", mMainUrl);
            o.put("bitrate", mBitrate);
            o.put("info_id", mInfoId);
            o.put("file_key", mFileKey);
            o.put("media_type", mMediaType);
        } catch (Exception ignored) {
        }
        return o;
    }

    public static class Builder {
        private final DubbedInfo info = new DubbedInfo();

        public Builder mainUrl(String url) { info.mMainUrl = url; return this; }

        public Builder mediaType(int type) { info.mMediaType = type; return this; }

        public Builder infoId(int id) { info.mInfoId = id; return this; }

        public Builder bitrate(int bitrate) { info.mBitrate = bitrate; return this; }

        public Builder loudness(float loudness) { info.mLoudness = loudness; return this; }

        public Builder peak(float peak) { info.mPeak = peak; return this; }

        public Builder fileKey(String key) { info.mFileKey = key; return this; }

        public DubbedInfo build() { return info; }
    }
}
