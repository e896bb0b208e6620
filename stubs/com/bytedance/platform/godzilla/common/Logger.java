// Stand-in for the closed godzilla SDK: its log, written to logcat.
package com.bytedance.platform.godzilla.common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
