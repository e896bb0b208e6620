package com.bytedance.auto.lite.style.widget;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface OnOptionClickCallback {

    /**
     * @param option 点击的Option
     * @return 是否可以选中
     */
    boolean onClick(Option option);
}
