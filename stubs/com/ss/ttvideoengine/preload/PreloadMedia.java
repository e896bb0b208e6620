// Stand-in for the closed TTVideoEngine SDK's preload media base class.
package com.ss.ttvideoengine.preload;

public class PreloadMedia {
    protected long mPreloadSize;
    protected int mPriorityLevel;

    public void setPreloadSize(long size) {
        mPreloadSize = size;
    }

    public long getPreloadSize() {
        return mPreloadSize;
    }

    public void setPriorityLevel(int level) {
        mPriorityLevel = level;
    }
}
