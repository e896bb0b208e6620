/*
 * Holds the storage mode codes: 0 means single-process and 1 means multi-process.
 */
package com.bytedance.auto.lite.serviceapi.storage;

public final class CubeStorageModeKt {
    public static final int MODE_SINGLE_PROCESS = 0;
    public static final int MODE_MULTI_PROCESS = 1;
}
