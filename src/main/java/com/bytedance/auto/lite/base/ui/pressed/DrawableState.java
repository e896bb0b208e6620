/*
 * Enumerates drawable states, with a separate ALL value beside the three specific ones.
 */
package com.bytedance.auto.lite.base.ui.pressed;

public enum DrawableState {
    NORMAL,
    PRESSED,
    SELECTED,
    ALL
}
