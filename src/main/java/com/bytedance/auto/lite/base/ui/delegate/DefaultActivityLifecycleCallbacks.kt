/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body. An instance
 * registered with an Application receives each activity event and does nothing with it.
 */
package com.bytedance.auto.lite.base.ui.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle

class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * No entries are written into outState, so nothing extra is saved for the activity.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
