/*
 * Supplies app identity and logging to the Cronet layer. One shared instance is registered with
 * both the depend manager and the app-provider manager. Its getters read the version, channel,
 * name, debug flag and ids from CubeEnv and CubeAppLogger, while the region, store and opaque-data
 * getters return null. Monitor events arrive as JSON text and are parsed before they go to
 * CubeMonitor.
 */
package com.bytedance.auto.lite.network.util;

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger;
import com.bytedance.auto.lite.infra.core.env.CubeEnv;
import com.bytedance.auto.lite.infra.core.monitor.CubeMonitor;
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import java.util.ArrayList;

import org.chromium.CronetAppProviderManager;
import org.chromium.CronetDependManager;
import org.json.JSONException;
import org.json.JSONObject;

public class CronetDependAdapter extends AbsCronetDependAdapter {

    /**
     * inJect registers this same object with both managers, so both get identical answers.
     */
    public static CronetDependAdapter sInstance = new CronetDependAdapter();

    public static void inJect() {

        // TTNetManager.initTTNet calls this as its first step, before TTNet is initialised.
        CronetDependManager.inst().setAdapter(sInstance);
        CronetAppProviderManager.inst().setAdapter(sInstance);
    }

    @Override
    public String getVersionName() {
        return CubeEnv.getVersionName();
    }

    @Override
    public String getUpdateVersionCode() {
        // The update, plain and manifest version codes all report the same CubeEnv code as text,
        // so 123 becomes "123".
        return String.valueOf(CubeEnv.getVersionCode());
    }

    @Override
    public String getVersionCode() {
        return String.valueOf(CubeEnv.getVersionCode());
    }

    @Override
    public String getManifestVersionCode() {
        return String.valueOf(CubeEnv.getVersionCode());
    }

    @Override
    public String getStoreIdc() {
        return null;
    }

    @Override
    public String getChannel() {
        return CubeEnv.getChannel();
    }

    @Override
    public String getAppName() {
        return CubeEnv.getAppName();
    }

    @Override
    public boolean loggerDebug() {
        return CubeEnv.isDebug();
    }

    @Override
    public ArrayList<byte[]> getOpaqueData() {
        return null;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public String getCarrierRegion() {
        return null;
    }

    @Override
    public String getSysRegion() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return CubeAppLogger.deviceId();
    }

    @Override
    public String getUserId() {
        return CubeAppLogger.getUserId();
    }

    @Override
    public String getAppId() {
        // The numeric app id is turned into text here, while DefaultTTNetDepend returns it as an
        // int.
        return String.valueOf(CubeEnv.getAppId());
    }

    @Override
    public void sendAppMonitorEvent(String json, String logType) {
        // json must be a JSON object string, and logType is passed to CubeMonitor. Malformed
        // JSON drops the event silently.
        try {
            JSONObject jsonObject = new JSONObject(json);
            CubeMonitor.monitorCommonLog(logType, jsonObject);
        } catch (JSONException ignored) {
        }
    }
}
