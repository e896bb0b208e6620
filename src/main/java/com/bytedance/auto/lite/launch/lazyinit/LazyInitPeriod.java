/*
 * Names the points at which lazy initialization may fire, each with an int code read through
 * getValue.
 */
package com.bytedance.auto.lite.launch.lazyinit;

public enum LazyInitPeriod {

    NA(-1), // 不触发
    USER_AGREED(0); // 用户同意隐私政策

    private final int value;

    LazyInitPeriod(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
