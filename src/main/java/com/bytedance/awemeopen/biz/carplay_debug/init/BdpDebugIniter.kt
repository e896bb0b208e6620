/*
 * Installs the debug feed service into BdpManager unless a different implementation is already
 * registered.
 */
package com.bytedance.awemeopen.biz.carplay_debug.init

import android.app.Application
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.env.impl.debug.AoFeedDebugServiceImpl
import com.bytedance.awemeopen.biz.carplay_debug.services.feed.AoFeedDebugServiceDebugImpl
import com.bytedance.bdp.bdpbase.manager.BdpManager

object BdpDebugIniter {
    fun init(app:Application) {
        val manager = BdpManager.getInst()
        val service = manager.getService(AoFeedDebugService::class.java)
        // Replaces the service only when nothing is registered or the registered one is exactly
        // the default AoFeedDebugServiceImpl. A subclass or any other custom implementation is
        // kept.
        if(service == null || service.javaClass == AoFeedDebugServiceImpl::class.java) {
            manager.registerService(AoFeedDebugService::class.java, AoFeedDebugServiceDebugImpl())
        }
    }
}
