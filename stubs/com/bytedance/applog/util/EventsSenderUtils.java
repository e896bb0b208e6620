// Stand-in for the closed AppLog SDK: the per-app switch that mirrors events to a verification host.
package com.bytedance.applog.util;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventsSenderUtils {
    private static final Map<String, Boolean> ENABLED = new ConcurrentHashMap<>();
    private static final Map<String, String> HOSTS = new ConcurrentHashMap<>();

    public static void setEventsSenderEnable(String appId, boolean enable, Context context) { ENABLED.put(appId, enable); }

    public static boolean isEventsSenderEnable(String appId) { return Boolean.TRUE.equals(ENABLED.get(appId)); }

    public static void setEventVerifyHost(String appId, String host) { HOSTS.put(appId, host); }

    public static String getEventVerifyHost(String appId) { return HOSTS.get(appId); }
}
