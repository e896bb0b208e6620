// Stand-in for the closed APM (Slardar) SDK: measures the app's bytes (TrafficStats of its uid) per metric and tells the callback.
package com.bytedance.apm.perf.traffic.collector;

import android.net.TrafficStats;
import android.os.Process;

import com.bytedance.apm.listener.ITrafficCallback;
import com.bytedance.apm.perf.traffic.conf.TrafficConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainProcessCollector implements ITrafficCollector {
    private static volatile ITrafficCallback sCallback;
    private final Map<String, Long> starts = new ConcurrentHashMap<>();
    private volatile boolean enabled;
    private volatile TrafficConfig config = new TrafficConfig();

    public static void setCallback(ITrafficCallback cb) { sCallback = cb; }

    private static long bytes() {
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long tx = TrafficStats.getUidTxBytes(Process.myUid());
        return Math.max(rx, 0) + Math.max(tx, 0);
    }

    @Override public void init(boolean hit, boolean exceptionHit) { enabled = hit || exceptionHit; }

    @Override public void startMetric(String metric, boolean sync) {
        if (enabled && metric != null) starts.put(metric, bytes());
    }

    @Override public void stopMetric(String metric) {
        Long start = metric == null ? null : starts.remove(metric);
        ITrafficCallback cb = sCallback;
        if (start != null && cb != null) cb.onTrafficMetric(metric, bytes() - start);
    }

    @Override public void updateConfig(TrafficConfig config) { if (config != null) this.config = config; }
}
