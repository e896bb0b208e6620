// Stand-in for the closed TTVideoEngine SDK's bare video info: one gear of a video built from plain fields.
package com.ss.ttvideoengine.model;

import java.util.ArrayList;
import java.util.List;

public class BareVideoInfo extends VideoInfo {
    public enum GearType {
        Frame,
        TimeInSecond
    }

    public String mGear;
    public String mFormat;
    public String mCodecType;
    public String mFileHash;
    public List<String> mUrls = new ArrayList<>();
    public final List<int[]> mGearInfos = new ArrayList<>();
    public final List<GearType> mGearTypes = new ArrayList<>();

    /** 6 is the container format here; the rest as VideoInfo. */
    @Override
    public String getValueStr(int key) {
        if (key == 6) return mFormat;
        if (key == 5) return mFileHash;
        return super.getValueStr(key);
    }

    @Override
    public String[] getValueStrArr(int key) {
        return mUrls.toArray(new String[0]);
    }

    public static class Builder {
        private final BareVideoInfo info = new BareVideoInfo();

        public Builder gear(String gear) {
            info.mGear = gear;
            info.mDefinition = gear == null ? "" : gear;
            return this;
        }

        public Builder format(String format) {
            info.mFormat = format;
            return this;
        }

        public Builder vWidth(int width) {
            info.mVWidth = width;
            return this;
        }

        public Builder vHeight(int height) {
            info.mVHeight = height;
            return this;
        }

        public Builder bitrate(int bitrate) {
            info.mBitrate = bitrate;
            return this;
        }

        public Builder codecType(String codecType) {
            info.mCodecType = codecType;
            return this;
        }

        public Builder size(long size) {
            info.mSize = size;
            return this;
        }

        public Builder fileHash(String fileHash) {
            info.mFileHash = fileHash;
            return this;
        }

        public Builder fileId(String fileId) {
            info.mFileId = fileId;
            return this;
        }

        public Builder urls(List<String> urls) {
            info.mUrls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
            info.mMainUrl = info.mUrls.isEmpty() ? null : info.mUrls.get(0);
            info.mBackupUrl = info.mUrls.size() > 1 ? info.mUrls.get(1) : null;
            return this;
        }

        public Builder mediaType(int mediaType) {
            info.mMediaType = mediaType;
            return this;
        }

        /** A byte offset for a frame number or a time in seconds. */
        public Builder gearInfo(GearType type, int position, int offset) {
            info.mGearTypes.add(type);
            info.mGearInfos.add(new int[]{position, offset});
            return this;
        }

        public BareVideoInfo build() {
            return info;
        }
    }
}
