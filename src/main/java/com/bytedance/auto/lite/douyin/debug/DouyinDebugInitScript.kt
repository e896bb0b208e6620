/*
 * Debug init script: when the debug framework runs init, it registers a new DebugAllServices
 * instance on the supplied config.
 */
package com.bytedance.auto.lite.douyin.debug

import android.app.Application

import com.bytedance.awemeopen.biz.carplay_debug.init.DebugAllServices
import com.bytedance.awemeopen.biz.carplay_debug.init.DebugInitConfig
import com.bytedance.awemeopen.biz.carplay_debug.init.DebugInitScript

class DouyinDebugInitScript constructor(val app: Application) : DebugInitScript {
    override fun init(config: DebugInitConfig) {
        config.configServices(DebugAllServices())
    }
}
