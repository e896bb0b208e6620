// Stand-in for the closed TTVideoEngine SDK's cache-path callback.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

public interface CacheFilePathListener {
    String cacheFilePath(String vid, VideoInfo videoInfo);
}
