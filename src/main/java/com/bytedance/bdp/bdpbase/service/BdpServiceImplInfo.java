package com.bytedance.bdp.bdpbase.service;

/**
 * An implementation class registered for a service interface, with its priority. When two
 * providers offer an implementation of the same interface, the one with the higher priority is
 * kept. The service name is the implementation's class name; the registry caches one instance per
 * name.
 */
public class BdpServiceImplInfo {
    private final Class<?> service;
    private final int priority;

    public BdpServiceImplInfo(Class<?> service, int priority) {
        this.service = service;
        this.priority = priority;
    }

    public Class<?> getService() {
        return service;
    }

    public String getServiceName() {
        return service.getName();
    }

    public int getPriority() {
        return priority;
    }
}
