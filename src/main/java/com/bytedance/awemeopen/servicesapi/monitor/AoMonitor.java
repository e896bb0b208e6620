/*
 * monitorApiError and monitorSLA share one signature for request outcomes: ids, log type, status,
 * url, integer code and extra json. The status methods take an integer status with category and
 * log json. monitorDuration and monitorEvent take separate log and metric json. The two flush
 * methods let callers push pending data.
 */
package com.bytedance.awemeopen.servicesapi.monitor;

import org.json.JSONObject;

/**
 * One monitor instance, created by AoMonitorService for an app id.
 */
public interface AoMonitor {
    void flushBuffer();

    void flushReport();

    void monitorApiError(Long aid, Long sid, String log_type, String status, String url, int code, JSONObject extra_info);

    void monitorCommonLog(String category, JSONObject logJson);

    void monitorDuration(String event, JSONObject logExtra, JSONObject metricExtra);

    void monitorEvent(String eventName, JSONObject logExtra, JSONObject metricExtra, JSONObject categoryExtra);

    void monitorSLA(Long aid, Long sid, String log_type, String status, String url, int code, JSONObject extra_info);

    void monitorStatusAndDuration(String serviceName, int status, JSONObject categoryExtra, JSONObject logExtra);

    void monitorStatusRate(String serviceName, int status, JSONObject categoryExtra);
}
