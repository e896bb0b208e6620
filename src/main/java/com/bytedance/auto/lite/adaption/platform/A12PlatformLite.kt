/*
 * Wires this platform's services into the shared framework. boot stores the context, styles toasts
 * and registers the app lifecycle, and the getters hand out fixed implementations. Component setup
 * is split into two steps: setupComponent only queues four initializers, and runComponent runs
 * them in the order they were queued. boot must run before runComponent, because each initializer
 * reads the lateinit context.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Application
import android.content.Context
import com.bytedance.auto.lite.adaption.common.ExternalController
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks
import com.bytedance.auto.lite.adaption.common.IAudioFocus
import com.bytedance.auto.lite.adaption.common.INetworkCheck
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.common.IVehicle
import com.bytedance.auto.lite.adaption.common.LimitDialog
import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.Platform
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.adaption.platform.limit.A12LimitDialog
import com.bytedance.auto.lite.adaption.platform.limit.A12LimitMonitor
import com.bytedance.auto.lite.adaption.platform.mediaplay.A12AudioPlaybackListener
import com.bytedance.auto.lite.adaption.platform.mediaplay.A12VideoPlaybackListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.variants.R

open class A12PlatformLite : Platform {
    private lateinit var context: Context
    /**
     * Created once per platform instance, so every caller of the getters below shares the same
     * callbacks and settings objects.
     */
    private val activityCallbacks: IActivityCallbacks = A12ActivityCallbacks()
    private val systemUiSettings: ISystemUiSettings = A12SystemUiSettings()

    /**
     * Holds the initializers queued by setupComponent and executed by runComponent; each call to
     * setupComponent appends another set of four.
     */
    private val componentList = arrayListOf<() -> Unit>()

    override fun boot(cxt: Context) {
        context = cxt

        ToastUtils.setRestoreToastShowDensity(true)
        ToastUtils.setCustomToastBg(R.drawable.a12_toast_bg)
        ToastUtils.setCustomToastTextColor(R.color.color_a12_toast_text)

        AppLifecycle.registerLifecycle(cxt)
    }

    override fun createAudioFocus(): IAudioFocus = DefaultAudioFocus()

    override fun getActivityCallbacks(): IActivityCallbacks = activityCallbacks

    override fun getDeviceInfo(): IVehicle = A12Vehicle.INSTANCE

    override fun getLimitMonitor(): A12LimitMonitor = A12LimitMonitor

    override fun getSystemUiSettings(): ISystemUiSettings = systemUiSettings

    override fun createLimitDialog(): LimitDialog = A12LimitDialog()

    override fun getNetworkCheck(): INetworkCheck = A12NetworkCheck

    override fun setupComponent() {
        componentList.add {
            val limitMonitor = getLimitMonitor()
            limitMonitor.init(context)
            // The observer is never removed, so MediaManager receives every driving-limit state
            // change for as long as the LiveData lives.
            limitMonitor.stateLiveData.observeForever {
                MediaManager.onDrivingLimitUpdate(it)
            }
        }

        componentList.add {
            MediaManager.addAudioListener(A12AudioPlaybackListener(context))
            MediaManager.addVideoListener(A12VideoPlaybackListener(context))
        }

        componentList.add {
            ExternalController.register(context)
        }

        componentList.add {
            // The cast requires boot to have received an Application context; any other Context
            // type throws ClassCastException here.
            VoiceManager.init(context as Application)
        }
    }

    override fun runComponent() {
        // Initializers run in the order queued; if one throws, the rest are skipped.
        for (componentInit in componentList) {
            componentInit.invoke()
        }
    }

    companion object {
        private const val TAG = "A12PlatformLite"
    }
}
