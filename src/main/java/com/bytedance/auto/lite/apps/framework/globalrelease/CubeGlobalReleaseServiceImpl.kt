/*
 * Registers as the CubeGlobalReleaseService implementation with priority -10 and passes each
 * release task and its coroutine context unchanged to CubeGlobalReleaser.
 */
package com.bytedance.auto.lite.apps.framework.globalrelease

import com.bytedance.auto.lite.serviceapi.api.CubeGlobalReleaseService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl
import kotlin.coroutines.CoroutineContext

@BdpServiceImpl(
    services = [CubeGlobalReleaseService::class],
    priority = -10
)
class CubeGlobalReleaseServiceImpl : CubeGlobalReleaseService {

    override fun registerReleaseTask(
        coroutineContext: CoroutineContext,
        task: suspend () -> Unit
    ) {
        CubeGlobalReleaser.registerReleaseTask(coroutineContext, task)
    }
}
