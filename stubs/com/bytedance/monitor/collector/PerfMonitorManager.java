// Stand-in for the closed APM (Slardar) SDK: the native performance monitor; its library is never loaded here.
package com.bytedance.monitor.collector;

public final class PerfMonitorManager {
    private PerfMonitorManager() {
    }

    public static boolean isSoLoaded() { return false; }
}
