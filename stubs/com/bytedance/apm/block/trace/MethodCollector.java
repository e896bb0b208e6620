// Stand-in for the closed APM (Slardar) SDK: the method-trace collector's state around main-looper dispatches (status >= 1: collecting).
package com.bytedance.apm.block.trace;

import android.os.SystemClock;

public final class MethodCollector {
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_READY = 1;
    public static volatile int status = STATUS_DEFAULT;
    public static volatile Runnable sReleaseOnMainThread;
    private static volatile long sDispatchStart;
    private static volatile long sLastDispatchCost;

    private MethodCollector() {
    }

    public static void setStatus(int s) { status = s; }

    public static void dispatchBegin() { sDispatchStart = SystemClock.uptimeMillis(); }

    public static void dispatchEnd() {
        if (sDispatchStart > 0) sLastDispatchCost = SystemClock.uptimeMillis() - sDispatchStart;
        sDispatchStart = 0;
    }

    public static long getLastDispatchCost() { return sLastDispatchCost; }
}
