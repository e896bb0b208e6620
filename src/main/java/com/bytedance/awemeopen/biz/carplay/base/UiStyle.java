/*
 * Display modes: normal, small window, and small window card.
 */
package com.bytedance.awemeopen.biz.carplay.base;

public enum UiStyle {

    NORMAL, SMALL_WINDOW, SMALL_WINDOW_CARD

}
