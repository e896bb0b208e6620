package com.ss.android.ugc.aweme.video.preload;

/**
 * Told how copying a cached media file ends. Error codes: 1 copying not supported, 2 empty key.
 */
public interface ICopyCacheListener {

    void onCopyComplete(boolean success, int code, String msg);

    void onCopyError(int errorCode);

    /** The source file: media size, bytes cached from offset zero, and its local path. */
    default void onFileInfo(long mediaSize, long cacheSizeFromZero, String localFilePath) {
    }

    default void onCopyProgress(long currentSize, long totalSize, String message) {
        CopyCacheNotifier.notifyCopyProgress(this, currentSize, totalSize, message);
    }
}
