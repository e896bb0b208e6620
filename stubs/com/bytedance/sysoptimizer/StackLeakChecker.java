// Stand-in for the closed sysoptimizer SDK (native system-bug workarounds; none apply on this runtime): the thread-stack leak checker's settings; with no native stacks to scan, the listener is never called.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class StackLeakChecker {
    public interface StackLeakListener {
        void onStackLeak(String threadName, String stack);
    }

    private static volatile StackLeakListener sListener;
    private static volatile int sThreshold;
    private static volatile long sInterval;
    private static volatile String[] sWhiteList;
    private static volatile boolean sEnabled;

    private StackLeakChecker() {
    }

    public static void registerStackLeakListener(StackLeakListener listener) { sListener = listener; }

    public static void setInterval(int threshold, long interval) {
        sThreshold = threshold;
        sInterval = interval;
    }

    public static void enableChecker(Context context, String[] whiteList) {
        sWhiteList = whiteList;
        sEnabled = true;
    }

    public static void disableChecker() { sEnabled = false; }

    public static boolean isEnabled() { return sEnabled; }
}
