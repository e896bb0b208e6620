/*
 * Entry points that route player events to the strategy object held in the common config.
 * checkSuperResNeedMinusOncountByCloseSr gives back one quota slot only when the current session
 * has super-resolution open and the fps exceeds the configured threshold, printing and swallowing
 * any exception. doSuperResUpdateCurrentBatteryPct forwards a battery refresh without exception
 * handling.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution

import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.ss.android.ugc.aweme.simkit.SimKitService
import com.ss.android.ugc.playerkit.session.SessionManager

object SuperResolutionUtils {

    fun checkSuperResNeedMinusOncountByCloseSr(fps: Int) {
        if (!(SessionManager.getInstance().current?.isOpenSuperResolution ?: false)) return

        try {
            val config =
                SimKitService.INSTANCE().config.commonConfig.superResolutionStrategyConfig
            if (config != null) {
                // The comparison is strict, so an fps equal to fpsThreshold keeps the slot
                // counted.
                if (fps > config.fpsThreshold) {
                    logD(
                        "SuperResolutionStrategy",
                        "current video fps is  ,current fps threshold is ${config.fpsThreshold}"
                    )
                    SimKitService.INSTANCE().config.commonConfig.superResolutionStrategy?.minusOncountByCloseSr()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun doSuperResUpdateCurrentBatteryPct() {
        SimKitService.INSTANCE().config.commonConfig.superResolutionStrategy?.updateCurrentBatteryPct()
    }

    private fun logD(tag: String, msg: String) {
        LogLancet.printLog(Level.D, tag, msg)
    }
}
