package com.bytedance.awemeopen.servicesapi;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Looks up the host-side services (AoHostService, AoLogService, ...) the SDK runs on. They live in
 * the Bdp service registry, where the host's runtime provider and AwemeOpenIniter put them.
 */
public final class ServiceManager {

    /**
     * Lets Java callers written against the Kotlin-object form (ServiceManager.INSTANCE.getService)
     * reach the static lookup.
     */
    public static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static <T extends IBdpService> T getService(Class<T> clazz) {
        return BdpManager.getInst().getService(clazz);
    }
}
