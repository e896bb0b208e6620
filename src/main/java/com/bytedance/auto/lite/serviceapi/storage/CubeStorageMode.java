/*
 * Limits an annotated int to the single- or multi-process storage codes in CubeStorageModeKt, so
 * lint flags other ints.
 */
package com.bytedance.auto.lite.serviceapi.storage;

import static com.bytedance.auto.lite.serviceapi.storage.CubeStorageModeKt.MODE_MULTI_PROCESS;
import static com.bytedance.auto.lite.serviceapi.storage.CubeStorageModeKt.MODE_SINGLE_PROCESS;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike CubePageType, Retention follows IntDef here, but the effect is the same.
 */
@IntDef({
        MODE_SINGLE_PROCESS,
        MODE_MULTI_PROCESS
})
@Retention(RetentionPolicy.RUNTIME)
public @interface CubeStorageMode {}
