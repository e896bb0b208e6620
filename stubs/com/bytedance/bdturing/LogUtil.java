// Stand-in for the closed captcha (BdTuring) SDK: its log.
package com.bytedance.bdturing;

import android.util.Log;

public final class LogUtil {
    private static final String PREFIX = "BdTuring-";

    private LogUtil() {
    }

    public static void d(String tag, String msg) { Log.d(PREFIX + tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(PREFIX + tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { Log.w(PREFIX + tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(PREFIX + tag, String.valueOf(msg)); }

    public static void printException(Throwable t) { Log.e(PREFIX + "exception", String.valueOf(t), t); }
}
