/*
 * Limits an annotated int to the two page-type codes in CubePageTypeKt, so Android lint flags any
 * other value passed.
 */
package com.bytedance.auto.lite.serviceapi.monitor;

import static com.bytedance.auto.lite.serviceapi.monitor.CubePageTypeKt.CUBE_PAGE_TYPE_ACTIVITY;
import static com.bytedance.auto.lite.serviceapi.monitor.CubePageTypeKt.CUBE_PAGE_TYPE_FRAGMENT;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable by reflection, not only by lint.
 */
@Retention(RetentionPolicy.RUNTIME)
@IntDef({
        CUBE_PAGE_TYPE_ACTIVITY,
        CUBE_PAGE_TYPE_FRAGMENT,
})
public @interface CubePageType {
}
