/*
 * Callbacks for the preload progress of a source and its complete download.
 */
package com.ss.android.ugc.aweme.simkit.impl.preload;


public interface OnPreloadListener {
    void onCompleteLoaded(String sourceId, boolean isCompleted);

    void onDownloadProgress(String sourceId, long offset, long totalLength);
}
