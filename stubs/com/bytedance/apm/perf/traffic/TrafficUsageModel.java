// Stand-in for the closed APM (Slardar) SDK: bytes used by one request path.
package com.bytedance.apm.perf.traffic;

public class TrafficUsageModel {
    public final String path;
    public long bytes;

    public TrafficUsageModel(String path, long bytes) {
        this.path = path;
        this.bytes = bytes;
    }
}
