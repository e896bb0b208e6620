/*
 * Chooses whether an image resource goes to a view's source or background.
 */
package com.bytedance.auto.lite.base.ui.pressed;

public enum ImageResType {
    SRC,
    BACKGROUND;
}
