/*
 * Records business-level network traffic per process through one lazily created singleton that
 * forwards every statistics, threshold, custom-metric and lifecycle call to a single
 * process-specific implementation. The main process gets MainProcessBizTrafficStats and any other
 * process gets SubProcessBizTrafficStats, so callers always use getInstance() and never pick the
 * process variant themselves. Both the reported traffic maps and the accumulated byte totals come
 * straight from that implementation, so their contents depend on which process built the
 * singleton.
 */
package com.bytedance.apm.perf.traffic;

import com.bytedance.apm.ApmContext;
import com.bytedance.apm.perf.traffic.biz.BizData;
import com.bytedance.apm.perf.traffic.biz.IBizTrafficStats;
import com.bytedance.apm.perf.traffic.biz.MainProcessBizTrafficStats;
import com.bytedance.apm.perf.traffic.biz.SubProcessBizTrafficStats;
import com.bytedance.apm.util.TopK;
import com.bytedance.apm6.util.log.Logger;

import java.util.Map;

import org.json.JSONObject;

public class BizTrafficStats implements IBizTrafficStats {
    /**
     * Chosen once in the private constructor and never reassigned, so every method below reaches
     * the same implementation for the whole life of the process.
     */
    private final IBizTrafficStats bizImpl;

    /**
     * The nested holder class is only loaded on the first getInstance() call, and JVM class
     * initialization makes that first construction thread-safe without explicit locking.
     */
    private static final class Holder {
        private static final BizTrafficStats sInstance = new BizTrafficStats();
    }

    public static BizTrafficStats getInstance() {
        return Holder.sInstance;
    }

    private BizTrafficStats() {
        // The process check runs only once, when the singleton is built, so the main-process or
        // sub-process choice is fixed from then on.
        bizImpl = ApmContext.isMainProcess() ? new MainProcessBizTrafficStats() : new SubProcessBizTrafficStats();
    }

    @Override
    public void clear() {
        bizImpl.clear();
    }

    /**
     * 清除指定自定义指标的数据
     *
     * @param metricName 指标名称
     */
    @Override
    public void clearCustomMetricStats(String metricName) {
        bizImpl.clearCustomMetricStats(metricName);
    }

    @Override
    public long getBizIntervalTotalBytes() {
        return bizImpl.getBizIntervalTotalBytes();
    }

    @Override
    public Map<String, BizData> getBizMobileBackTraffic() {
        return bizImpl.getBizMobileBackTraffic();
    }

    @Override
    public Map<String, BizData> getBizMobileFrontTraffic() {
        return bizImpl.getBizMobileFrontTraffic();
    }

    @Override
    public Map<String, BizData> getBizTraffic() {
        return bizImpl.getBizTraffic();
    }

    @Override
    public Map<String, BizData> getBizWifiBackTraffic() {
        return bizImpl.getBizWifiBackTraffic();
    }

    @Override
    public Map<String, BizData> getBizWifiFrontTraffic() {
        return bizImpl.getBizWifiFrontTraffic();
    }

    /**
     * 获取指定自定义指标的数据
     *
     * @param metricName 指标名称
     */
    @Override
    public Map<String, BizData> getCustomMetricBizStats(String metricName) {
        return bizImpl.getCustomMetricBizStats(metricName);
    }

    @Override
    public TopK<TrafficUsageModel> getTopPathTraffic() {
        return bizImpl.getTopPathTraffic();
    }

    @Override
    public Map<String, BizData> getTotalBizTraffic() {
        return bizImpl.getTotalBizTraffic();
    }

    @Override
    public void httpApiTrafficStats(String api, JSONObject jsonObject) {
        bizImpl.httpApiTrafficStats(api, jsonObject);
    }

    @Override
    @Deprecated
    public void httpImageApiTrafficStats(JSONObject jsonObject) {
        bizImpl.httpImageApiTrafficStats(jsonObject);
    }

    /**
     * 初始化自定义指标业务流量统计
     *
     * @param metricName 指标名称
     */
    @Override
    public void initCustomMetricBizTrafficStats(String metricName) {
        bizImpl.initCustomMetricBizTrafficStats(metricName);
    }

    @Override
    public void setAlogRecordThresholdBytes(double thresholdBytes) {
        bizImpl.setAlogRecordThresholdBytes(thresholdBytes);
    }

    @Override
    public void setSingleRequestTrafficThresholdBytes(double thresholdBytes) {
        bizImpl.setSingleRequestTrafficThresholdBytes(thresholdBytes);
    }

    @Override
    public void start() {
        bizImpl.start();
    }

    @Override
    public void trafficStats(long bytes, String
            path, String url, String host, JSONObject requestHeaders, JSONObject responseHeaders) {
        // The log string is only concatenated in debug mode, so per-request traffic reporting does
        // no extra string work in normal builds.
        if (ApmContext.isDebugMode()) {
            Logger.i("APM-Traffic-Detail", "BizTrafficStats.trafficStats " + bytes + ", " + path + ", " + url);
        }
        bizImpl.trafficStats(bytes, path, url, host, requestHeaders, responseHeaders);
    }

}
