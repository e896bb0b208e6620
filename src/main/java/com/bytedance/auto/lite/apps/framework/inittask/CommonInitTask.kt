/*
 * Does general startup work in one step: it calls DeviceUtils to close the Android P dialog,
 * starts the lifecycle manager, sets a global RxJava error handler, and sets up app events, in
 * that order.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.apps.framework.common.AppEvents
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.DeviceUtils
import com.bytedance.auto.lite.launch.app.InitTask
import io.reactivex.internal.functions.Functions
import kotlin.coroutines.CoroutineContext
import io.reactivex.plugins.RxJavaPlugins

class CommonInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "CommonInitTask"
    }

    override fun uniqueName(): String = TASK_NAME

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        kotlin.run {
            DeviceUtils.closeAndroidPDialog()
            LifecycleMgr.init()
            // In RxJava 2, errors that cannot be delivered go to this global handler, and with no
            // handler set they are thrown on the current thread. An empty consumer drops them
            // silently.
            RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
            AppEvents.init()
        }
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }
}
