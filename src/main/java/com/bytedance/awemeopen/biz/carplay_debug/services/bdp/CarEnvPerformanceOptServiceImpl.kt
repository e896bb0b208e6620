/*
 * Supplies the render-forbidding flag to the performance-optimization service. It reads the flag
 * from the debug key-value service registered in CarDebugServiceManager. When no such service is
 * registered it falls back to false, so rendering is not forbidden.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.bdp

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPerformanceOptService
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoPerformanceOptService::class],
    owner = "jsmith",
    priority = 10000
)
class CarEnvPerformanceOptServiceImpl : AoPerformanceOptService {
    /**
     * Resolved once, on first access. If the key-value service is registered only after that first
     * access, the cached null stays and isForbidRender keeps returning false.
     */
    private val debugKvService: IDebugKvService? by lazy {
        CarDebugServiceManager.getService(IDebugKvService::class.java)
    }

    override fun isForbidRender(): Boolean {
        return debugKvService?.isForbidRender(AoContext.getApplication()) ?: false
    }
}
