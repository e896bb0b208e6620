package com.bytedance.awemeopen.biz.carplay.base.view;

/**
 * 屏幕尺寸适配接口
 */
public interface IScreenSizeView {
    /**
     * 设置使用的屏幕高度
     */
    void setUseScreenHeight(int v);
}
