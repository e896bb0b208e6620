// Stand-in for the closed SDK monitor library: one SDK's monitor; reports are kept in memory (the last 500) and
// flushing drops them, since no report server is reached.
package com.bytedance.framwork.core.sdkmonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKMonitor {
    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    private final String aid;
    private final JSONObject commonParams;
    private final IGetExtendParams extendParams;
    private final List<JSONObject> buffer = new ArrayList<>();

    SDKMonitor(String aid, JSONObject commonParams, IGetExtendParams extendParams) {
        this.aid = aid;
        this.commonParams = commonParams;
        this.extendParams = extendParams;
    }

    public String getAid() { return aid; }

    public List<JSONObject> getBuffered() {
        synchronized (buffer) {
            return new ArrayList<>(buffer);
        }
    }

    private void record(String kind, Object... kv) {
        JSONObject o = new JSONObject();
        try {
            o.put("kind", kind);
            for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        } catch (JSONException ignored) {
        }
        synchronized (buffer) {
            buffer.add(o);
            if (buffer.size() > 500) buffer.remove(0);
        }
    }

    public void flushBuffer() {
    }

    public void flushReport() {
        synchronized (buffer) {
            buffer.clear();
        }
    }

    public void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("api_error", "duration", duration, "send_time", sendTime, "url", url, "ip", ip, "trace", traceCode, "status", status, "extra", extra);
    }

    public void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("sla", "duration", duration, "send_time", sendTime, "url", url, "ip", ip, "trace", traceCode, "status", status, "extra", extra);
    }

    public void monitorCommonLog(String logType, JSONObject log) { record("common_log", "log_type", logType, "log", log); }

    public void monitorDuration(String event, JSONObject logExtra, JSONObject metricExtra) {
        record("duration", "event", event, "log", logExtra, "metric", metricExtra);
    }

    public void monitorEvent(String event, JSONObject logExtra, JSONObject metricExtra, JSONObject categoryExtra) {
        record("event", "event", event, "log", logExtra, "metric", metricExtra, "category", categoryExtra);
    }

    public void monitorStatusAndDuration(String service, int status, JSONObject categoryExtra, JSONObject logExtra) {
        record("status_duration", "service", service, "status", status, "category", categoryExtra, "log", logExtra);
    }

    public void monitorStatusRate(String service, int status, JSONObject categoryExtra) {
        record("status_rate", "service", service, "status", status, "category", categoryExtra);
    }
}
