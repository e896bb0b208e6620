/*
 * Callback that receives a new color mode, expected to be one of the IColorMode constants.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.color;

public interface IColorChangeListener {
    interface IColorMode {
        int WHITE_MODE = 0;
        int BLACK_MODE = 1;
    }

    void onColorModeChange(int colorMode);
}
