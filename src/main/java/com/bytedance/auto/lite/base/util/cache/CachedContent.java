/*
 * Gson-mapped wrapper for a cached list, holding its save time in milliseconds, a format version
 * that loaders require to be 1, and the items.
 */
package com.bytedance.auto.lite.base.util.cache;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CachedContent<T> {
    @Expose
    @SerializedName("time")
    public long time = 0;

    @Expose
    @SerializedName("version")
    public int version = 0;

    @Expose
    @SerializedName("contents")
    public List<T> contents;
}
