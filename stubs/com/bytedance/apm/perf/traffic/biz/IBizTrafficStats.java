// Stand-in for the closed APM (Slardar) SDK: traffic accounting per business key (path), per custom metric and per network/foreground state.
package com.bytedance.apm.perf.traffic.biz;

import com.bytedance.apm.perf.traffic.TrafficUsageModel;
import com.bytedance.apm.util.TopK;

import java.util.Map;

import org.json.JSONObject;

public interface IBizTrafficStats {
    void start();

    void clear();

    void clearCustomMetricStats(String metricName);

    long getBizIntervalTotalBytes();

    Map<String, BizData> getTotalBizTraffic();

    Map<String, BizData> getBizTraffic();

    Map<String, BizData> getBizMobileFrontTraffic();

    Map<String, BizData> getBizMobileBackTraffic();

    Map<String, BizData> getBizWifiFrontTraffic();

    Map<String, BizData> getBizWifiBackTraffic();

    Map<String, BizData> getCustomMetricBizStats(String metricName);

    TopK<TrafficUsageModel> getTopPathTraffic();

    void httpApiTrafficStats(String url, JSONObject api);

    void httpImageApiTrafficStats(JSONObject api);

    void initCustomMetricBizTrafficStats(String metricName);

    void setAlogRecordThresholdBytes(double bytes);

    void setSingleRequestTrafficThresholdBytes(double bytes);

    void trafficStats(long bytes, String path, String url, String host, JSONObject requestHeaders, JSONObject responseHeaders);
}
