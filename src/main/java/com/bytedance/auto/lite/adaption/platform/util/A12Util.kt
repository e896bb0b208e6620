/*
 * Small activity helpers for status-bar icon contrast and multi-window detection.
 */
package com.bytedance.auto.lite.adaption.platform.util

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View

import com.bytedance.auto.lite.infra.core.log.CubeLogger

object A12Util {

    private const val TAG = "A12Util"

    fun updateLightStatusBarColor(activity: Activity?, isNightMode: Boolean) {
        activity ?: return
        CubeLogger.d(TAG, "updateLightStatusBarColor, isNightMode:$isNightMode")

        activity.window.decorView.apply {
            // Night mode clears the light-status-bar flag so icons draw light on a dark bar, and
            // day mode sets it for dark icons. Every other visibility flag is kept as it was.
            systemUiVisibility = if (isNightMode) {
                systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            } else {
                systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }

    @SuppressLint("NewApi")
    fun isInMultiWindowMode(activity: Activity): Boolean {
        // Multi-window mode exists from API 24 on, so earlier devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode
        }
        return false
    }
}
