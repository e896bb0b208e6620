package com.ss.android.ugc.playerkit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics the player's views read.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * The screen width in pixels; 0 without a context.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics == null ? 0 : metrics.widthPixels;
    }

    /**
     * The screen height in pixels; 0 without a context.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics == null ? 0 : metrics.heightPixels;
    }
}
