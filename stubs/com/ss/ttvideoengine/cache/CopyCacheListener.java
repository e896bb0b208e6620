// Stand-in for the closed TTVideoEngine SDK's cache-copy callback.
package com.ss.ttvideoengine.cache;

public interface CopyCacheListener {
    default void onCopyCacheResult(String key, boolean success, String destPath) {
    }

    /** code 0 on success. */
    default void onCopyComplete(boolean success, int code, String msg) {
    }

    default void onFileInfo(com.ss.ttvideoengine.DataLoaderHelper.DataLoaderCacheInfo info) {
    }
}
