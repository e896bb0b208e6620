/*
 * Starts ByteCast only when the platform config enables it; otherwise run() does nothing at all.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.api.CubeByteCast
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class ByteCastInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {

    companion object {
        const val TASK_NAME = "ByteCastInitTask"
    }

    override fun uniqueName(): String = TASK_NAME

    override fun run() {
        // The start and end logs sit inside the check, so a disabled config leaves no log trace of
        // this task.
        if (CubePlatformConfig.enableByteCast()) {
            CubeLogger.d("InitTask", "$TASK_NAME start")
            CubeByteCast.init()
            CubeLogger.d("InitTask", "$TASK_NAME end")
        }
    }
}
