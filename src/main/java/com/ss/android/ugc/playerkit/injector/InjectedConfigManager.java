package com.ss.android.ugc.playerkit.injector;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Configs injected by the host, keyed by their interface, for code that runs before the SDK was
 * initialised with its config.
 */
public final class InjectedConfigManager {
    private static final ConcurrentHashMap<Class<?>, Object> CONFIGS = new ConcurrentHashMap<>();

    private InjectedConfigManager() {
    }

    public static void inject(Class<?> configClass, Object config) {
        if (config == null) {
            CONFIGS.remove(configClass);
        } else {
            CONFIGS.put(configClass, config);
        }
    }

    /**
     * The config injected for the class, or null when none was.
     */
    public static Object getConfig(Class<?> configClass) {
        return configClass == null ? null : CONFIGS.get(configClass);
    }
}
