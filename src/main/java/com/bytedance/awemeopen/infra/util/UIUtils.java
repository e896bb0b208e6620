package com.bytedance.awemeopen.infra.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen helpers.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static float dip2Px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * "width*height" of the screen in pixels, the form the "resolution" param takes.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
