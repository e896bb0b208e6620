/*
 * Lists the three positions a dragged view can rest at.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container;

/**
 * 拖拽停止态的类型
 */
public enum ViewDragIdleType {
    LEFT,
    RIGHT,
    CENTER;
}
