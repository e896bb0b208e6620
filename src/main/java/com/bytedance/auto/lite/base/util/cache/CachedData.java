package com.bytedance.auto.lite.base.util.cache;

import b5.a_2;
import b5.c_2;

public class CachedData<T> {
    @a_2
    @c_2("time")
    public long time = 0;

    /**
     * This defaults to 0 when absent, which the loader treats as a version mismatch.
     */
    @a_2
    @c_2("version")
    public int version = 0;

    @a_2
    @c_2("data")
    public T data;
}
