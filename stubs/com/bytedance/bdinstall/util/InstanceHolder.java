// Stand-in for the closed device-register (bdinstall) SDK: a lazily set holder of one instance.
package com.bytedance.bdinstall.util;

public class InstanceHolder<T> {
    private volatile T mInstance;

    public T get() { return mInstance; }

    public void set(T instance) { mInstance = instance; }
}
