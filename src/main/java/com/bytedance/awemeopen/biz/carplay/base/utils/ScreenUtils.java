/*
 * Reports the default display's size in pixels and whether the current configuration is portrait,
 * falling back to the resource display metrics when the WindowManager is missing or reports a zero
 * dimension.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return getScreenSize(context).getHeight();
    }

    /**
     * Width and height come from the WindowManager when available; a zero width or height from it
     * is treated as unknown.
     */
    public static Size getScreenSize(Context context) {
        int height;
        int width;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            width = point.x;
            height = point.y;
        } else {
            height = 0;
            width = 0;
        }
        // If either dimension is zero, both are replaced from DisplayMetrics, so the result never
        // mixes the two sources.
        if (width == 0 || height == 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        return new Size(width, height);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).getWidth();
    }

    /**
     * Square or undefined orientation also gives false, since only ORIENTATION_PORTRAIT counts.
     */
    public static boolean isVerticalScreen(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
