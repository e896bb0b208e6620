/*
 * Startup task that initializes the network layer by passing the application to TTNetManager, with
 * debug logs under the "InitTask" tag before and after the call. The same TASK_NAME constant
 * labels those logs and is the task's unique name.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import com.bytedance.auto.lite.network.TTNetManager
import kotlin.coroutines.CoroutineContext

class TtnetInitTask(
    application: Application,
    coroutineContext: CoroutineContext
) : InitTask(application, coroutineContext) {
    companion object {
        const val TASK_NAME = "TtnetInitTask"
    }

    override fun run() {
        CubeLogger.d("InitTask", "$TASK_NAME start")
        TTNetManager.initTTNet(application)
        CubeLogger.d("InitTask", "$TASK_NAME end")
    }

    /**
     * Returns the constant also used in the log lines, so both identify the task by the same
     * string.
     */
    override fun uniqueName(): String {
        return TASK_NAME
    }
}
