package com.bytedance.awemeopen.biz.carplay.base.view.pressed;

/**
 * Picks which view states a drawable setting covers: normal, pressed, selected or all of them.
 */
public enum DrawableState {

    /**
     * 普通的状态
     */
    NORMAL,

    /**
     * 按下的状态
     */
    PRESSED,

    /**
     * 选中的时候
     */
    SELECTED,

    /**
     * 要处理所有状态
     */
    ALL,

}
