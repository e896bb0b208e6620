/*
 * Applies per-activity window setup and reports screen changes for this platform variant. When an
 * activity is created, it pads the decor view from integer resources, asks the loaded platform's
 * system UI settings to make the window fullscreen, and sets the status bar icon style from the
 * app's night mode. On resume and on configuration change, it passes whether the activity is on
 * the master display to A12DisplayManager. The display state is therefore refreshed each time an
 * activity comes to the front or its configuration changes.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.adaption.platform.util.A12DisplayManager
import com.bytedance.auto.lite.adaption.platform.util.A12Util
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.variants.R

class A12ActivityCallbacks : IActivityCallbacks {
    companion object {
        private const val TAG = "A12ActivityCallbacks"
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        CubeLogger.d(TAG, "onActivityCreated: $activity")

        // The four integers are applied unchanged as pixel padding, so the values in the resources
        // are pixels, not dp.
        val resources: Resources = activity.resources
        val paddingTop = resources.getInteger(R.integer.activity_window_padding_top)
        val paddingBottom = resources.getInteger(R.integer.activity_window_padding_bottom)
        val paddingLeft = resources.getInteger(R.integer.activity_window_padding_left)
        val paddingRight = resources.getInteger(R.integer.activity_window_padding_right)
        val decorView = activity.window.decorView
        decorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // The platform is reached through PlatformLoader, so whichever platform is loaded decides
        // how fullscreen is set; padding is applied first and fullscreen after it.
        val systemUiSetting = PlatformLoader.platform.systemUiSettings
        systemUiSetting.setWindowFullscreen(activity)
        val isDarkMode = UiManager.isAppNightMode(activity)
        A12Util.updateLightStatusBarColor(activity, isDarkMode)
    }

    override fun onActivityPreCreated(activity: Activity) {
        super.onActivityPreCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        CubeLogger.d(TAG, "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        CubeLogger.d(TAG, "onActivityResumed: $activity")
        // This runs on every resume, so returning from another activity also refreshes the display
        // state.
        A12DisplayManager.notifyScreenChanged(A12DisplayManager.isMaster(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        CubeLogger.d(TAG, "onActivityPaused: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        CubeLogger.d(TAG, "onActivityStopped: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        CubeLogger.d(TAG, "onActivityDestroyed: $activity")
    }


    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        CubeLogger.d(TAG, "onConfigurationChanged: $activity")
        A12DisplayManager.notifyScreenChanged(A12DisplayManager.isMaster(activity))
    }
}
