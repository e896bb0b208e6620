// Stand-in for the closed captcha (BdTuring) SDK: its remote settings, here fixed defaults.
package com.bytedance.bdturing.setting

object SettingsManager {
    @JvmStatic
    fun getUseDialogSizeV2(): Int = 1

    /** Whether back may close a verification page. */
    fun getVerifyCancellable(): Boolean = true
}
