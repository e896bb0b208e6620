package com.ss.android.ugc.aweme.simkit;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;

/**
 * SimKit's debug log, written through the app's log lancet.
 */
public final class DebugLog {
    /** Follows the app config's debug setting once SimKit's background init has run. */
    public static boolean DEBUG = false;

    private DebugLog() {
    }

    public static int d(String tag, String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    public static int e(String tag, String msg) {
        return LogLancet.printLog(Level.E, tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return LogLancet.printLog(Level.E, tag, msg, tr);
    }
}
