/*
 * Popup position codes, 0 and 1, and a dismiss delay of 5000.
 */
package com.bytedance.auto.lite.player.ui;

public final class ConstKt {
    public static final int POPUP_TOP = 0;

    public static final int POPUP_DOWN = 1;

    public static final long POPUP_DISMISS_DELAY = 5 * 1000L;
}
