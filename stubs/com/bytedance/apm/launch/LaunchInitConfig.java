// Stand-in for the closed APM (Slardar) SDK: what the launch monitor collects.
package com.bytedance.apm.launch;

public final class LaunchInitConfig {
    public final boolean collectNetData;
    public final boolean collectPerfData;
    public final boolean collectDeviceInfo;
    public final long maxCollectTimeMs;

    private LaunchInitConfig(Builder b) {
        collectNetData = b.net;
        collectPerfData = b.perf;
        collectDeviceInfo = b.device;
        maxCollectTimeMs = b.maxMs;
    }

    public static final class Builder {
        private boolean net, perf, device;
        private long maxMs = 10_000;

        public Builder collectNetData() { net = true; return this; }

        public Builder collectPerfData() { perf = true; return this; }

        public Builder collectDeviceInfo() { device = true; return this; }

        public Builder setMaxCollectTimeMs(long ms) { maxMs = ms; return this; }

        public LaunchInitConfig build() { return new LaunchInitConfig(this); }
    }
}
