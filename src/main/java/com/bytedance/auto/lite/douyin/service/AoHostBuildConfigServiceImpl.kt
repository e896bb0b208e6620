package com.bytedance.auto.lite.douyin.service

import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.awemeopen.biz.carplay.env.AoHostBuildConfigService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * Hands the host's build switches to the SDK: watermarking follows the host build configuration.
 */
@BdpServiceImpl(services = [AoHostBuildConfigService::class], priority = 10000)
class AoHostBuildConfigServiceImpl : AoHostBuildConfigService {

    override fun enableWaterMarking(): Boolean {
        return CubePlatformConfig.enableWaterMarking()
    }
}
