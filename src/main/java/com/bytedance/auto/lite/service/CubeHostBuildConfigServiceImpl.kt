/*
 * Each method answers one CubeHostBuildConfigService query by returning a single BuildConfig field
 * unchanged, with no state, caching or fallback. The annotation registers this class as that
 * service's implementation with priority 10000.
 */
package com.bytedance.auto.lite.service

import com.bytedance.auto.lite.BuildConfig
import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

/**
 * The host's build configuration, as the build wrote it into BuildConfig.
 */
@BdpServiceImpl(priority = 10000, services = [CubeHostBuildConfigService::class])
class CubeHostBuildConfigServiceImpl : CubeHostBuildConfigService {

    /**
     * These values are fixed when the app is built, so each getter returns the same value for the
     * whole process.
     */
    override fun buildBranchName(): String = BuildConfig.buildBranchName

    override fun buildLastCommitId(): String = BuildConfig.lastCommitId

    override fun customVehicleType(): String = BuildConfig.customVehicleType

    override fun productTypeName(): String = BuildConfig.productTypeName

    override fun enableByteCast(): Boolean = BuildConfig.bytecastEnable

    override fun enableDayMode(): Boolean = BuildConfig.sIsDayModeEnabled

    override fun enableWaterMarking(): Boolean = BuildConfig.hasWaterMarking

    override fun enableLynx(): Boolean = BuildConfig.lynxEnable
}
