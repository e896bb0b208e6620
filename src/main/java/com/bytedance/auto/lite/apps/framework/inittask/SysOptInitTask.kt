/*
 * Starts the Godzilla system optimisation SDK. If a native library fails to link, the error is
 * reported to CubeNpth and the task carries on instead of crashing.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.impls.godzilla.CubeGodzillaInitializer
import com.bytedance.auto.lite.launch.app.InitTask
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import kotlin.coroutines.CoroutineContext

class SysOptInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        private const val TASK_NAME = "SysOptInitTask"
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    override fun run() {
        try {
            CubeLogger.d("InitTask", "$TASK_NAME start")
            CubeGodzillaInitializer.initDepSDK(application)
            // The end log is written only when initDepSDK returns normally. A failure skips it and
            // logs "failed" instead.
            CubeLogger.d("InitTask", "$TASK_NAME end")
        } catch (e: UnsatisfiedLinkError) {
            // The error is reported at priority p0 under the Framework business type, with the
            // original error attached.
            CubeNpth.reportCustomException(
                ExceptionPriority.p0,
                ExceptionBusinessType.Framework,
                "SysOptInit",
                "$TASK_NAME run exception",
                e
            )
            CubeLogger.d("InitTask", "$TASK_NAME failed")
        }
    }
}
