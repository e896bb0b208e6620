// Stand-in for the closed TTVideoEngine SDK's info event (key plus cache-hit details).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    public static final String USING_MDL_HIT_CACHE_SIZE = "mdlhitcachesize";

    private String mKey;
    private String mUsingMDLPlayTaskKey;
    private long mUsingMDLHitCacheSize;

    public VideoEngineInfos(String key, String usingKey, long hitCacheSize) {
        mKey = key;
        mUsingMDLPlayTaskKey = usingKey;
        mUsingMDLHitCacheSize = hitCacheSize;
    }

    public String getKey() { return mKey; }

    public String getUsingMDLPlayTaskKey() { return mUsingMDLPlayTaskKey; }

    public long getUsingMDLHitCacheSize() { return mUsingMDLHitCacheSize; }
}
