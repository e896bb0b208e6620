// Stand-in for the closed metasec security SDK: one app's manager; it keeps the device, install and session ids
// it is given (no request signing is done).
package com.bytedance.mobsec.metasec.ml;

public final class MSManager {
    private final MSConfig config;
    private volatile String deviceId;
    private volatile String installId;
    private volatile String sessionId;

    MSManager(MSConfig config) { this.config = config; }

    public MSConfig getConfig() { return config; }

    public void setDeviceID(String id) { deviceId = id; }

    public String getDeviceID() { return deviceId; }

    public void setInstallID(String id) { installId = id; }

    public String getInstallID() { return installId; }

    public void setSessionID(String id) { sessionId = id; }

    public String getSessionID() { return sessionId; }
}
