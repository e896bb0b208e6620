// Stand-in for the closed TTVideoEngine SDK's cache-copy callback.
package com.ss.ttvideoengine.cache;

public interface CopyCacheListener {
    void onCopyCacheResult(String key, boolean success, String destPath);
}
