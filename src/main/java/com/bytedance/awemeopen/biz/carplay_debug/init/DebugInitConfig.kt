/*
 * Registers debug service implementations with CarDebugServiceManager. configServices takes each
 * entry from a DebugAllServices holder and registers it under its interface class, skipping null
 * entries.
 */
package com.bytedance.awemeopen.biz.carplay_debug.init

import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.IDebugService
import com.bytedance.awemeopen.biz.carplay_debug.services.base.IDebugUnavailableService
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.IDebugEnterService
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

class DebugInitConfig {

    private fun <T : IDebugService> configService(c: Class<T>, service: T?) {
        // A null service is skipped, so this call does not change whatever CarDebugServiceManager
        // already holds for that class.
        service ?: return;
        CarDebugServiceManager.regService(c, service)
    }

    fun configServices(allServices: DebugAllServices) {
        configService(IDebugUnavailableService::class.java, allServices.unavailableService)
        configService(IDebugEnterService::class.java, allServices.enterService)
        configService(IDebugKvService::class.java, allServices.kvService)
    }

}
