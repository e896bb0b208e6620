/*
 * Answers which display an activity is on and which display to move to, built around
 * CSD_DISPLAY_ID, which is read from AoScreenSuitableService on every access. Both
 * getTargetDisplayId overloads flip between that display and another: from it they pick the first
 * other valid display, and from anywhere else they pick it. The Intent overload also requires the
 * platform to allow the start there and returns null when nothing fits.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService

object DisplayUtils {

    @JvmStatic
    fun getDisplayCount(context: Context): Int {
        val dm = context.getSystemService(DisplayManager::class.java)
        return dm.displays.size
    }

    @JvmStatic
    fun getDisplayId(activity: Activity): Int {
        // Activity.display exists only from API 30; older versions read the window manager's
        // default display. No display yields -1.
        val display = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity.windowManager.defaultDisplay
        } else {
            activity.display
        }

        return display?.displayId ?: -1
    }

    @JvmStatic
    fun getTargetDisplayId(context: Context, displayId: Int): Int {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        // Example: with CSD id 2 and displays 0 and 2, input 2 returns 0 and input 0 returns 2;
        // with only display 2 present, input 2 returns 2.
        if (displayId == CSD_DISPLAY_ID) {
            for (display in displays) {
                val id = display.displayId
                if (display.isValid && id != displayId) {
                    return id
                }
            }
            return displayId
        } else {
            return CSD_DISPLAY_ID
        }
    }

    @JvmStatic
    fun getTargetDisplayId(activity: Activity, intent: Intent): Int? {
        val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        val displayId = getDisplayId(activity)
        if (displayId == CSD_DISPLAY_ID) {
            for (display in displays) {
                val id = display.displayId
                if (display.isValid && id != displayId && isActivityStartAllowedOnDisplay(
                        activity,
                        id,
                        intent
                    )
                ) {
                    return id
                }
            }
        } else {
            if (isActivityStartAllowedOnDisplay(activity, CSD_DISPLAY_ID, intent)) {
                return CSD_DISPLAY_ID
            }
        }
        return null
    }

    @JvmStatic
    fun isActivityStartAllowedOnDisplay(
        context: Context,
        displayId: Int,
        intent: Intent
    ): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // From API 29 the platform decides; API 26 to 28 treat any display as allowed, and older
        // versions allow none.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            manager.isActivityStartAllowedOnDisplay(context, displayId, intent)
        else Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    @JvmStatic
    fun isCsdDisplayId(activity: Activity): Boolean {
        return getDisplayId(activity) == CSD_DISPLAY_ID
    }

    @JvmStatic
    fun isDefaultDisplay(activity: Activity): Boolean {
        return getDisplayId(activity) == Display.DEFAULT_DISPLAY
    }

    @JvmStatic
    fun isSupportMultiDisplay(context: Context): Boolean {
        return getDisplayCount(context) > 1
    }

    val CSD_DISPLAY_ID: Int
        get() {
            // Falls back to 0 when the service lookup throws, which equals
            // Display.DEFAULT_DISPLAY, so isCsdDisplayId and isDefaultDisplay then agree.
            return try {
                val displayService =
                    CarplayEnv.getService(AoScreenSuitableService::class.java)
                displayService.csdDisplayId
            } catch (e: Exception) {
                0
            }

        }
}
