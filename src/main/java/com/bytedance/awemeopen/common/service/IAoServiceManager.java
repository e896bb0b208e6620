package com.bytedance.awemeopen.common.service;

/**
 * Registry of the SDK's IAoService implementations, keyed by service interface.
 */
public interface IAoServiceManager {
    void clear();

    <T extends IAoService> T get(Class<T> serviceCls);

    <T extends IAoService> void register(Class<T> serviceCls, T impl);
}
