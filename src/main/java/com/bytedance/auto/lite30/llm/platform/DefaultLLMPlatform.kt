/*
 * Supplies the platform services for this app. Activity callbacks, system UI, web hooks, limit
 * monitoring and network checks come from fixed default instances. Each call creates new
 * audio-focus and limit-dialog objects, and vehicle info is created lazily. boot stores the
 * context and registers the app lifecycle. setupComponent queues start-up actions without running
 * them, and runComponent later runs them in queue order. boot must run before runComponent,
 * because the queued actions read the lateinit context.
 */
package com.bytedance.auto.lite30.llm.platform

import android.app.Application
import android.content.Context
import com.bytedance.auto.lite.adaption.common.ExternalController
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
import com.bytedance.auto.lite.adaption.platform.DefaultActivityCallbacks
import com.bytedance.auto.lite.adaption.platform.DefaultAudioFocus
import com.bytedance.auto.lite.adaption.platform.DefaultAudioListener
import com.bytedance.auto.lite.adaption.platform.DefaultLimitDialog
import com.bytedance.auto.lite.adaption.platform.DefaultLimitMonitor
import com.bytedance.auto.lite.adaption.platform.DefaultNetworkCheck
import com.bytedance.auto.lite.adaption.platform.DefaultSystemUiSettings
import com.bytedance.auto.lite.adaption.platform.DefaultVideoListener
import com.bytedance.auto.lite.adaption.platform.DefaultWebViewHookHandler
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite30.llm.common.retraction.DefaultLLMPageRetractionLayoutOperator

class DefaultLLMPlatform : Platform {
    private lateinit var context: Context
    /**
     * Created on the first getDeviceInfo call and reused after that, so its cached uuid lives as
     * long as this platform.
     */
    private val vehicle: IVehicle by lazy { DefaultLLMVehicle() }

    private val activityCallbacks: IActivityCallbacks = DefaultActivityCallbacks()

    override fun getActivityCallbacks(): IActivityCallbacks = activityCallbacks

    private val systemUiSettings: ISystemUiSettings = DefaultSystemUiSettings()

    override fun getSystemUiSettings(): ISystemUiSettings = systemUiSettings

    private val webHookHandler: IWebViewHookHandler = DefaultWebViewHookHandler()

    override fun getWebHookHandler(): IWebViewHookHandler = webHookHandler

    /**
     * Deferred start-up actions, filled by setupComponent and run in insertion order by
     * runComponent. Calling setupComponent twice queues every action twice.
     */
    private val componentList = mutableListOf<() -> Unit>()

    override fun boot(cxt: Context) {
        context = cxt

        AppLifecycle.registerLifecycle(cxt)
    }

    override fun createAudioFocus(): IAudioFocus = DefaultAudioFocus()

    override fun createLimitDialog(): LimitDialog = DefaultLimitDialog()

    override fun getDeviceInfo(): IVehicle = vehicle

    override fun getLimitMonitor(): DefaultLimitMonitor = DefaultLimitMonitor

    override fun getNetworkCheck(): INetworkCheck = DefaultNetworkCheck

    /**
     * Runs every queued action. Nothing happens if setupComponent has not been called first.
     */
    override fun runComponent() {
        componentList.forEach {
            it.invoke()
        }
    }

    /**
     * Each block only runs later, in runComponent. The voice block casts the context to
     * Application, so boot must be given the application context or that cast throws.
     */
    override fun setupComponent() {
        //音视频监听
        componentList += {
            MediaManager.addAudioListener(DefaultAudioListener())
            MediaManager.addVideoListener(DefaultVideoListener())
        }

        //外部控制
        componentList += {
            ExternalController.register(context)
        }

        //媒体按键
        componentList += {
            MediaKeyHandler.register(null)
        }

        //行车限速
        componentList += {
            getLimitMonitor().apply {
                // Forwards each driving-limit state change to the media manager. observeForever
                // has no lifecycle owner, so this observer stays registered.
                getStateLiveData().observeForever {
                    MediaManager.onDrivingLimitUpdate(it)
                }
                observeSpeed()

                // Monitoring starts when the app comes to the foreground and stops when it goes to
                // the background.
                AppLifecycle.foregroundEvent.observeForever { foreground ->
                    if (foreground) {
                        start()
                    } else {
                        stop()
                    }
                }
            }
        }

        //语音
        componentList += {
            VoiceManager.init(context as Application)
        }

        //页面收起布局
        componentList += {
            CubePlatformConfig.getLayoutOperateMgr()
                ?.registerOperator("LLM_PAGE_RETRACTION", DefaultLLMPageRetractionLayoutOperator)
        }
    }
}
