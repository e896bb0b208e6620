/*
 * Applies a fixed window layout to each activity when it is created. First it sets padding from
 * integer resources on the decor view, then it asks the platform's system UI settings for full
 * screen. The other lifecycle hooks either defer to the interface defaults or do nothing.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Activity
import android.content.res.Configuration
import com.bytedance.auto.lite.adaption.R
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks
import com.bytedance.auto.lite.adaption.framework.PlatformLoader

class DefaultActivityCallbacks : IActivityCallbacks {

    override fun onActivityPreCreated(activity: Activity) {
        super.onActivityPreCreated(activity)
    }

    override fun onActivityCreated(activity: Activity) {
        // These are integer resources used directly as pixels, not dimensions, so screen density
        // does not scale them. setPadding takes them in left, top, right, bottom order.
        val padTop = activity.resources.getInteger(R.integer.activity_window_padding_top)
        val padBottom = activity.resources.getInteger(R.integer.activity_window_padding_bottom)
        val padLeft = activity.resources.getInteger(R.integer.activity_window_padding_left)
        val padRight = activity.resources.getInteger(R.integer.activity_window_padding_right)
        activity.window.decorView.setPadding(padLeft, padTop, padRight, padBottom)
        // Runs on every created activity, after the padding above has been applied.
        PlatformLoader.getPlatform().systemUiSettings.setWindowFullscreen(activity)
    }

    override fun onActivityDestroyed(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) { }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }
}
