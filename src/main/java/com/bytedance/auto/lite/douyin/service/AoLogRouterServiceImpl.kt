/*
 * Routes the SDK's log calls to CubeLogger, behind one mutable flag. When the flag is false,
 * debug, info, warn, error and flush calls are all dropped.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoLogService::class],
    title = "alog",
    priority = 10000,
    desc = "",
    owner = "jdoe.001"
)
class AoLogRouterServiceImpl : AoLogService {
    /**
     * Starts true, so logging reaches CubeLogger before isEnabled is ever called.
     */
    private var enabled = true

    override fun d(tag: String, messages: String) {
        if (enabled) {
            CubeLogger.d(tag, messages)
        }
    }

    override fun e(tag: String, messages: String) {
        if (enabled) {
            CubeLogger.e(tag, messages)
        }
    }

    /**
     * Always false, whatever the enabled flag holds.
     */
    override fun enableAoSDKLogcatPrint(): Boolean {
        return false
    }

    override fun flush() {
        if (enabled) {
            CubeLogger.flush()
        }
    }

    override fun i(tag: String, messages: String) {
        if (enabled) {
            CubeLogger.i(tag, messages)
        }
    }

    /**
     * Despite its name, this sets the flag. An uninitialized CubeLogger is reported through
     * CubeLogger itself, and the flag is stored either way.
     */
    override fun isEnabled(enabled: Boolean) {
        if (!CubeLogger.isInitSuccess()) {
            CubeLogger.e("AoLogRouterServiceImpl", "alog is not initialized")
        }
        this.enabled = enabled
    }

    override fun w(tag: String, messages: String) {
        if (enabled) {
            CubeLogger.w(tag, messages)
        }
    }
}
