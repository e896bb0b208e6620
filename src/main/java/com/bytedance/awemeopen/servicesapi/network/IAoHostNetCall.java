package com.bytedance.awemeopen.servicesapi.network;

/**
 * One request made through the host's network library.
 */
public interface IAoHostNetCall {
    AoHostRequest getRequest();

    AoHostResponse execute();

    void cancel();

    AoNetworkMetric collectMetric();
}
