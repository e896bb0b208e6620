/*
 * Supplies static defaults for IVideoPreloadManager operations, each taking the manager first, and
 * builds the manager itself. Preload variants fill in missing arguments
 * (PreloadType.Normal.INSTANCE, a null task config, null lists, zero counts) and call the
 * manager's fuller preload overloads. Size lookups unwrap a bit rate's url key, and the remaining
 * methods do nothing or return fixed values. createManager reads the player settings and preloader
 * experiment at call time, so it can return a different implementation if those change between
 * calls.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.playkit.common.ServiceManager;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTaskInfo;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.ExCacheDir;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

/** Default behaviour of {@link IVideoPreloadManager} methods, plus creation of the manager. */
public final class VideoPreloadManagerActions {

  public static void setEnabled(IVideoPreloadManager mgr, boolean enabled) {

  }

  public static void cancelUrlTask(IVideoPreloadManager mgr, String url) {

  }

  public static int getQueueSize(IVideoPreloadManager mgr) {

    return -1;
  }

  public static long getMaxSize(IVideoPreloadManager mgr, long maxSize, boolean needMaxSize) {

    return -1;
  }

  public static boolean preloadUrlWithType(IVideoPreloadManager mgr, String url, String vid, int vt, long size, PreloadType preloadType) {
    // Passes the given type through and adds null as the final argument of the six-argument
    // preload.
    return mgr.preload(url, vid, vt, size, preloadType, null);
  }

  public static void resumeAllTasks(IVideoPreloadManager mgr) {

  }

  public static boolean preloadModelWithLists(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize, List simBitrateList, int qualityType, List simVideoModelList, int size) {
    // Puts PreloadType.Normal.INSTANCE and null in the positions where preloadModelWithConfig
    // passes its type and task config, and keeps the caller's lists and ints as given.
    return mgr.preload(videoUrlModel, preloadSize, PreloadType.Normal.INSTANCE, null, simBitrateList, qualityType, simVideoModelList, size);
  }

  public static void addTask(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {

  }

  @Deprecated
  public static void addCallback(IVideoPreloadManager mgr, PreloadCallback preloadCallback) {
    mgr.addPreloadCallback(preloadCallback);
  }

  public static boolean preloadModelWithType(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize, PreloadType preloadType) {
    return mgr.preload(videoUrlModel, preloadSize, preloadType, null);
  }

  public static boolean preloadModelWithConfig(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize, PreloadType preloadType, IPreloader.TaskConfig taskConfig) {
      // Reaches the same eight-argument preload as preloadModelWithLists, but with null for both
      // lists and 0 for the two int arguments.
      return mgr.preload(videoUrlModel, preloadSize, preloadType, taskConfig, null, 0, null, 0);
  }

  public static String resolveCachedPath(IVideoPreloadManager mgr, String vid) {

      return null;
  }

  public static void pauseAllTasks(IVideoPreloadManager mgr) {

  }

  public static void resumeUrl(IVideoPreloadManager mgr, String vid) {

  }

  public static String getCacheDirPath(IVideoPreloadManager mgr, ExCacheDir cacheDir) {

      return "";
  }

  public static boolean isPreloaded(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel) {

      return false;
  }

  // Picks the manager implementation from the player settings and experiments.
  public static IVideoPreloadManager createManager() {
    // Checks run in order. A V2 setting of exactly 1 wins. Otherwise the classic
    // VideoPreloadManager is chosen only when the MDL async-init experiment and the async V2
    // setting are both off, and any other combination gives DVideoPreloadManager. Example: setting
    // 0, experiment on, async V2 off gives DVideoPreloadManager; setting 0 with both off gives
    // VideoPreloadManager.
    String path = PlayerSettingCenter.INSTANCE.getEnableUsePreloadVideoMgrV2() == 1?
            "com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerV2" :
      (!PreloaderConfig.getInstance().get().getExperiment().enableMDLInitAsync() &&
        !PlayerSettingCenter.getPreloaderAsyncV2()) ?
        "com.ss.android.ugc.aweme.video.preload.VideoPreloadManager":
        "com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager";
    // The service is looked up by fully qualified class name; an object that does not implement
    // IVideoPreloadManager would fail this cast with ClassCastException.
    return (IVideoPreloadManager) ServiceManager.getCompatService(path);
  }

  public static long getVideoSize(IVideoPreloadManager mgr, SimBitRate simBitRate, boolean isSimThreadUrl) {
    // A null bit rate returns -1 without calling the manager; otherwise its url key is used, and
    // isSimThreadUrl does not affect the result.
    if (simBitRate != null) {
      return mgr.getVideoSize(simBitRate.getUrlKey());
    }
    return -1;
  }

  public static void cancelUrl(IVideoPreloadManager mgr, String vid) {

  }

  public static void pauseUrl(IVideoPreloadManager mgr, String vid) {

  }

  public static int getCacheSize(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel) {
    return mgr.cacheSize(videoUrlModel);
  }

  public static void unprioritizeUrl(IVideoPreloadManager mgr, String vid) {

  }

  public static void deleteUrlCache(IVideoPreloadManager mgr, String vid) {

  }

  public static long getPreloadedSize(IVideoPreloadManager mgr, SimBitRate simBitRate, boolean isSimThreadUrl) {
    // Same null check and url-key delegation as getVideoSize, against getPreloadedSize.
    if (simBitRate != null) {
      return mgr.getPreloadedSize(simBitRate.getUrlKey());
    }
    return -1;
  }

  public static boolean preloadModel(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel) {
    return mgr.preload(videoUrlModel, 0);
  }

  public static boolean preloadModelWithPriority(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, int preloadSize) {
    // The value named preloadSize goes to the three-argument preload together with the normal
    // type.
    return mgr.preload(videoUrlModel, preloadSize, PreloadType.Normal.INSTANCE);
  }

  public static boolean preloadUrlWithSize(IVideoPreloadManager mgr, String url, String vid, int vt, long size) {
    return mgr.preload(url, vid, vt, size, PreloadType.Normal.INSTANCE);
  }

  public static boolean preloadUrl(IVideoPreloadManager mgr, String url, String vid, int vt) {
    return mgr.preload(url, vid, vt, PreloadType.Normal.INSTANCE);
  }

  public static void removeTask(IVideoPreloadManager mgr, SimVideoUrlModel videoUrlModel, PreloadTaskInfo preloadTaskInfo) {

  }

  public static void removeUrl(IVideoPreloadManager mgr, String vid) {

  }

  public static void prioritizeUrl(IVideoPreloadManager mgr, String vid) {

  }
}
