// Stand-in for the closed TTVideoEngine SDK's info event (key plus cache-hit details).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    public static final String USING_MDL_HIT_CACHE_SIZE = "mdlhitcachesize";

    private String mKey;
    private String mUsingMDLPlayTaskKey;
    private long mUsingMDLHitCacheSize;
    private String mGroupID;
    private Object mObject;

    public VideoEngineInfos(String key, String usingKey, long hitCacheSize) {
        mKey = key;
        mUsingMDLPlayTaskKey = usingKey;
        mUsingMDLHitCacheSize = hitCacheSize;
    }

    public String getKey() { return mKey; }

    public String getUsingMDLPlayTaskKey() { return mUsingMDLPlayTaskKey; }

    public long getUsingMDLHitCacheSize() { return mUsingMDLHitCacheSize; }

    /** The group (video) id the event belongs to, when the engine gives one. */
    public String getGroupID() { return mGroupID; }

    public void setGroupID(String groupID) { mGroupID = groupID; }

    /** The event's payload (a JSONObject or a Map, depending on the key). */
    public Object getObject() { return mObject; }

    public void setObject(Object object) { mObject = object; }
}
