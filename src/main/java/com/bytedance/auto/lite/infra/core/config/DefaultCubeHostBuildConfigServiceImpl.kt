/*
 * Each override forwards to CubeHostBuildConfigService.DefaultImpls, so results are whatever the
 * interface's own bodies return, and a change to those bodies carries over here without editing
 * this class, which keeps no state.
 */
package com.bytedance.auto.lite.infra.core.config

import com.bytedance.auto.lite.serviceapi.config.CubeHostBuildConfigService

/**
 * Used when the host registers no CubeHostBuildConfigService: every value is the interface's
 * default.
 */
class DefaultCubeHostBuildConfigServiceImpl : CubeHostBuildConfigService {

    /**
     * Passing this as the receiver lets an interface body that calls other members of the
     * interface reach these overrides.
     */
    override fun buildBranchName(): String = CubeHostBuildConfigService.DefaultImpls.buildBranchName(this)

    override fun buildLastCommitId(): String = CubeHostBuildConfigService.DefaultImpls.buildLastCommitId(this)

    override fun customVehicleType(): String = CubeHostBuildConfigService.DefaultImpls.customVehicleType(this)

    override fun productTypeName(): String = CubeHostBuildConfigService.DefaultImpls.productTypeName(this)

    override fun enableByteCast(): Boolean = CubeHostBuildConfigService.DefaultImpls.enableByteCast(this)

    override fun enableDayMode(): Boolean = CubeHostBuildConfigService.DefaultImpls.enableDayMode(this)

    override fun enableWaterMarking(): Boolean = CubeHostBuildConfigService.DefaultImpls.enableWaterMarking(this)

    override fun enableLynx(): Boolean = CubeHostBuildConfigService.DefaultImpls.enableLynx(this)
}
