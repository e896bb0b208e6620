/*
 * Starts the monitoring SDK through CubeMonitorInitializer with the application and logs before
 * and after the call.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.impls.monitor.init.CubeMonitorInitializer
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class AppMonitorInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "AppMonitorInitTask"
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        // Exceptions from this call are not caught here and go to the caller of run().
        CubeMonitorInitializer.initDepSDK(application)
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }
}
