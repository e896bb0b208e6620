/*
 * Receives the lifecycle of a download keyed by an int id: start, byte progress, finish with a
 * response, or cancel.
 */
package com.bytedance.awemeopen.infra.base.net.download;

import androidx.annotation.Keep;

@Keep
public interface AoDownloadCallback {

    void onCancel(int id, AoDownloadRequest request);

    void onFinish(int id, AoDownloadRequest request, AoDownloadResponse response);

    void onProgress(int id, long bytesWritten, long totalSize);

    void onStart(int id);
}
