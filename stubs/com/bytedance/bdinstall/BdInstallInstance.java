// Stand-in for the closed device-register (bdinstall) SDK: one register instance per app id. Registering is
// AppLog's job here (AppLog generates and keeps the ids), so the instance only holds its install service.
package com.bytedance.bdinstall;

import com.bytedance.bdinstall.util.InstanceHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BdInstallInstance {
    private static final Map<String, BdInstallInstance> INSTANCES = new ConcurrentHashMap<>();

    private final String appId;
    private final InstanceHolder<Object> service = new InstanceHolder<>();

    private BdInstallInstance(String appId) { this.appId = appId; }

    public static BdInstallInstance getInstance(String appId) {
        BdInstallInstance i = INSTANCES.get(appId);
        if (i == null) {
            BdInstallInstance created = new BdInstallInstance(appId);
            i = INSTANCES.putIfAbsent(appId, created);
            if (i == null) i = created;
        }
        return i;
    }

    public String getAppId() { return appId; }
}
