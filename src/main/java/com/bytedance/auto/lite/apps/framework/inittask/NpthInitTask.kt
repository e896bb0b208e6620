/*
 * Starts crash reporting through CubeNpth only in non-debug environments; the start and end logs
 * are written either way.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class NpthInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "NpthInitTask"
    }

    override fun uniqueName(): String = TASK_NAME

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        // Debug builds skip this, so crashes there are not passed to CubeNpth.
        if (!CubeEnv.isDebug()) {
            CubeNpth.init()
        }
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }
}
