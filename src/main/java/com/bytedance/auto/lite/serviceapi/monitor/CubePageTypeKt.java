/*
 * Holds the page-type codes 1 and 2 that CubePageType accepts.
 */
package com.bytedance.auto.lite.serviceapi.monitor;

public final class CubePageTypeKt {
    // Activity 类型的页面监控
    public static final int CUBE_PAGE_TYPE_ACTIVITY = 1;
    // Fragment 类型的页面监控
    public static final int CUBE_PAGE_TYPE_FRAGMENT = 2;
}
