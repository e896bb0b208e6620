/*
 * Calls methods, reads and writes fields, and builds objects by reflection, by class name or by
 * instance. Call arguments go through getParameterTypes and getParameters, which unwrap JavaParam
 * so a value can be matched against a chosen declared type. Method lookup walks from the given
 * class up through its superclasses, matching on name plus compareClassLists, which accepts
 * assignable types and treats each wrapper and its primitive as equal. Each OrThrow method
 * propagates reflection failures, while the other variants log or print the exception and return
 * null.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {
    private static final String LOG_TAG = "ReflectUtil";
    /**
     * Maps each wrapper class and each primitive class to the primitive class, so
     * compareClassLists can compare Integer and int by their shared primitive; it is filled by the
     * static block at the end of the class.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_MAP = new HashMap();

    /**
     * Pairs a value with the class to match it against, for when the value's runtime class is not
     * the declared parameter type, such as a null value, a supertype parameter, or new
     * JavaParam<>(Integer.TYPE, 5) for a public constructor taking int.
     */
    public static class JavaParam<T> {
        public final Class<? extends T> clazz;
        public final T obj;

        public JavaParam(Class<? extends T> clazz, T obj) {
            this.clazz = clazz;
            this.obj = obj;
        }
    }

    /**
     * The search starts at the runtime class of instance, so private and inherited methods are
     * both reachable; a null instance throws NullPointerException at getClass.
     */
    public static <T> T callMethodOrThrow(Object instance, String name, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (T) getDeclaredMethod(instance.getClass(), name, getParameterTypes(args)).invoke(instance, getParameters(args));
    }

    /**
     * Every failure, including an unknown class name or an exception thrown inside the called
     * method, is logged and turned into null, so a null result can't be told apart from a method
     * that returned null.
     */
    public static <T> T callStaticMethod(String cl, String m, Object... args) {
        try {
            return callStaticMethodOrThrow(Class.forName(cl), m, args);
        } catch (Exception e) {
            Log.w(LOG_TAG, "Meet exception when call Method '" + m + "' in " + cl, e);
            return null;
        }
    }

    /**
     * Passes null as the receiver to invoke, so the found method has to be static; an instance
     * method makes invoke throw NullPointerException.
     */
    public static <T> T callStaticMethodOrThrow(Class<?> cl, String m, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (T) getDeclaredMethod(cl, m, getParameterTypes(args)).invoke(null, getParameters(args));
    }

    /**
     * one holds the method's declared types and two the argument types; null and empty lists count
     * as equal. Example: a declared int with an Integer argument fails isAssignableFrom, but both
     * map to int, so it matches. A declared long with an Integer argument maps to long versus int
     * and fails.
     */
    private static boolean compareClassLists(Class<?>[] one, Class<?>[] two) {
        boolean matches = true;
        if (one == null) {
            return two == null || two.length == 0;
        } else if (two == null) {
            if (one.length != 0) {
                matches = false;
            }
            return matches;
        } else if (one.length != two.length) {
            return false;
        } else {
            for (int i = 0; i < one.length; i++) {
                if (!one[i].isAssignableFrom(two[i])) {
                    // Boxed and primitive types are treated as matching
                    if (!PRIMITIVE_MAP.containsKey(one[i])) {
                        return false;
                    }
                    Class<?> cls = PRIMITIVE_MAP.get(one[i]);
                    if (!cls.equals(PRIMITIVE_MAP.get(two[i]))) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Returns the first match in array order, and getDeclaredMethods gives no fixed order, so when
     * two overloads both accept the arguments the one picked is not guaranteed.
     */
    private static Method findMethodByName(Method[] methods, String name, Class<?>[] paramsTypes) {
        if (name != null) {
            for (Method method : methods) {
                if (method.getName().equals(name) && compareClassLists(method.getParameterTypes(), paramsTypes)) {
                    return method;
                }
            }
            return null;
        }
        throw new NullPointerException("Method name must not be null.");
    }

    /**
     * setAccessible lets private methods be invoked; when no match is found, the search recurses
     * into the superclass until Object's superclass is null.
     */
    private static Method getDeclaredMethod(Class<?> cl, String name, Class<?>... param) throws NoSuchMethodException {
        Method method = findMethodByName(cl.getDeclaredMethods(), name, param);
        if (method != null) {
            method.setAccessible(true);
            return method;
        } else if (cl.getSuperclass() != null) {
            return getDeclaredMethod(cl.getSuperclass(), name, param);
        } else {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Missing or inaccessible fields print a stack trace and yield null, the same result as a
     * field that holds null.
     */
    public static <T> T getField(Object instance, String fieldName) {
        try {
            return getFieldOrThrow(instance, fieldName);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T getFieldOrThrow(Object instance, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = null;
        Class<?> cls = instance.getClass();
        // On a miss the search moves to the superclass; once it passes Object, cls becomes null
        // and the loop ends with NoSuchFieldException.
        while (field == null) {
            try {
                field = cls.getDeclaredField(name);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
            if (cls == null) {
                throw new NoSuchFieldException();
            }
        }
        field.setAccessible(true);
        return (T) field.get(instance);
    }

    /**
     * Returns null when there are no arguments, which compareClassLists treats like an empty list;
     * a null argument not wrapped in JavaParam gives a null type entry.
     */
    private static Class<?>[] getParameterTypes(Object[] objects) {
        Class<?>[] types = null;
        if (objects != null && objects.length > 0) {
            types = new Class[objects.length];
            for (int i = 0; i < objects.length; i++) {
                Object arg = objects[i];
                if (arg instanceof JavaParam) {
                    types[i] = ((JavaParam) arg).clazz;
                } else {
                    types[i] = arg == null ? null : arg.getClass();
                }
            }
        }
        return types;
    }

    private static Object[] getParameters(Object[] objects) {
        if (objects == null || objects.length <= 0) {
            return null;
        }
        Object[] values = new Object[objects.length];
        for (int i = 0; i < objects.length; i++) {
            Object arg = objects[i];
            if (arg instanceof JavaParam) {
                values[i] = ((JavaParam) arg).obj;
            } else {
                values[i] = arg;
            }
        }
        return values;
    }

    /**
     * Any failure is logged and null returned.
     */
    public static Object newInstance(String cl, Object... params) {
        try {
            return newInstanceOrThrow(cl, params);
        } catch (Exception e) {
            Log.w(LOG_TAG, "Meet exception when make instance as a " + cl, e);
            return null;
        }
    }

    public static <T> T newInstanceOrThrow(Class<?> cl, Object... parameters) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // getConstructor needs an exact match among public constructors, without the boxing
        // tolerance of method lookup, so an int parameter needs JavaParam with Integer.TYPE; null
        // types select the no-argument constructor.
        return (T) cl.getConstructor(getParameterTypes(parameters)).newInstance(getParameters(parameters));
    }

    public static Object newInstanceOrThrow(String cl, Object... parameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        return newInstanceOrThrow(Class.forName(cl), parameters);
    }

    /**
     * Finds the field with the same superclass walk as getFieldOrThrow; Field.set throws
     * IllegalArgumentException when data doesn't fit the field's type.
     */
    public static void setFieldOrThrow(Object instance, String fieldName, Object data) throws IllegalAccessException, NoSuchFieldException {
        Class<?> cls = instance.getClass();
        Field field = null;
        while (field == null) {
            try {
                field = cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
            if (cls == null) {
                throw new NoSuchFieldException();
            }
        }
        field.setAccessible(true);
        field.set(instance, data);
    }

    static {
        // Primitive classes are keys too, so a primitive on either side of compareClassLists still
        // finds its entry.
        Map<Class<?>, Class<?>> map = PRIMITIVE_MAP;
        map.put(Boolean.class, Boolean.TYPE);
        map.put(Byte.class, Byte.TYPE);
        map.put(Character.class, Character.TYPE);
        map.put(Short.class, Short.TYPE);
        map.put(Integer.class, Integer.TYPE);
        map.put(Float.class, Float.TYPE);
        map.put(Long.class, Long.TYPE);
        map.put(Double.class, Double.TYPE);
        map.put(Boolean.TYPE, Boolean.TYPE);
        map.put(Byte.TYPE, Byte.TYPE);
        map.put(Character.TYPE, Character.TYPE);
        map.put(Short.TYPE, Short.TYPE);
        map.put(Integer.TYPE, Integer.TYPE);
        map.put(Float.TYPE, Float.TYPE);
        map.put(Long.TYPE, Long.TYPE);
        map.put(Double.TYPE, Double.TYPE);
    }
}
