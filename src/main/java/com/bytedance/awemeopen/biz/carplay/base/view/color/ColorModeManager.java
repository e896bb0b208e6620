/*
 * Holds one app-wide color mode in a singleton; the static helpers compare either the stored mode
 * or a given value against the IColorMode constants. The default is BLACK_MODE, so isDarkMode() is
 * true until setColorMode changes it.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.color;

import com.bytedance.awemeopen.biz.carplay.base.view.color.IColorChangeListener.IColorMode;

/**
 * 模式管理类
 */
public class ColorModeManager {
    private int colorMode = IColorMode.BLACK_MODE;

    /**
     * The JVM loads this holder class, and so builds the instance, only on the first getInstance
     * call.
     */
    static class ColorModeManagerHolder {
        static ColorModeManager mInstance = new ColorModeManager();
    }

    public static ColorModeManager getInstance() {
        return ColorModeManagerHolder.mInstance;
    }

    public static boolean isDarkMode() {
        return getInstance().colorMode == IColorMode.BLACK_MODE;
    }

    public static boolean isDarkMode(int mode) {
        return mode == IColorMode.BLACK_MODE;
    }

    /**
     * A value other than WHITE_MODE or BLACK_MODE makes both isDarkMode and isLightMode false.
     */
    public static boolean isLightMode() {
        return getInstance().colorMode == IColorMode.WHITE_MODE;
    }

    private ColorModeManager() {}

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }
}
