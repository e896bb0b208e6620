package com.bytedance.bdp.bdpbase.manager;

import java.util.List;
import java.util.Map;

/**
 * A copy of the registry's state at one moment: app class names, described service names, the
 * implementation chosen for each interface, and whether every plugin provider has been merged.
 */
public class BdpSnapshot {
    public static class ServiceImpl {
        private final String serviceName;
        private final int priority;

        public ServiceImpl(String serviceName, int priority) {
            this.serviceName = serviceName;
            this.priority = priority;
        }
    }

    private final List<String> bdpApps;
    private final List<String> bdpServices;
    private final Map<String, ServiceImpl> serviceImpls;
    private final boolean allPluginMerged;

    public BdpSnapshot(List<String> bdpApps, List<String> bdpServices, Map<String, ServiceImpl> serviceImpls,
                       boolean allPluginMerged) {
        this.bdpApps = bdpApps;
        this.bdpServices = bdpServices;
        this.serviceImpls = serviceImpls;
        this.allPluginMerged = allPluginMerged;
    }
}
