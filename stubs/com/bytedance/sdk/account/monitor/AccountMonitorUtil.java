// Stand-in for the closed passport account SDK: reports account events to the monitor the app installed.
package com.bytedance.sdk.account.monitor;

import com.bytedance.sdk.account.utils.IMonitor;

import org.json.JSONObject;

public final class AccountMonitorUtil {
    private static volatile IMonitor sMonitor;

    private AccountMonitorUtil() {
    }

    public static void setMonitor(IMonitor monitor) {
        sMonitor = monitor;
    }

    public static void platformAuthEvent(String platform, String action, int status, String errorCode, String errorMsg,
                                         boolean isCancel, JSONObject extra) {
        IMonitor monitor = sMonitor;
        if (monitor == null) return;
        JSONObject params = new JSONObject();
        try {
            params.put("platform", platform);
            params.put("action", action);
            params.put("status", status);
            params.put("error_code", errorCode);
            params.put("error_msg", errorMsg);
            params.put("is_cancel", isCancel ? 1 : 0);
            if (extra != null) params.put("extra", extra);
        } catch (Exception ignored) {
        }
        monitor.onEvent("passport_platform_auth", params);
    }
}
