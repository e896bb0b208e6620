// Stand-in for the closed TTNet library: estimated round-trip time and throughput (-1: unknown).
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

public class NetworkQuality {
    public int httpRttMs = -1;
    public int transportRttMs = -1;
    public int downstreamThroughputKbps = -1;
}
