// Stand-in for the closed TTNet library: samples bytes received between start and stop into ConnectionClassManager.
package com.bytedance.frameworks.baselib.network.connectionclass;

import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;

public class DeviceBandwidthSampler {
    private static final DeviceBandwidthSampler INSTANCE = new DeviceBandwidthSampler();
    private int sampling;
    private long startBytes;
    private long startTime;

    public static DeviceBandwidthSampler getInstance() { return INSTANCE; }

    public synchronized void startSampling() {
        if (sampling++ == 0) {
            startBytes = TrafficStats.getUidRxBytes(Process.myUid());
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stopSampling() {
        if (sampling == 0 || --sampling > 0) return;
        long bytes = TrafficStats.getUidRxBytes(Process.myUid()) - startBytes;
        ConnectionClassManager.getInstance().addBandwidth(bytes, SystemClock.elapsedRealtime() - startTime);
    }

    public synchronized boolean isSampling() { return sampling > 0; }
}
