/*
 * Tracks whether the app is in the foreground, keeps a list of live activities and forwards
 * activity lifecycle events to the platform's IActivityCallbacks. registerLifecycle must be called
 * once with the Application. It observes the process lifecycle to set the foreground LiveData, and
 * it installs ActivityLifecycle, which adds each activity to activityList on create and removes it
 * on destroy. The callbacks object is fetched lazily from PlatformLoader on first use; if it is
 * null, every forwarded event is dropped.
 */
package com.bytedance.auto.lite.adaption.framework

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks

object AppLifecycle {

    /**
     * Mutable source kept internal, so code outside the module can only read foregroundEvent. Its
     * value stays null until the first process ON_START.
     */
    internal val foregroundLiveData = MutableLiveData<Boolean>()
    val foregroundEvent: LiveData<Boolean> = foregroundLiveData

    private val activityList = ArrayList<Activity>()
    private val activityCallbacks: IActivityCallbacks? by lazy { PlatformLoader.platform.activityCallbacks }

    /**
     * Only asks each tracked activity to finish and does not clear the list; entries leave it
     * later through onActivityDestroyed.
     */
    fun finishAllActivity() {
        activityList.forEach {
            it.finish()
        }
    }

    /**
     * Before the first ON_START the value is null, so this returns false rather than failing.
     */
    fun isForeground(): Boolean = foregroundEvent.value == true

    // Below Android Q the framework has no pre-created callback, so callers forward it manually
    fun onActivityPreCreated(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            activityCallbacks?.onActivityPreCreated(activity)
        }
    }

    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
	    activityCallbacks?.onConfigurationChanged(activity, newConfig)
    }

    /**
     * The cast throws ClassCastException unless context is an Application. Calling this twice adds
     * a second observer and a second ActivityLifecycle, so each activity would be listed twice.
     */
    fun registerLifecycle(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onAppForeground() {
                foregroundLiveData.value = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onAppBackground() {
                foregroundLiveData.value = false
            }
        })
        (context as Application).registerActivityLifecycleCallbacks(ActivityLifecycle())
    }

    class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            activityCallbacks?.onActivityPaused(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            activityCallbacks?.onActivityStarted(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityList.remove(activity)
            activityCallbacks?.onActivityDestroyed(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
            activityCallbacks?.onActivityStopped(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityList.add(activity)
            activityCallbacks?.onActivityCreated(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activityCallbacks?.onActivityResumed(activity)
        }

        /**
         * On Q and later the framework calls this itself, which is why the manual
         * onActivityPreCreated above forwards only on older versions.
         */
        @TargetApi(Build.VERSION_CODES.Q)
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCallbacks?.onActivityPreCreated(activity)
        }
    }
}
