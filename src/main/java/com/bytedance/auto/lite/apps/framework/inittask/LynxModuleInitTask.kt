/*
 * Starts Gecko and, when resources are configured, Lynx, but only if the platform config enables
 * Lynx.
 */
package com.bytedance.auto.lite.apps.framework.inittask

import android.app.Application
import com.bytedance.auto.lite.infra.core.api.CubeLynx
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.launch.app.InitTask
import kotlin.coroutines.CoroutineContext

class LynxModuleInitTask(application: Application, coroutineContext: CoroutineContext) :
    InitTask(application, coroutineContext) {
    companion object {
        private const val TASK_NAME = "LynxModuleInitTask"
    }

    override fun uniqueName(): String {
        return TASK_NAME
    }

    override fun run() {
        if (CubePlatformConfig.enableLynx()) {
            CubeLogger.d(TASK_NAME, "$TASK_NAME start init")
            // Gecko starts whenever Lynx is enabled. Lynx itself also needs hasConfigureLynxRes()
            // to be true, so when Lynx is enabled but no resources are configured, only Gecko is
            // set up.
            CubeLynx.initGecko()
            if (CubeLynx.hasConfigureLynxRes()) {
                CubeLynx.initLynx()
            }
        }
    }
}
