/*
 * Acts as the process-wide entry point, forwarding service registration and lookup, app listing
 * and plugin provider merging to a single BdpServiceManager. The one instance lives in the nested
 * Holder class, so the JVM's class initialization builds it on the first getInst() call and makes
 * that creation thread-safe. It also keeps a debug flag and a BdpSDKInfo that is created on
 * demand.
 */
package com.bytedance.bdp.bdpbase.manager;

import com.bytedance.bdp.bdpbase.core.BdpSDKInfo;
import com.bytedance.bdp.bdpbase.core.IBdpApp;
import com.bytedance.bdp.bdpbase.service.BdpServiceInfo;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

public class BdpManager {
    public static BdpManager getInst() {
        return BdpManager.Holder.sInstance;
    }

    /**
     * False until setDebugMode(true) is called, and only isDebugMode reads it here.
     */
    private boolean debugMode = false;
    private BdpServiceManager bdpServiceManager;
    private BdpSDKInfo mSdkInfo;

    /**
     * Building the service manager runs the host provider merge right away, so that work happens
     * during the first getInst() call.
     */
    private BdpManager() {
        bdpServiceManager = new BdpServiceManager();
    }

    public void addPluginBdpRuntimeProvider(IBdpRuntimeProvider provider) {
        bdpServiceManager.addPluginBdpRuntimeProvider(provider);
    }

    public void addPluginBdpRuntimeProvider(String pluginName) {
        bdpServiceManager.addPluginBdpRuntimeProvider(pluginName);
    }

    /**
     * The body is empty, so calls have no effect.
     */
    public void checkHotfix() {
        //Ignore
    }

    public List<IBdpApp> getAllBdpApps() {
        return bdpServiceManager.getAllBdpApps();
    }

    public List<BdpServiceInfo> getAllBdpService() {
        return bdpServiceManager.getAllBdpService();
    }

    public BdpSnapshot getBdpSnapshot() {
        return bdpServiceManager.getBdpSnapshot();
    }

    public BdpSDKInfo getSDKInfo() {
        // Created on the first request and reused by every later call.
        if (mSdkInfo == null) {
            mSdkInfo = new BdpSDKInfo();
        }
        return mSdkInfo;
    }

    /**
     * Returns null when no implementation is registered, after first trying to merge any plugin
     * providers that are still pending.
     */
    public <T extends IBdpService> T getService(Class<T> clazz) {
        return bdpServiceManager.getService(clazz);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void mergePluginRuntimeProvider() {
        bdpServiceManager.mergePluginRuntimeProvider();
    }

    public <T extends IBdpService> void registerService(Class<T> clazz, T service) {
        bdpServiceManager.registerService(clazz, service);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    static class Holder {
        static final BdpManager sInstance = new BdpManager();
    }
}
