// Stand-in for the closed TTVideoEngine SDK's first-frame metrics.
package com.ss.ttvideoengine.metrics;

public interface IMediaMetrics {
    long popMetricLong(String key);
}
