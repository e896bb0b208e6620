// Stand-in for the closed TTVideoEngine SDK's preload item callback record.
package com.ss.ttvideoengine;

public class PreLoaderItemCallBackInfo {
    /** Callback kind; 9 means every url of the item turned out invalid. */
    private final int key;
    public Object businessContext;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
