// Stand-in for the closed APM (Slardar) SDK: the native monitor calls; without the native library they fail.
package com.bytedance.monitor.collector;

public final class MonitorJni {
    private MonitorJni() {
    }

    /** Bytes counted by the socket hooks since the last fetch; needs the native library (PerfMonitorManager.isSoLoaded()). */
    public static long fetchTrafficStats(boolean reset) {
        throw new UnsupportedOperationException("native monitor library is not loaded");
    }
}
