// Stand-in for the closed APM (Slardar) SDK: traffic collection thresholds.
package com.bytedance.apm.perf.traffic.conf;

public class TrafficConfig {
    public long exceptionThresholdBytes = 200L * 1024 * 1024;
    public long intervalMs = 60_000;
}
