/*
 * Routes every log call through one filter: each level helper forwards to printLog, which prefixes
 * the tag, lets CubeLogger adjust the level, then writes either to Android logcat or to ALog.
 * Logcat is used whenever the build is debug or the log config allows release logcat output, and
 * in that case ALog is skipped. Otherwise ALog is used only if the config enables it. The debug
 * flag and the config are read once, when the class loads.
 */
package com.bytedance.auto.lite.lancet;

import android.util.Log;

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.log.CubeLogger;
import com.bytedance.auto.lite.serviceapi.config.log.ILogConfig;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

public class LogLancet {
    /**
     * Prepended to every tag by getTagPrefix, so a tag "Net" is logged as this prefix followed by
     * "Net".
     */
    public static final String TAG_PREFIX = "cube-3.20.1-";
    public static final boolean IS_DEBUG = CubeEnv.isDebug();
    public static final ILogConfig LOG_CONFIG = CubePlatformConfig.logConfig();

    public static String getTagPrefix(String tag) {
        return TAG_PREFIX + tag;
    }

    /**
     * Returns what the android Log call returns when logcat is used, and 0 when the message goes
     * to ALog or nowhere.
     */
    public static int printLog(Level level, String tag, String msg) {
        String tagPrefix = getTagPrefix(tag);
        // The adjusted level, not the requested one, selects both the logcat method and the ALog
        // printer.
        level = CubeLogger.adjustLevel(level);

        if (IS_DEBUG || LOG_CONFIG.releaseAlsoToLogcat()) {
            switch (level) {
                case V:
                    return Log.v(tagPrefix, msg);
                case D:
                    return Log.d(tagPrefix, msg);
                case I:
                    return Log.i(tagPrefix, msg);
                case W:
                    return Log.w(tagPrefix, msg);
                case E:
                default:
                    return Log.e(tagPrefix, msg);
            }
        }
        if (LOG_CONFIG.enableReleaseToALog()) {
            CubeLogger.printToALog(level).invoke(tagPrefix, msg);
        }
        return 0;
    }

    /**
     * Same routing as the three-argument form, with the throwable passed to logcat as an object.
     */
    public static int printLog(Level level, String tag, String msg, Throwable tr) {
        String tagPrefix = getTagPrefix(tag);
        level = CubeLogger.adjustLevel(level);

        if (IS_DEBUG || LOG_CONFIG.releaseAlsoToLogcat()) {
            switch (level) {
                case V:
                    return Log.v(tagPrefix, msg, tr);
                case D:
                    return Log.d(tagPrefix, msg, tr);
                case I:
                    return Log.i(tagPrefix, msg, tr);
                case W:
                    return Log.w(tagPrefix, msg, tr);
                case E:
                default:
                    return Log.e(tagPrefix, msg, tr);
            }
        }
        if (LOG_CONFIG.enableReleaseToALog()) {
            // Only error level hands the throwable to ALog as an object; other levels flatten it
            // into the message, e.g. message "x" with an IOException "boom" becomes "x Throwable:
            // java.io.IOException: boom", and a null throwable adds nothing.
            if (level == Level.E) {
                CubeLogger.printToALogEWithThrowable(tagPrefix, msg, tr);
            } else {
                String tStr = (null != tr) ? (" Throwable: " + tr) : "";
                CubeLogger.printToALog(level).invoke(tagPrefix, msg + tStr);
            }
        }
        return 0;
    }

    public static int d(String tag, String msg) {
        return printLog(Level.D, tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return printLog(Level.D, tag, msg, tr);
    }

    public static int e(String tag, String msg) {
        return printLog(Level.E, tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return printLog(Level.E, tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return printLog(Level.I, tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return printLog(Level.I, tag, msg, tr);
    }

    public static int v(String tag, String msg) {
        return printLog(Level.V, tag, msg);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return printLog(Level.V, tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return printLog(Level.W, tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return printLog(Level.W, tag, msg, tr);
    }

    /**
     * Logs only the throwable at warning level, using an empty message.
     */
    public static int w(String tag, Throwable tr) {
        return printLog(Level.W, tag, "", tr);
    }

    // Intentionally does nothing.
    public void printStackTrace() {}
}
