package com.bytedance.auto.lite.base.util;

import com.bytedance.auto.lite.infra.core.log.CubeLogger;

import java.lang.reflect.Method;

/**
 * Reads system properties through the hidden android.os.SystemProperties class.
 */
public final class SystemPropertyReader {
    private static final String TAG = "SystemPropertyReader";

    private SystemPropertyReader() {}

    /**
     * Returns def when the property is unset or cannot be read.
     */
    public static String getProperty(String key, String def) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, def);
            return value instanceof String ? (String) value : def;
        } catch (Throwable t) {
            CubeLogger.e(TAG, "getProperty " + key + " failed", t);
            return def;
        }
    }
}
