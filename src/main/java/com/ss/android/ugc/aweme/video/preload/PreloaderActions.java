/*
 * Gives each IPreloader operation a static default that takes the preloader as its first argument.
 * Most bodies do nothing or return a fixed value (-1, false, null, an empty string, or the input
 * key), and the two copy methods report failure to their listener. A few delegate back into the
 * preloader: they fill in priority 0, PreloadType.Normal.INSTANCE and a null last argument, read a
 * bit rate's url key, or call cancelAll. No state is held, so calls can come in any order.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

/** Default behaviour of {@link IPreloader} methods, taking the preloader as first argument. */
public final class PreloaderActions {

  public static void linkUrlKey(IPreloader preloader, String sourceUrl, String cacheKey) {
  }

  public static void resumePreload(IPreloader preloader, String cacheKey) {

  }

  /**
   * Fixed at -1 for every preloader; nothing is counted.
   */
  public static int getPreloadingCount(IPreloader preloader) {
    return -1;
  }

  public static void startPreloading(IPreloader preloader) {

  }

  public static void stopPreloading(IPreloader preloader) {
  }

  public static void copyCache(
      IPreloader preloader, SimVideoUrlModel videoUrlModel, String destFile,
      boolean async, boolean highPriority, ICopyCacheListener listener) {
    // No copy is attempted; a non-null listener is told of failure at once through onCopyError
    // with code 1, on the calling thread, whatever async and highPriority say, and a null listener
    // makes the call silent.
    if (listener != null) {
      listener.onCopyError(1);
    }
  }

  public static void copyCacheByUrl(
      IPreloader preloader, String bizKey, String destFile,
      boolean async, boolean highPriority, ICopyCacheListener listener) {
    // Same immediate code-1 failure as copyCache, keyed by bizKey instead of a url model.
    if (listener != null) {
      listener.onCopyError(1);
    }
  }

  public static void mapCacheKey(IPreloader preloader, String cacheKey, String realKey, String bizKey) {
  }

  public static void updatePreloadModel(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
  }

  public static void cancelAllPreloads(IPreloader preloader, int reason) {
    // The reason is ignored and everything is cancelled through the preloader's own cancelAll.
    preloader.cancelAll();
  }

  public static String resolveUrl(IPreloader preloader, String bizKey) {
    // Hands the key back unchanged, so under this default a bizKey and its resolved url are the
    // same string.
    return bizKey;
  }

  public static void invalidateCache(IPreloader preloader, String cacheKey) {
  }

  public static String getCacheDirPath(IPreloader preloader, ExCacheDir cacheDir) {
    return "";
  }

  public static void prioritizeUrl(IPreloader preloader, String bizKey) {
  }

  public static void unprioritizeUrl(IPreloader preloader, String bizKey) {
  }

  public static void pausePreload(IPreloader preloader, String bizKey) {
  }

  public static void cancelPreload(IPreloader preloader, String bizKey) {
  }

  @Deprecated
  public static PreloadIOReadTimeInfo getIoReadTimeInfo(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
    return null;
  }

  public static void removePreloadTask(IPreloader preloader, SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {
  }

  public static long getModelCacheSize(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
    return -1;
  }

  public static long getUrlCacheSize(IPreloader preloader, String bizKey) {
    return -1;
  }

  public static long getMaxCacheSize(IPreloader preloader, long cacheSize, boolean highPriority) {
    return -1;
  }

  public static boolean preloadModel(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
    // Delegates to the two-argument preload with 0 as the second argument.
    return preloader.preload(videoUrlModel, 0);
  }

  public static boolean preloadModelWithPriority(IPreloader preloader, SimVideoUrlModel videoUrlModel, int priority) {
    // Forwards the caller's priority to the four-argument preload, adding
    // PreloadType.Normal.INSTANCE and null as the last argument.
    return preloader.preload(videoUrlModel, priority, PreloadType.Normal.INSTANCE, null);
  }

  public static boolean preloadUrlWithSize(IPreloader preloader, String bizKey, String url, int priority, long size) {
    return preloader.preload(bizKey, url, priority, size, PreloadType.Normal.INSTANCE, null);
  }

  /**
   * Same pattern as preloadUrlWithSize without a size, so it reaches the five-argument preload
   * overload.
   */
  public static boolean preloadUrl(IPreloader preloader, String bizKey, String url, int priority) {
    return preloader.preload(bizKey, url, priority, PreloadType.Normal.INSTANCE, null);
  }

  public static void reset(IPreloader preloader) {
  }

  public static void removeTask(IPreloader preloader, String bizKey) {
  }

  public static void pauseAllTasks(IPreloader preloader) {
  }

  public static void removeUrl(IPreloader preloader, String bizKey) {
  }

  public static void release(IPreloader preloader) {
  }

  public static void setPreloadEnabled(IPreloader preloader, boolean enabled) {
  }

  public static void setPriority(IPreloader preloader, int priority) {
  }

  public static void setStrategyConfig(IPreloader preloader, PreloadStrategyConfig preloadStrategyConfig) {
  }

  @Deprecated
  public static PreloadTimeInfo getPreloadTimeInfo(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
    return null;
  }

  public static void addPreloadTask(IPreloader preloader, SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {
  }

  public static long getVideoSize(IPreloader preloader, SimBitRate simBitRate, boolean ignore) {
    // Only a non-null bit rate is resolved, by passing its url key to the preloader's
    // getVideoSize; null gives -1 without touching the preloader, and the boolean does not change
    // the result.
    if (simBitRate != null) {
      return preloader.getVideoSize(simBitRate.getUrlKey());
    }
    return -1;
  }

  @Deprecated
  public static PreloadIOReadTimeInfo getTotalIoReadTime(IPreloader preloader) {
    return null;
  }

  public static long getPreloadedSize(IPreloader preloader, SimBitRate simBitRate, boolean ignore) {
    // Mirrors getVideoSize: a non-null bit rate's url key goes to getPreloadedSize, and null gives
    // -1.
    if (simBitRate != null) {
      return preloader.getPreloadedSize(simBitRate.getUrlKey());
    }
    return -1;
  }

  public static boolean isPreloaded(IPreloader preloader, SimVideoUrlModel videoUrlModel) {
    // Always false, so under this default no model ever reports as preloaded.
    return false;
  }

  public static void preloadFromProvider(IPreloader preloader, IPreloader.UrlModelProvider provider, boolean isFirst, boolean isSeek, String scene) {
  }

  public static void clearUrlCache(IPreloader preloader, String bizKey) {
  }

  public static void resumeUrl(IPreloader preloader, String bizKey) {
  }
}
