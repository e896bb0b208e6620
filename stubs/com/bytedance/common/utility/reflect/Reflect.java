// Stand-in for the closed common utility library: calls a method by name through reflection.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflect {
    private final Object object;

    private Reflect(Object object) { this.object = object; }

    public static Reflect on(Object object) { return new Reflect(object); }

    public <T> T get() {
        @SuppressWarnings("unchecked") T t = (T) object;
        return t;
    }

    /** Calls the method (public or declared on the class or a superclass) and wraps its result. */
    public Reflect call(String name, Class<?>[] types, Object... args) throws ReflectiveOperationException {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return new Reflect(m.invoke(object, args));
            } catch (NoSuchMethodException ignored) {
            } catch (InvocationTargetException e) {
                throw e;
            }
        }
        throw new NoSuchMethodException(object.getClass().getName() + "." + name);
    }
}
