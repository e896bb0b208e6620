package com.bytedance.awemeopen.biz.carplay.base.view.pressed;

/**
 * 图片类型
 */
public enum ImageResType {
    /**
     * src图片
     */
    SRC,

    /**
     * 背景图片
     */
    BACKGROUND
}
