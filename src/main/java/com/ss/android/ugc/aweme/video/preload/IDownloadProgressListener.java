package com.ss.android.ugc.aweme.video.preload;

import org.json.JSONObject;

/**
 * Told about media data loader downloads: progress of a key, log and strategy events, internal
 * loader events, and keys whose urls all turned out invalid. Only onDownloadProgress must be
 * implemented; the other callbacks default to doing nothing.
 */
public interface IDownloadProgressListener {

    void onDownloadProgress(String key, long mediaSize, long cacheSizeFromZero);

    default void onLogInfoEvent(long param, long param1, String info) {
    }

    default void onStrategyEvent(String mediaId, int key, int value, String info) {
    }

    default void onAllUrlInvalid(String key, boolean isVideoModel) {
    }

    /** what: 0 task start, 1 completed, 2 cancel; info is the loader event as JSON. */
    default void onMdlInternalEvent(int what, JSONObject info) {
    }

    default void onDownloadInfo(int infoType, JSONObject extra) {
        DownloadProgressNotifier.notifyDownloadInfo(this, infoType, extra);
    }

    default void onDownloadStart(String key, boolean isPrefetch) {
        DownloadProgressNotifier.notifyDownloadStart(this, key, isPrefetch);
    }

    default void onDownloadProgress(long currentSpeed, long tag, String message) {
        DownloadProgressNotifier.notifyDownloadProgress(this, currentSpeed, tag, message);
    }

    default void onDownloadError(String errorType, int errorCode, int errorSubCode, String message) {
        DownloadProgressNotifier.notifyDownloadError(this, errorType, errorCode, errorSubCode, message);
    }
}
