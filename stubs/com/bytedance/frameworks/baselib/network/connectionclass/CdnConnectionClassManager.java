// Stand-in for the closed TTNet library: the same bandwidth classes, measured for CDN downloads.
package com.bytedance.frameworks.baselib.network.connectionclass;

public class CdnConnectionClassManager {
    private static final CdnConnectionClassManager INSTANCE = new CdnConnectionClassManager();
    private double averageKbps = -1;

    public static CdnConnectionClassManager getInstance() { return INSTANCE; }

    public synchronized void addBandwidth(long bytes, long timeMs) {
        if (timeMs <= 0 || bytes <= 0) return;
        double kbps = bytes * 8.0 / timeMs;
        averageKbps = averageKbps < 0 ? kbps : averageKbps * 0.8 + kbps * 0.2;
    }

    public synchronized ConnectionQuality getCurrentBandwidthQuality() { return ConnectionClassManager.classify(averageKbps); }
}
