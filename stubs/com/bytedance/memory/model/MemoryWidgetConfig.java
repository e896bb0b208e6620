// Stand-in for the closed APM (Slardar) SDK: memory widget thresholds.
package com.bytedance.memory.model;

public final class MemoryWidgetConfig {
    public final float heapRatioThreshold;
    public final long checkIntervalMs;

    private MemoryWidgetConfig(Builder b) {
        heapRatioThreshold = b.ratio;
        checkIntervalMs = b.interval;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private float ratio = 0.9f;
        private long interval = 30_000;

        public Builder heapRatioThreshold(float r) { ratio = r; return this; }

        public Builder checkIntervalMs(long ms) { interval = ms; return this; }

        public MemoryWidgetConfig build() { return new MemoryWidgetConfig(this); }
    }
}
