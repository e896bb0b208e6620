/*
 * Accumulates socket traffic readings from a native monitor into foreground and background totals.
 * Each reading is added to the bucket for the state last passed to onStatusChange, which reads
 * before switching so earlier bytes stay with the old state. Only getWifiBytes, and through it
 * getTotalBytes, refresh before returning; the other getters return stored totals or 0.
 */
package com.bytedance.apm.perf.traffic.stat;

import com.bytedance.monitor.collector.MonitorJni;
import com.bytedance.monitor.collector.PerfMonitorManager;
import com.bytedance.services.apm.api.EnsureManager;

public class SocketHookTrafficStatisticsImpl implements ITrafficStatistics {
    private long currentFront = 0;
    private long currentBack = 0;
    private boolean isBackground = false;

    /**
     * Skipped unless the native library is loaded; a failed read is reported under apm_traffic and
     * changes no total.
     */
    private void updateNetData() {
        if (PerfMonitorManager.isSoLoaded()) {
            try {
                long totalTraffic = MonitorJni.fetchTrafficStats(true);
                if (isBackground) {
                    currentBack += totalTraffic;
                } else {
                    currentFront += totalTraffic;
                }
            } catch (Exception e) {
                EnsureManager.ensureNotReachHere(e, "apm_traffic");
            }
        }
    }

    @Override
    public long getBackBytes() {
        return currentBack;
    }

    @Override
    public long getFrontBytes() {
        return currentFront;
    }

    @Override
    public long getMobileBackBytes() {
        return 0;
    }

    @Override
    public long getMobileBytes() {
        return 0;
    }

    @Override
    public long getMobileFrontBytes() {
        return 0;
    }

    @Override
    public long getTotalBytes() {
        // getMobileBytes is 0, so this is the refreshed front plus back sum.
        return getMobileBytes() + getWifiBytes();
    }

    @Override
    public long getWifiBackBytes() {
        return 0;
    }

    @Override
    public long getWifiBytes() {
        updateNetData();
        return currentBack + currentFront;
    }

    @Override
    public long getWifiFrontBytes() {
        return 0;
    }

    @Override
    public void init() {
        updateNetData();
    }

    @Override
    public void onStatusChange(boolean isBackground) {
        updateNetData();
        this.isBackground = isBackground;
    }

}
