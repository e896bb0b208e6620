// Stand-in for the closed APM (Slardar) SDK: byte counters split by network and foreground state.
package com.bytedance.apm.perf.traffic.stat;

public interface ITrafficStatistics {
    void init();

    void onStatusChange(boolean isBackground);

    long getTotalBytes();

    long getFrontBytes();

    long getBackBytes();

    long getMobileBytes();

    long getMobileFrontBytes();

    long getMobileBackBytes();

    long getWifiBytes();

    long getWifiFrontBytes();

    long getWifiBackBytes();
}
