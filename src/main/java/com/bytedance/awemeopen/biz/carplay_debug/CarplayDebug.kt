/*
 * Gates the debug entry point behind a one-time initialization. withInit installs the debug feed
 * service and runs the caller's script against a shared config. enterDebugPage opens the debug
 * home only after that has happened, and returns silently before it.
 */
package com.bytedance.awemeopen.biz.carplay_debug

import android.content.Context
import com.bytedance.awemeopen.biz.carplay_debug.init.BdpDebugIniter
import com.bytedance.awemeopen.biz.carplay_debug.init.DebugInitConfig
import com.bytedance.awemeopen.biz.carplay_debug.init.DebugInitScript
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.enter.IDebugEnterService
import com.bytedance.awemeopen.infra.base.context.AoContext
import java.util.concurrent.atomic.AtomicBoolean

object CarplayDebug {
    private val inited = AtomicBoolean(false)
    private var initConfig:DebugInitConfig = DebugInitConfig()

    fun enterDebugPage(context: Context) {
        if(!inited.get()) {
            return
        }
        CarDebugServiceManager.getService(IDebugEnterService::class.java)?.enterDebugHomePage(context)
    }

    fun withInit(script:DebugInitScript) {
        // compareAndSet lets only the first caller run setup, so later or concurrent calls skip it
        // and the script runs at most once.
        if (inited.compareAndSet(false, true)) {
            BdpDebugIniter.init(AoContext.getApplication())
            script.init(initConfig)
        }
    }
}
