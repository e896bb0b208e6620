package com.bytedance.auto.lite.base.util.cache;

import b5.a_2;
import b5.c_2;

import java.util.List;

public class CachedContent<T> {
    /**
     * This stays 0 if the JSON has no time.
     */
    @a_2
    @c_2("time")
    public long time = 0;

    /**
     * This stays 0 when the JSON lacks it, so the loader rejects the file.
     */
    @a_2
    @c_2("version")
    public int version = 0;

    @a_2
    @c_2("contents")
    public List<T> contents;
}
