// Stand-in for the closed news service-manager SDK: a registry from service interface to implementation.
package com.bytedance.news.common.service.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> type, T impl) {
        if (type != null && impl != null) SERVICES.put(type, impl);
    }

    /** Null when nothing is registered for the type. */
    public static <T> T getService(Class<T> type) { return type == null ? null : type.cast(SERVICES.get(type)); }
}
