/*
 * Holds the three debug services to register, and each defaults to its debug implementation. If
 * one is set to null, that service is left unregistered when DebugInitConfig.configServices
 * processes the holder.
 */
package com.bytedance.awemeopen.biz.carplay_debug.init

import com.bytedance.awemeopen.biz.carplay_debug.services.base.DebugUnavailableServiceImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.base.IDebugUnavailableService
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.DebugEnterServiceImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.IDebugEnterService
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.DebugKvServiceDebugImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService

/**
 * The fields are var, so an init script can swap or clear them after construction.
 */
class DebugAllServices(
    var unavailableService: IDebugUnavailableService? = DebugUnavailableServiceImpl(),
    var kvService:IDebugKvService? = DebugKvServiceDebugImpl(),
    var enterService: IDebugEnterService? = DebugEnterServiceImpl()
) {

}
