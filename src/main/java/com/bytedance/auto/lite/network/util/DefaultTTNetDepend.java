/*
 * Answers TTNet's configuration and storage queries for the app. It holds the context given by
 * TTNetManager, returns fixed host suffixes, config servers and service domains, and sends monitor
 * logs to CubeMonitor. Integer and string reads and map saves all go through
 * MultiProcessSharedProvider with the context passed to each call. Many optional callbacks are
 * empty or return null, 0 or true.
 */
package com.bytedance.auto.lite.network.util;

import android.content.Context;

import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.monitor.CubeMonitor;
import com.bytedance.ttnet.ITTNetDepend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DefaultTTNetDepend implements ITTNetDepend {

    /**
     * Set once in the constructor; TTNetManager passes the application context, so no Activity is
     * held.
     */
    private final Context mContext;

    public DefaultTTNetDepend(Context context){
        mContext = context;
    }

    @Override
    public int checkHttpRequestException(Throwable t, String[] remoteIp) {
        return 0;
    }

    /**
     * 返回null。
     */
    @Override
    public String executeGet(int maxLength, String url) {
        return null;
    }


    /**
     * 返回null。
     */
    @Override
    public String getApiIHostPrefix() {
        return null;
    }

    /**
     * 获取 appId。
     */
    @Override
    public int getAppId() {
        return CubeEnv.getAppId();
    }

    @Override
    public String getCdnHostSuffix() {
        return ".img.example";
    }

    @Override
    public String[] getConfigServers() {
        // A new array is built on every call, so a caller that changes the result does not affect
        // later calls.
        return new String[]{"config-a.service.example", "config-b.service.example", "config-c.service.example"};
    }

    /**
     * 获取 context。
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 返回null。
     */
    @Override
    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    /**
     * 返回null。
     */
    @Override
    public Map<String, String> getHostReverseMap() {
        return null;
    }

    @Override
    public String getHostSuffix() {
        return ".service.example";
    }


    /**
     * 直接 getMultiprocessShared(context).getInt(key, defValue);
     */
    @Override
    public int getProviderInt(Context context, String key, int defValue) {
        // The store is looked up from the context argument, not from mContext.
        return MultiProcessSharedProvider.getMultiprocessShared(context).getInt(key, defValue);
    }

    /**
     * 直接 getMultiprocessShared(context).getString(key, defValue);
     */
    @Override
    public String getProviderString(Context context, String key, String defValue) {
        return MultiProcessSharedProvider.getMultiprocessShared(context).getString(key, defValue);
    }

    /**
     * 返回null。
     */
    @Override
    public String getShareCookieMainDomain() {
        return null;
    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        // A new map with three keys, httpdns, netlog and boe, is built on every call.
        Map<String, String> map = new HashMap<>();
        map.put("httpdns", "dns.example");
        map.put("netlog", "crash.service.example");
        map.put("boe", ".gateway.example");
        return map;
    }

    /**
     * 返回 true。
     */
    @Override
    public boolean isCronetPluginInstalled() {
        return true;
    }

    /**
     * 返回 true。
     */
    @Override
    public boolean isPrivateApiAccessEnabled() {
        return true;
    }

    @Override
    public void mobOnEvent(Context context, String eventName, String label, JSONObject jsonObject) {

    }

    /**
     * 通过 CubeMonitor.monitorCommonLog 上报日志。
     */
    @Override
    public void monitorLogSend(String logType, JSONObject jsonObject) {
        CubeMonitor.monitorCommonLog(logType, jsonObject);
    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject jsonObject) {

    }

    @Override
    public void onColdStartFinish() {

    }

    @Override
    public void onNetConfigUpdate(JSONObject jsonObject, boolean localData) {

    }

    @Override
    public void onShareCookieConfigUpdated(String config) {

    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {
        MultiProcessSharedProvider.Editor editor;
        // Any failure, from the provider or from a cast, is swallowed, and commit is then skipped.
        try {
            // An editor is taken even for a null map, but commit runs only inside the null check,
            // so a null map writes nothing.
            editor =MultiProcessSharedProvider.edit(context);
            if (map != null) {
                for (Map.Entry entry : map.entrySet()) {
                    Object value = entry.getValue();
                    // Each value is stored by its runtime type, and other types are skipped.
                    // Example: {a=1, b=2.5d, c="x"} stores a as an int and c as a string, and
                    // drops the Double b.
                    if (value instanceof Integer) {
                        editor.putInt((String) entry.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong((String) entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat((String) entry.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean((String) entry.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString((String) entry.getKey(), (String) value);
                    }
                }
                // One commit after the loop writes all entries that were put.
                editor.commit();
            }
        } catch (Throwable ignored) {
        }
    }
}
