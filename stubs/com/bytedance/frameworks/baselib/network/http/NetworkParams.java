// Stand-in for the closed TTNet library: the process-wide hooks TTNetInit installs (common parameters, API
// result callbacks, monitoring) and the helpers the HTTP clients call with them.
package com.bytedance.frameworks.baselib.network.http;

import java.net.URI;
import java.util.Map;

public class NetworkParams {
    public interface ApiProcessHook<T extends BaseHttpRequestInfo> {
        void onTryInit();

        void handleApiOk(String url, long duration, T info);

        void handleApiError(String url, Throwable throwable, long duration, T info);

        void putCommonParams(Map<String, String> params, boolean isSharded);

        String addCommonParams(String url, boolean isSharded);

        Map<String, String> getCommonParamsByLevel(int level);

        String addRequestVertifyParams(String url, boolean isAddCommonParam, Object... extra);
    }

    public interface MonitorProcessHook<T extends BaseHttpRequestInfo> {
        void monitorApiOk(long time, long duration, String host, String path, T info);

        void monitorApiError(long time, long duration, String host, String path, T info, Throwable throwable);
    }

    public interface ConnectionQualitySamplerHook {
        boolean shouldSampling(String url);
    }

    private static volatile ApiProcessHook sApiProcessHook;
    private static volatile MonitorProcessHook sMonitorProcessHook;
    private static volatile ConnectionQualitySamplerHook sSamplerHook;

    public static void setApiProcessHook(ApiProcessHook hook) {
        sApiProcessHook = hook;
        if (hook != null) hook.onTryInit();
    }

    public static ApiProcessHook getApiProcessHook() { return sApiProcessHook; }

    public static void setMonitorProcessHook(MonitorProcessHook hook) { sMonitorProcessHook = hook; }

    public static MonitorProcessHook getMonitorProcessHook() { return sMonitorProcessHook; }

    public static void setConnectionQualitySamplerHook(ConnectionQualitySamplerHook hook) { sSamplerHook = hook; }

    public static ConnectionQualitySamplerHook getConnectionQualitySamplerHook() { return sSamplerHook; }

    /** Puts the common parameters into the map through the installed hook; no hook, no change. */
    public static void putCommonParams(Map<String, String> params, boolean isSharded) {
        ApiProcessHook hook = sApiProcessHook;
        if (hook != null && params != null) hook.putCommonParams(params, isSharded);
    }

    /** Adds the common parameters to the URL through the installed hook; no hook, the URL as it is. */
    public static String addCommonParams(String url, boolean isSharded) {
        ApiProcessHook hook = sApiProcessHook;
        if (hook == null || url == null) return url;
        String out = hook.addCommonParams(url, isSharded);
        return out == null ? url : out;
    }

    /** Reports one finished exchange to the API and monitor hooks; a failing hook is ignored. */
    @SuppressWarnings("unchecked")
    public static void monitorApiSample(long duration, long start, String url, String traceCode, BaseHttpRequestInfo info) {
        reportApi(duration, start, url, info, null);
    }

    @SuppressWarnings("unchecked")
    public static void reportApi(long duration, long start, String url, BaseHttpRequestInfo info, Throwable error) {
        String host = null, path = null;
        try {
            URI uri = URI.create(url);
            host = uri.getHost();
            path = uri.getPath();
        } catch (Exception ignored) {
        }
        try {
            ApiProcessHook api = sApiProcessHook;
            if (api != null) {
                if (error == null) api.handleApiOk(url, duration, info);
                else api.handleApiError(url, error, duration, info);
            }
            MonitorProcessHook monitor = sMonitorProcessHook;
            if (monitor != null) {
                if (error == null) monitor.monitorApiOk(start, duration, host, path, info);
                else monitor.monitorApiError(start, duration, host, path, info, error);
            }
        } catch (Throwable ignored) {
        }
    }
}
