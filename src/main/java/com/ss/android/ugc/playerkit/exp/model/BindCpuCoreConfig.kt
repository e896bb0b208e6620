/*
 * Holds two CPU-core flags for the player, read from PlayerSettingCenter into a shared INSTANCE.
 */
package com.ss.android.ugc.playerkit.exp.model

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter

data class BindCpuCoreConfig(
    // prepare之后绑大核
    val bindBigCoreWhenPrepare: Boolean = false,
    // stop时重置core background
    val resetCoreWhenStop: Boolean = false
) {
    companion object {
        /**
         * Computed once when the companion is initialized, so later setting changes are not picked
         * up.
         */
        val INSTANCE = run {
            val bindCpuCoreConfig = PlayerSettingCenter.getBindCpuCoreConfig()
            BindCpuCoreConfig(
                bindBigCoreWhenPrepare = bindCpuCoreConfig.isBinaryOpen(0),
                resetCoreWhenStop = bindCpuCoreConfig.isBinaryOpen(1),
            )
        }
    }
}
