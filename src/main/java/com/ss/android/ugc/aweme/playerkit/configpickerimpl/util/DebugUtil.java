/*
 * Logging and timing helpers that share one tag. Debug and error messages go through LogLancet at
 * levels D and E. timeCheck runs a task, logs its wall-clock duration and raises an error-level
 * warning above 10 ms.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.util;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;

public class DebugUtil {
    public static final String TAG = "config_picker";

    public static int printDebug(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int printError(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    public static boolean isDebug() {
        return PlayerSettingService.isDebug();
    }

    public static void log(String msg) {
        printDebug(TAG, msg);
    }

    /**
     * If the task throws, the exception propagates and no cost is logged.
     */
    public static <T> T timeCheck(String methodName, Task<T> task) {
        T t = null;
        long start = System.currentTimeMillis();
        t = task.execute();
        long costTime = System.currentTimeMillis() - start;
        printDebug(TAG, methodName + ": cost time: " + costTime + "ms.");
        if (costTime > 10) {
            warn("time cost too mush! " + methodName + ", time:" + costTime);
        }
        return t;
    }

    public static void warn(String msg) {
        printError(TAG, msg);
    }

    public static void warnError(String msg) {
        printError(TAG, msg);
    }


    /**
     * Result-returning callback for timeCheck; it has a single method, so lambdas can implement
     * it.
     */
    public interface Task<T> {
        T execute();
    }
}
