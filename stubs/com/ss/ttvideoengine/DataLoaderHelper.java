// Stand-in for the closed TTVideoEngine SDK's data loader holder and its progress records.
package com.ss.ttvideoengine;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
        public Resolution mResolution;
        public String mLocalFilePath;
    }

    public static class DataLoaderTaskLoadProgress {
        public String mTaskKey;
        public long mLoadedSize;
        public long mTotalSize;
        public String mVideoId;
        public int mTaskType;

        public long getTotalCacheSize() {
            return mLoadedSize;
        }
    }

    /** What the loader holds of one file: its full size, bytes cached from the start, and path. */
    public static class DataLoaderCacheFileInfo {
        public String mKey;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;
    }

    /** The cache state reported while copying a cached file. */
    public static class DataLoaderCacheInfo {
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;
    }

    private final Map<String, String> mBackupIps = new ConcurrentHashMap<>();
    private final Map<String, Long> mDownloadCounts = new ConcurrentHashMap<>();

    /** The cached bytes of a file; the stand-in's cache is what TTVideoEngine recorded as preloaded. */
    public long getCacheFileSize(String key) {
        return TTVideoEngine.getCacheFileSize(key);
    }

    /** As cacheFileInfo, waiting at most the given time for the loader (the stand-in answers at once). */
    public DataLoaderCacheFileInfo cacheFileInfoByTimeOut(String key, long timeout, java.util.concurrent.TimeUnit unit) {
        return cacheFileInfo(key);
    }

    public long tryQuickGetCacheFileSize(String key) {
        return getCacheFileSize(key);
    }

    /** Null when nothing of the file is cached. The stand-in treats a preloaded file as complete. */
    public DataLoaderCacheFileInfo cacheFileInfo(String key) {
        long size = getCacheFileSize(key);
        if (key == null || size <= 0) return null;
        DataLoaderCacheFileInfo info = new DataLoaderCacheFileInfo();
        info.mKey = key;
        info.mMediaSize = size;
        info.mCacheSizeFromZero = size;
        info.mLocalFilePath = "";
        return info;
    }

    /** Seeds the cache record with files and sizes kept from an earlier run. */
    public void setCacheInfoLists(String[] keys, long[] sizes) {
        if (keys == null || sizes == null) return;
        for (int i = 0; i < keys.length && i < sizes.length; i++) {
            if (keys[i] != null && sizes[i] > 0 && TTVideoEngine.getCacheFileSize(keys[i]) <= 0) {
                TTVideoEngine.recordCacheSize(keys[i], sizes[i]);
            }
        }
    }

    public void setBackUpIP(String host, String ip) {
        if (host != null && ip != null) mBackupIps.put(host, ip);
    }

    public void cancelAllTasks() {
    }

    public void cancelAllWaitReqs() {
    }

    public void cancelTask(String key) {
    }

    public void removePriorityPreloadTask(String key) {
    }

    /** The loader's CDN log of a file; the stand-in downloads nothing, so there is none. */
    public JSONObject getCDNLog(String key) {
        return null;
    }

    public long getDownloadCountByVid(String vid) {
        Long count = vid == null ? null : mDownloadCounts.get(vid);
        return count == null ? 0 : count;
    }

    public void clearAllCaches() {
        TTVideoEngine.clearCacheRecords();
    }

    public void clearAllCaches(boolean force) {
        clearAllCaches();
    }

    public void clearNetinfoCache() {
        mBackupIps.clear();
    }

    /** The url the player should open to read through the loader; the stand-in reads the url itself. */
    public String getDataLoaderUrl(String url, String key, String[] vids, String filePath, String extra) {
        return url;
    }

    /** Drops cached files not used since the given time; returns the bytes freed. */
    public long tryToClearAndGetCachesByUsedTime(long usedTime, boolean force) {
        return 0;
    }
}
