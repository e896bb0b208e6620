/*
 * Static forwarding points for four download-listener events (info, start, progress, error); each
 * takes the listener first and does nothing with it or with any other argument, so every call
 * returns without effect.
 */
package com.ss.android.ugc.aweme.video.preload;

import org.json.JSONObject;

/** Default no-op behaviour for {@link IDownloadProgressListener} callbacks. */
public final class DownloadProgressNotifier {

  public static void notifyDownloadInfo(
      IDownloadProgressListener listener, int infoType, JSONObject extra) {
  }

  public static void notifyDownloadStart(
      IDownloadProgressListener listener, String key, boolean isPrefetch) {
  }

  public static void notifyDownloadProgress(
      IDownloadProgressListener listener, long currentSpeed, long tag, String message) {
  }

  public static void notifyDownloadError(
      IDownloadProgressListener listener, String errorType, int errorCode, int errorSubCode, String message) {
  }
}
