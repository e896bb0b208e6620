/*
 * Answers the series debug switches from the debug key-value service, passing the application
 * context; each switch is false when that service is not found.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.series

import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoSeriesDebugService
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext

class AoSeriesDebugServiceDebugImpl : AoSeriesDebugService {

    /**
     * The lookup runs on first use and is kept, so a null result stays null for this object's
     * life.
     */
    private val debugKvService by lazy {
        CarDebugServiceManager.getService(IDebugKvService::class.java)
    }

    override fun enableScreenRecord(): Boolean {
        return debugKvService?.enableScreenRecord(AoContext.getApplication()) ?: false
    }

    override fun forbidCoverLoad(): Boolean {
        return debugKvService?.forbidCoverLoad(AoContext.getApplication()) ?: false
    }
}
