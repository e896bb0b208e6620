// Stand-in for the closed TTVideoEngine SDK's preload task for a video model.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.IVideoModel;

public class PreloaderVideoModelItem {
    public IVideoModel mVideoModel;
    public Resolution mResolution;
    public long mPreloadSize;
    public boolean mParam;
    public int priorityLevel;

    public PreloaderVideoModelItem(IVideoModel videoModel, Resolution resolution, long preloadSize, boolean param) {
        mVideoModel = videoModel;
        mResolution = resolution;
        mPreloadSize = preloadSize;
        mParam = param;
    }

    public Object mCallBackListener;
    private String mGroupId;

    public PreloaderVideoModelItem(IVideoModel videoModel, Resolution resolution, long preloadSize, IPreLoaderItemCallBackListener listener) {
        this(videoModel, resolution, preloadSize, false);
        mCallBackListener = listener;
    }

    public PreloaderVideoModelItem(IVideoModel videoModel, Resolution resolution, int priority, long preloadSize, boolean param) {
        this(videoModel, resolution, preloadSize, param);
        priorityLevel = priority;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }
}
