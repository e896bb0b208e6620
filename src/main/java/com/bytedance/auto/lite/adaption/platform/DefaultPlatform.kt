/*
 * Wires the default adaptation parts together. boot stores the context and registers app lifecycle
 * tracking. setupComponent queues startup actions, and runComponent runs them in the order they
 * were added. The queued actions register media listeners, the external controller, the media key
 * handler, the driving-limit observers and voice init. Two of those actions read the stored
 * context, so boot must run before runComponent. The getters return instances held by the
 * platform, while createAudioFocus and createLimitDialog build a new object on each call.
 */
package com.bytedance.auto.lite.adaption.platform

import android.app.Application
import android.content.Context
import com.bytedance.auto.lite.adaption.common.ExternalController
import com.bytedance.auto.lite.adaption.common.IAccountAdapter
import com.bytedance.auto.lite.adaption.common.IActivityCallbacks
import com.bytedance.auto.lite.adaption.common.IAudioFocus
import com.bytedance.auto.lite.adaption.common.INetworkCheck
import com.bytedance.auto.lite.adaption.common.ISystemUiSettings
import com.bytedance.auto.lite.adaption.common.IVehicle
import com.bytedance.auto.lite.adaption.common.IWebViewHookHandler
import com.bytedance.auto.lite.adaption.common.LimitDialog
import com.bytedance.auto.lite.adaption.common.MediaKeyHandler
import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.Platform
import com.bytedance.auto.lite.adaption.framework.VoiceManager

/**
 * @description: 默认的平台适配实现
 */
class DefaultPlatform : Platform {

    /**
     * Set only in boot. Reading it before boot throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val vehicle: IVehicle by lazy {
        DefaultVehicle()
    }

    private val activityCallbacks: IActivityCallbacks = DefaultActivityCallbacks()

    private val systemUiSettings: ISystemUiSettings = DefaultSystemUiSettings()

    private val webHookHandler: IWebViewHookHandler = DefaultWebViewHookHandler()

    override fun getActivityCallbacks(): IActivityCallbacks = activityCallbacks

    override fun getSystemUiSettings(): ISystemUiSettings = systemUiSettings

    override fun getWebHookHandler(): IWebViewHookHandler = webHookHandler

    /**
     * Deferred startup actions. setupComponent only appends to this list, so calling it twice
     * queues every action twice.
     */
    private val componentList = ArrayList<() -> Unit>()

    override fun boot(cxt: Context) {
        context = cxt

        AppLifecycle.registerLifecycle(context)

    }

    override fun createAudioFocus(): IAudioFocus {
        return DefaultAudioFocus()
    }

    override fun createLimitDialog(): LimitDialog {
        return DefaultLimitDialog()
    }

    override fun getAccountAdapter(): IAccountAdapter {
        return super.getAccountAdapter()
    }

    override fun getDeviceInfo(): IVehicle {
        return vehicle
    }

    override fun getLimitMonitor(): DefaultLimitMonitor {
        return DefaultLimitMonitor
    }



    override fun getNetworkCheck(): INetworkCheck {
        return DefaultNetworkCheck
    }

    override fun runComponent() {
        // The list is never cleared, so each call repeats every registration.
        componentList.forEach { it() }
    }

    override fun setupComponent() {
        componentList.add {
            MediaManager.run {
                addAudioListener(DefaultAudioListener())
                addVideoListener(DefaultVideoListener())
            }
        }
        componentList.add {
            ExternalController.register(context)
        }

        componentList.add {
            MediaKeyHandler.register(null)
        }


        // The monitor's state is forwarded to MediaManager through an observeForever that is never
        // removed. The monitor is started when the app comes to the foreground and stopped when it
        // goes to the background.
        componentList.add {
            // 车控相关
            val limitMonitor = getLimitMonitor()
            limitMonitor.run {
                stateLiveData.observeForever {
                    MediaManager.onDrivingLimitUpdate(it)
                }
                observeSpeed()

            }
            AppLifecycle.foregroundEvent.observeForever {
                if (it) {
                    limitMonitor.start()
                } else {
                    limitMonitor.stop()
                }
            }
        }

        componentList.add {
            // The cast requires the context given to boot to be an Application; any other Context
            // throws ClassCastException here.
            VoiceManager.init(context as Application)
        }
    }
}
