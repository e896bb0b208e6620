/*
 * Entry point for multi-display support: init passes the application and the support-check flag on
 * to SwitchDisplayManager, and the constants tag launch intents with the feature that started them
 * and the launch time.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay

import android.app.Application

import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager

object MultiDisplayManager {
    @JvmStatic
    @JvmOverloads
    fun init(context: Application, ignoreSupportCheck: Boolean = false) {
        SwitchDisplayManager.init(context, ignoreSupportCheck)
    }

    const val KEY_START_ACTIVITY_FROM = "key.start.activity.from"
    const val KEY_START_ACTIVITY_TIME = "key.start.activity.time"
    const val FROM_VIDEO_PROJECTION = "VideoProjection"
    const val FROM_SWITCH_DISPLAY = "SwitchDisplay"
}
