package com.bytedance.bdp.bdpbase.service;

/**
 * Descriptor of a service interface: its class and a free-text description. The service name is
 * the interface's fully qualified class name, the key the registry uses.
 */
public class BdpServiceInfo {
    private final Class<? extends IBdpService> service;
    private String desc = "";

    public BdpServiceInfo(Class<? extends IBdpService> service) {
        this.service = service;
    }

    /**
     * Returns this descriptor, so it can be passed straight on.
     */
    public BdpServiceInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getServiceName() {
        return service.getName();
    }
}
