// Stand-in for the closed TTNet library: classifies measured download bandwidth (kbit/s, moving average).
package com.bytedance.frameworks.baselib.network.connectionclass;

public class ConnectionClassManager {
    private static final ConnectionClassManager INSTANCE = new ConnectionClassManager();
    private double averageKbps = -1;

    public static ConnectionClassManager getInstance() { return INSTANCE; }

    public synchronized void addBandwidth(long bytes, long timeMs) {
        if (timeMs <= 0 || bytes <= 0) return;
        double kbps = bytes * 8.0 / timeMs;
        averageKbps = averageKbps < 0 ? kbps : averageKbps * 0.8 + kbps * 0.2;
    }

    public synchronized double getDownloadKBitsPerSecond() { return averageKbps; }

    public synchronized ConnectionQuality getCurrentBandwidthQuality() { return classify(averageKbps); }

    public synchronized void reset() { averageKbps = -1; }

    static ConnectionQuality classify(double kbps) {
        if (kbps < 0) return ConnectionQuality.UNKNOWN;
        if (kbps < 150) return ConnectionQuality.POOR;
        if (kbps < 550) return ConnectionQuality.MODERATE;
        if (kbps < 2000) return ConnectionQuality.GOOD;
        return ConnectionQuality.EXCELLENT;
    }
}
