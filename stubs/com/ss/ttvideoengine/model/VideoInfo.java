// Stand-in for the closed TTVideoEngine SDK's stream entry (com.ss.ttvideoengine.model.VideoInfo): one definition of a video model.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    public static final int VALUE_BITRATE = 3;
    public static final int VALUE_WIDTH = 1;
    public static final int VALUE_HEIGHT = 2;
    public static final int VALUE_SIZE = 12;
    public static final int VALUE_QUALITY_TYPE = 41;

    public String mDefinition = "";
    public String mMainUrl;
    public String mBackupUrl;
    public String mFileId;
    public String mCheckInfo;
    public int mVWidth;
    public int mVHeight;
    public int mBitrate;
    public long mSize;
    public int mQualityType;
    public int mMediaType = VideoRef.TYPE_VIDEO;
    public long mUrlExpire;

    public void extractFields(JSONObject o) {
        if (o == null) return;
        mDefinition = o.optString("definition", mDefinition);
        mMainUrl = o.optString("main_url", null);
        mBackupUrl = o.optString("backup_url_1", null);
        mFileId = o.optString("file_id", null);
        mCheckInfo = o.optString("file_hash", null);
        mVWidth = o.optInt("vwidth", 0);
        mVHeight = o.optInt("vheight", 0);
        mBitrate = o.optInt("bitrate", 0);
        mSize = o.optLong("size", 0);
        mQualityType = o.optInt("quality_type", 0);
        mUrlExpire = o.optLong("url_expire", 0);
        if ("audio".equals(mDefinition) || "audio".equals(o.optString("media_type"))) {
            mMediaType = VideoRef.TYPE_AUDIO;
        }
    }

    public Resolution getResolution() {
        Resolution r = Resolution.fromDefinition(mDefinition);
        return r == Resolution.Undefine && mMediaType == VideoRef.TYPE_AUDIO ? Resolution.Standard : r;
    }

    public int getMediatype() {
        return mMediaType;
    }

    public int getValueInt(int key) {
        switch (key) {
            case VALUE_WIDTH: return mVWidth;
            case VALUE_HEIGHT: return mVHeight;
            case VALUE_BITRATE: return mBitrate;
            case VALUE_QUALITY_TYPE: return mQualityType;
            default: return 0;
        }
    }

    public long getValueLong(int key) {
        return key == VALUE_SIZE ? mSize : getValueInt(key);
    }

    public String getValueStr(int key) {
        switch (key) {
            case 6: return mMediaType == VideoRef.TYPE_AUDIO ? "audio" : "video";
            case 7: return mDefinition;
            case 15: return mFileId;
            case 16: return mMainUrl;
            default: return null;
        }
    }

    public JSONObject toBashJsonObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("definition", mDefinition);
            o.put("main_url", mMainUrl);
            o.put("vwidth", mVWidth);
            o.put("vheight", mVHeight);
            o.put("bitrate", mBitrate);
        } catch (Exception ignored) {
        }
        return o;
    }

    public String[] getValueStrArr(int key) {
        List<String> urls = new ArrayList<>();
        if (mMainUrl != null && !mMainUrl.isEmpty()) urls.add(mMainUrl);
        if (mBackupUrl != null && !mBackupUrl.isEmpty()) urls.add(mBackupUrl);
        return urls.toArray(new String[0]);
    }
}
