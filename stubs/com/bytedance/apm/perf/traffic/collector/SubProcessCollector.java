// Stand-in for the closed APM (Slardar) SDK: other processes do not measure traffic themselves.
package com.bytedance.apm.perf.traffic.collector;

import com.bytedance.apm.perf.traffic.conf.TrafficConfig;

public class SubProcessCollector implements ITrafficCollector {
    @Override public void init(boolean hit, boolean exceptionHit) {
    }

    @Override public void startMetric(String metric, boolean sync) {
    }

    @Override public void stopMetric(String metric) {
    }

    @Override public void updateConfig(TrafficConfig config) {
    }
}
