/*
 * Returns the status bar height in pixels. It reads the platform status_bar_height dimension,
 * falls back to 25dp, and caches the result in a static field after the first call.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.content.Context;
import android.content.res.Resources;

public class DevicesUtil {

  static final String TAG = "DevicesUtil";
  private static int sStatusBarHeight;

  private static int dpToPx(Resources res, int dp) {
    // Rounds to the nearest pixel, e.g. 25dp at density 2.0 gives 50.
    return Math.round(dp * res.getDisplayMetrics().density);
  }

  public static int getStatusBarHeight(final Context context) {
    // Only a non-positive cached value triggers a fresh lookup.
    if (sStatusBarHeight > 0) {
      return sStatusBarHeight;
    }
    int statusHeightValue = 0;
    Resources res = context.getResources();
    int status_bar_height = res.getIdentifier("status_bar_height",
            "dimen", "android");
    if (status_bar_height > 0) {
      statusHeightValue = context.getResources()
              .getDimensionPixelOffset(status_bar_height);
    }
    if (statusHeightValue == 0) {
      statusHeightValue = dpToPx(res, 25);
    }
    sStatusBarHeight = statusHeightValue;
    return statusHeightValue;
  }
}
