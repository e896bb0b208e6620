// Stand-in for the closed TTVideoEngine SDK's cache-copy request.
package com.ss.ttvideoengine.cache;

public class CopyCacheItem {
    public final String key;
    public final String destPath;
    public final boolean force;
    public final boolean waitForComplete;
    public final CopyCacheListener listener;

    public CopyCacheItem(String key, String destPath, boolean force, boolean waitForComplete, CopyCacheListener listener) {
        this.key = key;
        this.destPath = destPath;
        this.force = force;
        this.waitForComplete = waitForComplete;
        this.listener = listener;
    }
}
