/*
 * Gson-mapped wrapper for one cached value, with its save time in milliseconds and a format
 * version that loaders require to be 1.
 */
package com.bytedance.auto.lite.base.util.cache;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CachedData<T> {
    @Expose
    @SerializedName("time")
    public long time = 0;

    @Expose
    @SerializedName("version")
    public int version = 0;

    @Expose
    @SerializedName("data")
    public T data;
}
