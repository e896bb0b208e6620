/*
 * Provides a single shared helper that looks up methods declared directly on a class and invokes
 * them reflectively. A lookup failure returns null instead of throwing, and invoking a null method
 * also returns null. getUnsafe chains both steps to call a static no-argument method named
 * getUnsafe on the given class.
 */
package com.bytedance.monitor.util.unsafe;

import java.lang.reflect.Method;

public class ReflectUtils {

    private static ReflectUtils sInstance;

    private ReflectUtils() {
    }

    /**
     * Lazily creates the one instance on first call, with no locking.
     */
    public static ReflectUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ReflectUtils();
        }
        return sInstance;
    }

    /**
     * Uses getDeclaredMethod, so only methods declared on clazz itself are found, not inherited
     * ones. Calling with no varargs passes an empty array rather than null, so the first branch is
     * taken. Returns null after printing the trace when no match exists.
     */
    public Method getMethod(Class<?> clazz, String method, Class<?>... parameterTypes) {
        Method invokeMethod = null;
        try {
            if (parameterTypes != null) {
                invokeMethod = clazz.getDeclaredMethod(method, parameterTypes);
            } else {
                invokeMethod = clazz.getDeclaredMethod(method);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return invokeMethod;
    }

    /**
     * Passes no parameter types and a null receiver, so the target must be static and take no
     * arguments; returns null when no such method is declared.
     */
    public Object getUnsafe(Class<?> clazz) {
        Method method = getMethod(clazz, "getUnsafe");
        return invokeStaticMethod(method);
    }

    /**
     * A null method short-circuits to null; any reflective failure is rethrown wrapped in a
     * RuntimeException.
     */
    public Object invokeMethod(Method method, Object instance, Object... args) {

        Object result = null;

        if (method != null) {
            try {
                result = method.invoke(instance, args);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return result;
    }

    public Object invokeStaticMethod(Method method, Object... args) {
        return invokeMethod(method, null, args);
    }

}
