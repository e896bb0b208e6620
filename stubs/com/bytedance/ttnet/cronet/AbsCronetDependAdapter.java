// Stand-in for the closed TTNet library: app identity and event sink handed to the Cronet kernel.
package com.bytedance.ttnet.cronet;

import java.util.ArrayList;

public abstract class AbsCronetDependAdapter {
    public String getVersionName() { return null; }

    public String getUpdateVersionCode() { return null; }

    public String getVersionCode() { return null; }

    public String getManifestVersionCode() { return null; }

    public String getStoreIdc() { return null; }

    public String getChannel() { return null; }

    public String getAppName() { return null; }

    public boolean loggerDebug() { return false; }

    public ArrayList<byte[]> getOpaqueData() { return null; }

    public String getRegion() { return null; }

    public String getCarrierRegion() { return null; }

    public String getSysRegion() { return null; }

    public String getDeviceId() { return null; }

    public String getUserId() { return null; }

    public String getAppId() { return null; }

    public void sendAppMonitorEvent(String json, String logType) {
    }
}
