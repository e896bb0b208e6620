// Stand-in for the closed TTVideoEngine SDK's preload task for plain URLs.
package com.ss.ttvideoengine;

public class PreloaderURLItem {
    public String mKey;
    public String mVideoId;
    public String[] mUrls;
    public long mPreloadSize;
    public String mFilePath;
    public int priorityLevel;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls) {
        mKey = key;
        mVideoId = videoId;
        mPreloadSize = preloadSize;
        mUrls = urls;
    }

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls, String filePath) {
        this(key, videoId, preloadSize, urls);
        mFilePath = filePath;
    }

    public DataLoaderResourceProvider mResourceProvider;
    private String mGroupId;

    /** The urls, key and size come from the provider when the loader starts the task. */
    public PreloaderURLItem(String key, String videoId, long preloadSize, DataLoaderResourceProvider provider, String filePath) {
        mKey = key;
        mVideoId = videoId;
        mPreloadSize = preloadSize;
        mResourceProvider = provider;
        mFilePath = filePath;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }
}
