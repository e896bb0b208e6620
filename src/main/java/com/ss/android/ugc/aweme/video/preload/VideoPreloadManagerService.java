/*
 * Holds one process-wide IVideoPreloadManager behind sLock, created by createManager either
 * eagerly through init or lazily on the first get or getInstance. A DNS backup IP map sent before
 * creation is held so that init can apply it.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.simapicommon.SimContext;

import java.util.Map;

public class VideoPreloadManagerService {
  private static final Object sLock = new Object();
  /**
   * volatile so the unlocked first check sees a fully published instance; the second check under
   * sLock stops two threads from each creating a manager.
   */
  private static volatile IVideoPreloadManager instance = null;
  private static Map<String, String> mDnsBackupIpMap = null;

  @Deprecated
  public static IVideoPreloadManager get() {
    if (instance != null) {
      return instance;
    }
    synchronized (sLock) {
      if (instance != null) {
        return instance;
      }
      return instance = VideoPreloadManagerActions.createManager();
    }
  }

  static IVideoPreloadManager getInstance() {
    if (instance == null) {
      synchronized (sLock) {
        if (instance == null) {
          instance = VideoPreloadManagerActions.createManager();
          // Lazy creation here is reported to the monitor, and debug builds then throw; the
          // instance is already stored, so later calls return it without reporting again.
          SimContext.monitor().ensureNotReachHere(
              new Exception(), "VideoPreloadManagerService getInstance NULL.");
          if (SimContext.appConfig().isDebug()) {
            throw new RuntimeException("VideoPreloadManagerService getInstance NULL.");
          }
        }
      }
    }
    return instance;
  }

  public static void init() {
    synchronized (sLock) {
      // Replaces any existing manager; the held map is applied but not cleared, so a repeat init
      // applies it again.
      instance = VideoPreloadManagerActions.createManager();
      if (mDnsBackupIpMap != null) {
        instance.updateDnsBackupIpMap(mDnsBackupIpMap);
      }
    }
  }

  @Deprecated
  public static void updateDnsBackupIpMap(Map<String, String> map) {
    synchronized (sLock) {
      if (instance != null) {
        instance.updateDnsBackupIpMap(map);
      } else {
        // Kept until init() creates the manager.
        mDnsBackupIpMap = map;
      }
    }
  }
}
