// Stand-in for the closed AppLog SDK: the options AppLog.init reads.
package com.bytedance.applog;

import com.bytedance.bdinstall.INetworkClient;

public class InitConfig {
    /** Supplies the extra "trait" text mixed into the device registration. */
    public interface AppTraitCallback {
        String get();
    }

    private final String aid;
    private final String channel;
    private String appName;
    private int uriConfig;
    private INetworkClient networkClient;
    private AppTraitCallback appTraitCallback;
    private boolean autoStart = true;
    private boolean handleLifeCycle = true;
    private boolean stopOnEnterBackgroundEnabled;
    private boolean flushOnEnterBackgroundEnabled;
    private boolean silenceInBackground;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() { return aid; }

    public String getChannel() { return channel; }

    public String getAppName() { return appName; }

    public InitConfig setAppName(String appName) { this.appName = appName; return this; }

    public int getUriConfig() { return uriConfig; }

    public InitConfig setUriConfig(int uriConfig) { this.uriConfig = uriConfig; return this; }

    public INetworkClient getNetworkClient() { return networkClient; }

    public InitConfig setNetworkClient(INetworkClient networkClient) { this.networkClient = networkClient; return this; }

    public AppTraitCallback getAppTraitCallback() { return appTraitCallback; }

    public InitConfig setAppTraitCallback(AppTraitCallback callback) { this.appTraitCallback = callback; return this; }

    public boolean autoStart() { return autoStart; }

    public InitConfig setAutoStart(boolean autoStart) { this.autoStart = autoStart; return this; }

    public boolean getHandleLifeCycle() { return handleLifeCycle; }

    public void setHandleLifeCycle(boolean handleLifeCycle) { this.handleLifeCycle = handleLifeCycle; }

    public boolean isStopOnEnterBackgroundEnabled() { return stopOnEnterBackgroundEnabled; }

    public void setStopOnEnterBackgroundEnabled(boolean enabled) { this.stopOnEnterBackgroundEnabled = enabled; }

    public boolean isFlushOnEnterBackgroundEnabled() { return flushOnEnterBackgroundEnabled; }

    public void setFlushOnEnterBackgroundEnabled(boolean enabled) { this.flushOnEnterBackgroundEnabled = enabled; }

    public boolean isSilenceInBackground() { return silenceInBackground; }

    public void setSilenceInBackground(boolean silence) { this.silenceInBackground = silence; }
}
