/*
 * Decodes three duplicate-call flags from the disable-duplicate setting, at indices 0 to 2 in
 * declaration order.
 */
package com.ss.android.ugc.playerkit.exp.model

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter

data class DuplicateConfig(
    val checkOption: Boolean,
    val setVolume: Boolean,
    val setPlaybackParams: Boolean,
) {
    private constructor(key: Int) : this(
        key.isBinaryOpen(0),
        key.isBinaryOpen(1),
        key.isBinaryOpen(2),
    )

    companion object {
        @JvmStatic
        fun get(): DuplicateConfig {
            // Reads the setting on each call, so a changed setting shows up in the next result.
            return DuplicateConfig(PlayerSettingCenter.getDisableDuplicateConfig())
        }
    }
}
