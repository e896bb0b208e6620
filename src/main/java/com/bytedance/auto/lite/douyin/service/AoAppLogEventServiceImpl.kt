/*
 * Registers the AppLog-backed event service at priority 10000, supplying a Compat that appends
 * network common params through CubeAppLogger, and adjusts the SDK's InitConfig for background
 * behaviour.
 */
package com.bytedance.auto.lite.douyin.service

import com.bytedance.applog.InitConfig
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.awemeopen.infra.plugs.applog.AoAppLogEventCompatServiceImpl
import com.bytedance.awemeopen.infra.plugs.applog.Compat
import com.bytedance.awemeopen.servicesapi.event.AoEventService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    priority = 10000,
    services = [AoEventService::class ])
class AoAppLogEventServiceImpl: AoAppLogEventCompatServiceImpl(
    object : Compat {
        override fun getUrlWithCompleteCommonParams(url: String): String {
            return CubeAppLogger.addNetCommonParams(url, false)
        }
    }
) {
    // When background reporting is enabled, lifecycle handling is off and logging neither stops
    // nor goes silent in background; otherwise the SDK follows the lifecycle and stops and goes
    // silent in background. Flushing on entering background is off in both branches.
    override fun setCustomInitConfig(config: InitConfig) {
        if (CubePlatformConfig.enableAppLogBackgroundReport()) {
            config.handleLifeCycle = false
            config.isStopOnEnterBackgroundEnabled = false
            config.isFlushOnEnterBackgroundEnabled = false
            config.isSilenceInBackground = false
        } else {
            config.handleLifeCycle = true
            config.isStopOnEnterBackgroundEnabled = true
            config.isFlushOnEnterBackgroundEnabled = false
            config.isSilenceInBackground = true
        }
    }
}
