/*
 * Runs the app's one-time startup, but only in the main process. It first sets up logging and
 * dependency injection, then swaps RxJava's computation scheduler, loads the platform and runs
 * startup tasks whose content depends on privacy consent. Before consent no business tasks are
 * added. A privacy listener later adds them, reruns startup on the same task holder and signals
 * the USER_AGREED lazy-init period. Network config, watermark-gated tooling and background
 * coverage uploads follow. A double-checked lock on the inited flag keeps the sequence from
 * running twice.
 */
package com.bytedance.auto.lite.apps.framework

import android.app.Application

import androidx.annotation.MainThread

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.PlatformFactory
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.adaption.platform.DebugCmdReceiver
import com.bytedance.auto.lite.apps.framework.inject.AppLogicInjector
import com.bytedance.auto.lite.apps.framework.utils.JacocoUtils
import com.bytedance.auto.lite.base.util.RuntimeUtil
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.debug.CubeAnyDoor
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.impls.alog.init.CubeLogInitializer
import com.bytedance.auto.lite.netconfig.NetConfigManager
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService
import com.bytedance.auto.lite.launch.lazyinit.LazyInitPeriod
import com.bytedance.auto.lite.launch.lazyinit.LazyInitTaskManager
import com.ss.android.common.util.ToolUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.TTVideoEngineLog

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

object Cube {

    private const val TAG = "Cube"

    /**
     * Volatile, so the unlocked first check sees a write made by another thread. It is written
     * only after the whole sequence finishes without throwing, so a failed run leaves it false and
     * a later init call tries again.
     */
    @Volatile
    var inited = false
        private set

    var hasShowSplash = false

    var needReSetUpNavigation = false

    @MainThread
    fun init(
        context: Application,
    ) {
        if (!inited) {
            synchronized(this) {
                // The second check, made inside the lock, stops two callers that both passed the
                // unlocked check from running the sequence twice.
                if (!inited) {
                    try {
                        // Other processes skip every setup step but are still marked inited.
                        if (ToolUtils.isMainProcess(context)) {
                            CubeLogInitializer.initDepSDK(context)
                            AppLogicInjector.INSTANCE.inject()
                            // 替换 RxJava 的 computation scheduler，避免僵尸线程
                            val computationScheduler = Schedulers.from(Executors.newSingleThreadExecutor {
                                Thread(it, "cube_computation_thread")
                            })
                            RxJavaPlugins.setComputationSchedulerHandler {
                                CubeLogger.d(TAG, "replace ComputationScheduler,avoid zombie thread")
                                computationScheduler
                            }

                            PlatformLoader.setPlatform(PlatformFactory().create(context))
                            PlatformLoader.start(context)
                            CubeLogger.d(TAG, "cube business library version: 3.20.1")
                            if (CubeEnv.isDebug()) {
                                DebugCmdReceiver.init(context)
                            }
                            CubeUserPrivacyDialogMonitor.start()
                            // Without consent, startUp runs before any business tasks are added.
                            if (!CubeUserPrivacy.isPolicyPermitted()) {
                                StartupTasks(context).apply {
                                    startUp()
                                    CubeUserPrivacy.registerListener(object :
                                            CubeUserPrivacyService.PrivacyListener {
                                        override fun onAgreed() {
                                            CubeLogger.d(
                                                TAG,
                                                "received user agreed action then call execute"
                                            )
                                            // Removing the listener first means a later agreement
                                            // event does not repeat this sequence.
                                            CubeUserPrivacy.unRegisterListener(this)
                                            // The same StartupTasks instance is reused: clearTask
                                            // and addBusinessTask both run before its second
                                            // startUp.
                                            clearTask()
                                            addBusinessTask()
                                            // The qualifier names the StartupTasks receiver,
                                            // because this inside the listener object refers to
                                            // the listener itself.
                                            this@apply.startUp()
                                            LazyInitTaskManager.onPeriod(LazyInitPeriod.USER_AGREED)
                                            JacocoUtils.uploadCoverageFileTask()
                                            CubeLogger.d(TAG, "onAgreed INIT DONE")
                                        }
                                    })
                                }
                            } else {
                                // With consent already given, business tasks are added before the
                                // single startUp call.
                                StartupTasks(context).apply {
                                    addBusinessTask()
                                    startUp()
                                    JacocoUtils.uploadCoverageFileTask()
                                }
                            }

                            NetConfigManager.init()
                            initAnyDoor()
                            openVideoEngineKernelLog()


                            // observeForever needs no lifecycle owner, so this observer stays
                            // registered for as long as nothing removes it. It must be added on
                            // the main thread, which the MainThread annotation on init requires.
                            AppLifecycle.foregroundEvent.observeForever {
                                // 只在后台时候上传
                                if (!it) JacocoUtils.uploadCoverageFileNow()
                            }
                        }
                        inited = true
                    } catch (throwable: Throwable) {
                        CubeNpth.reportCustomException(
                            ExceptionPriority.p0,
                            ExceptionBusinessType.Framework,
                            "cube_init_exception",
                            throwable = throwable
                        )
                        CubeLogger.e(TAG, "init fail:", throwable)
                    }
                }
            }
        } else {
            CubeLogger.e(TAG, "has inited")
        }
    }

    private fun initAnyDoor() {
        // CubeAnyDoor.init runs only when the enableWaterMarking switch is on.
        if (CubePlatformConfig.enableWaterMarking()) {
            CubeAnyDoor.init()
        }
    }

    /***
     * 按运行时开关打开 TTVideoEngine 内核日志
     */
    private fun openVideoEngineKernelLog() {
        // Both the watermarking switch and the runtime kernel-log switch must be on before engine
        // logging is turned on.
        if (CubePlatformConfig.enableWaterMarking()) {
            val isTTVideoEngineKernelLogOpen = RuntimeUtil.isTTVideoEngineKernelLogOpen()
            CubeLogger.d(TAG, "openVideoEngineKernelLog: $isTTVideoEngineKernelLogOpen")
            if (isTTVideoEngineKernelLogOpen) {
                TTVideoEngineLog.turnOn(1, 1)
                TTVideoEngine.setIntValue(702, 1)
            }
        }
    }
}
