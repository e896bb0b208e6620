// Stand-in for the closed APM (Slardar) SDK: the main process's traffic accounting, in memory.
package com.bytedance.apm.perf.traffic.biz;

import com.bytedance.apm.perf.traffic.TrafficUsageModel;
import com.bytedance.apm.util.TopK;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainProcessBizTrafficStats implements IBizTrafficStats {
    private final Map<String, BizData> total = new HashMap<>();
    private final Map<String, BizData> interval = new HashMap<>();
    private final Map<String, Map<String, BizData>> custom = new HashMap<>();
    private final Map<String, Long> pathBytes = new HashMap<>();
    private long intervalBytes;
    private boolean started;

    @Override public synchronized void start() { started = true; }

    @Override public synchronized void clear() {
        interval.clear();
        intervalBytes = 0;
    }

    @Override public synchronized void clearCustomMetricStats(String metricName) { custom.remove(metricName); }

    @Override public synchronized long getBizIntervalTotalBytes() { return intervalBytes; }

    @Override public synchronized Map<String, BizData> getTotalBizTraffic() { return new HashMap<>(total); }

    @Override public synchronized Map<String, BizData> getBizTraffic() { return new HashMap<>(interval); }

    @Override public Map<String, BizData> getBizMobileFrontTraffic() { return new HashMap<>(); }

    @Override public Map<String, BizData> getBizMobileBackTraffic() { return new HashMap<>(); }

    @Override public synchronized Map<String, BizData> getBizWifiFrontTraffic() { return new HashMap<>(interval); }

    @Override public Map<String, BizData> getBizWifiBackTraffic() { return new HashMap<>(); }

    @Override public synchronized Map<String, BizData> getCustomMetricBizStats(String metricName) {
        Map<String, BizData> m = custom.get(metricName);
        return m == null ? null : new HashMap<>(m);
    }

    @Override public synchronized TopK<TrafficUsageModel> getTopPathTraffic() {
        TopK<TrafficUsageModel> top = new TopK<>(10, Comparator.comparingLong((TrafficUsageModel m) -> m.bytes));
        for (Map.Entry<String, Long> e : pathBytes.entrySet()) top.add(new TrafficUsageModel(e.getKey(), e.getValue()));
        return top;
    }

    @Override public void httpApiTrafficStats(String url, JSONObject api) {
        if (api != null) trafficStats(api.optLong("received_bytes") + api.optLong("sent_bytes"), url, url, null, null, null);
    }

    @Override public void httpImageApiTrafficStats(JSONObject api) {
        if (api != null) httpApiTrafficStats(api.optString("uri"), api);
    }

    @Override public synchronized void initCustomMetricBizTrafficStats(String metricName) { custom.put(metricName, new HashMap<String, BizData>()); }

    @Override public void setAlogRecordThresholdBytes(double bytes) {
    }

    @Override public void setSingleRequestTrafficThresholdBytes(double bytes) {
    }

    @Override
    public synchronized void trafficStats(long bytes, String path, String url, String host, JSONObject requestHeaders, JSONObject responseHeaders) {
        if (!started || bytes <= 0) return;
        String key = path == null ? "" : path;
        add(total, key, bytes);
        add(interval, key, bytes);
        for (Map<String, BizData> m : custom.values()) add(m, key, bytes);
        intervalBytes += bytes;
        Long prev = pathBytes.get(key);
        pathBytes.put(key, prev == null ? bytes : prev + bytes);
    }

    private static void add(Map<String, BizData> m, String key, long bytes) {
        BizData d = m.get(key);
        if (d == null) m.put(key, d = new BizData());
        d.add(bytes);
    }
}
