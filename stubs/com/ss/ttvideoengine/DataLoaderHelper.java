// Stand-in for the closed TTVideoEngine SDK's data loader holder and its progress records.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    private static final DataLoaderHelper sInstance = new DataLoaderHelper();

    public static DataLoaderHelper getDataLoader() {
        return sInstance;
    }

    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mVideoId;
        public long mCacheSizeFromZero;
        public long mMediaSize;
        public int mTaskType;
    }

    public static class DataLoaderTaskLoadProgress {
        public String mTaskKey;
        public long mLoadedSize;
        public long mTotalSize;
    }
}
