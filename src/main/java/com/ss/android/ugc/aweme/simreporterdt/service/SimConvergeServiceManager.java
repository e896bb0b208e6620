/*
 * Lazily creates one process-wide converge service under double-checked locking, backed by a
 * tracking directory in the app's files dir with 4 data sets of 100 KB and symbol "01". The first
 * creation also registers Activity lifecycle callbacks. A pause or a stop, as the
 * save-when-stopped setting chooses, runs saveLeftOver on the specified executor. A destroy runs
 * driveOut and then sends over-stock events in one task on that executor.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.simreporterdt.utils.SimConvergeEventsHelper;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.simapicommon.SimContext;
import com.ss.android.ugc.playerkit.utils.FileHelper;

import java.io.File;

public class SimConvergeServiceManager {
  private static volatile ISimConvergeService   sSimServiceInstance;
  private static final Object   sLock =   new Object();
  private static final   String TAG   =   "V3ServiceManager";

  // 通过LogLancet输出debug日志
  public static int logD(String tag, String msg) {
    return LogLancet.printLog(Level.D, tag, msg);
  }

  // 通过LogLancet输出error日志
  public static int logE(String tag, String msg) {
    return LogLancet.printLog(Level.E, tag, msg);
  }

  /**
   * The path ends with "/" so newInstance can append directory names. Returns null when the
   * directory cannot be created, which newInstance treats as empty, giving a service that stores
   * nothing.
   */
  private static String   getEventDataFileBaseDir()  {
    String dirPath = FileHelper.getFilesDir(SimContext.getContext()).
            getPath() + "/data_middleware_v3/tracking/";
    File dir = new File(dirPath);
    if (!dir.exists()) {
      logD(TAG, "dir: " + dirPath + " is not exist");
      if (!dir.mkdirs()) {
        logE(TAG, "created dir: " + dirPath + " failed");
        dirPath = null;
      }
    }

    return dirPath;
  }

  /**
   * The instance is assigned before callbacks are registered, so a repeat call inside the lock
   * finds it set and registers nothing again.
   */
  public static ISimConvergeService getService() {
    if (sSimServiceInstance ==  null) {
      synchronized (sLock) {
        if (sSimServiceInstance == null) {
          sSimServiceInstance =
                  SimConvergeServiceImpl.newInstance(getEventDataFileBaseDir(), 4, 100 * 1024, "01");
          logD("SimEventsConverge", "SimConvergeServiceManager->getService: [newInstance] " +
                  "create instance successfully");
          registerActivityLifecycleCallbacks4ConvergeService();
        }
      }
    }

    return sSimServiceInstance;
  }

  private static void registerActivityLifecycleCallbacks4ConvergeService() {
    SimContext.getContext().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logD("SimEventsConverge", "onActivityCreated: ");
      }

      @Override
      public void onActivityStarted(Activity activity) {
        logD("SimEventsConverge", "onActivityStarted: ");
      }

      @Override
      public void onActivityResumed(Activity activity) {
        logD("SimEventsConverge", "onActivityResumed: ");
      }

      // Exactly one of pause and stop saves, chosen by the save-when-stopped setting.
      @Override
      public void onActivityPaused(Activity activity) {
        logD("SimEventsConverge", "onActivityPaused: ");

        // 未开启stop时保存，则在pause时保存剩余数据
        if (!PlayerSettingCenter.INSTANCE.getEnableSaveWhenActivityStopped()) {
          saveLeftOverData();
        }
      }

      @Override
      public void onActivityStopped(Activity activity) {
        logD("SimEventsConverge", "onActivityStopped: ");

        // 开启stop时保存，则在这里保存剩余数据
        if (PlayerSettingCenter.INSTANCE.getEnableSaveWhenActivityStopped()) {
          saveLeftOverData();
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        logD("SimEventsConverge", "onActivitySaveInstanceState: ");
      }

      // Both steps share one task so stuck sessions are queued by driveOut before over-stock
      // events are sent.
      @Override
      public void onActivityDestroyed(Activity activity) {
        logD("SimEventsConverge", "onActivityDestroyed: ");

        // 当Activity被destroy的时候，会补发一些已经被封存的事件
        SimContext.getSpecifiedExecutor().execute(() -> {
          // 把滞留的事件补发收编
          getService().driveOut();

          // 发送这些未发射的事件
          SimConvergeEventsHelper.Companion.try2SendOverStockEvents();
        });
      }
    });
  }

  /**
   * Runs the save on the specified executor rather than on the calling thread.
   */
  private static void saveLeftOverData() {
    SimContext.getSpecifiedExecutor().execute(() -> getService().saveLeftOver());
  }
}
