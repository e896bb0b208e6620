package com.bytedance.awemeopen.infra.util;

import android.content.Context;

/**
 * dp to px by the context's display density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
