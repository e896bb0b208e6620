// Stand-in for the closed APM (Slardar) SDK: measures traffic between startMetric and stopMetric.
package com.bytedance.apm.perf.traffic.collector;

import com.bytedance.apm.perf.traffic.conf.TrafficConfig;

public interface ITrafficCollector {
    void init(boolean isTrafficCollectHit, boolean isTrafficExceptionCollectHit);

    void startMetric(String metric, boolean sync);

    void stopMetric(String metric);

    void updateConfig(TrafficConfig config);
}
