// Stand-in for the closed SDK monitor library: one SDKMonitor per aid, with its config and report URLs.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> CONFIG_URLS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> REPORT_URLS = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static void setConfigUrl(String aid, List<String> urls) { if (aid != null && urls != null) CONFIG_URLS.put(aid, urls); }

    public static void setDefaultReportUrl(String aid, List<String> urls) { if (aid != null && urls != null) REPORT_URLS.put(aid, urls); }

    public static synchronized void initMonitor(Context context, String aid, JSONObject commonParams, SDKMonitor.IGetExtendParams params) {
        if (aid != null && !MONITORS.containsKey(aid)) MONITORS.put(aid, new SDKMonitor(aid, commonParams, params));
    }

    /** Null until initMonitor ran for the aid. */
    public static SDKMonitor getInstance(String aid) { return aid == null ? null : MONITORS.get(aid); }
}
