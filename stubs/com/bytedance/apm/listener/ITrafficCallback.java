// Stand-in for the closed APM (Slardar) SDK: told the bytes a traffic metric measured.
package com.bytedance.apm.listener;

public interface ITrafficCallback {
    void onTrafficMetric(String metric, long bytes);
}
