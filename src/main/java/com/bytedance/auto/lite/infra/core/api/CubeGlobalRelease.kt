/*
 * Passes release tasks to CubeGlobalReleaseService, which is resolved eagerly when the object is
 * first used.
 */
package com.bytedance.auto.lite.infra.core.api

import com.bytedance.auto.lite.infra.core.CubeServiceManager
import com.bytedance.auto.lite.serviceapi.api.CubeGlobalReleaseService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object CubeGlobalRelease {

    private val releaseService: CubeGlobalReleaseService =
       CubeServiceManager.getService(CubeGlobalReleaseService::class.java)

    /**
     * The context defaults to Dispatchers.Main and is handed to the service together with the
     * task.
     */
    @JvmStatic
    fun registerReleaseTask(coroutineContext: CoroutineContext = Dispatchers.Main,
                            task : suspend () -> Unit
    ) {
        releaseService.registerReleaseTask(coroutineContext, task)
    }
}
