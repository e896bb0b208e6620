package com.ss.android.ugc.aweme.video.preload;

/** Default no-op behaviour for {@link ICopyCacheListener} callbacks. */
public final class CopyCacheNotifier {

  /**
   * Does nothing, so the listener is never called and may be null.
   */
  public static void notifyCopyProgress(
      ICopyCacheListener listener, long currentSize, long totalSize, String message) {
  }
}
