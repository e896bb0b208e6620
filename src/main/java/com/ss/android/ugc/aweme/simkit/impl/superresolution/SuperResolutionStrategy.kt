/*
 * Decides per video whether super-resolution may be used. It returns 100 to allow it, or another
 * code naming the first rule that refused. The checks run in a fixed order: dash, resolution or
 * bitrate gear, duration, config, codec, battery, then a rotating on/off quota. The quota counters
 * and the cached battery fraction are instance state shared by calculateCanUseSuperResolution,
 * minusOncountByCloseSr and updateCurrentBatteryPct. The battery level is refreshed only when
 * updateCurrentBatteryPct is called, so until then the 0.2 default is used.
 */
package com.ss.android.ugc.aweme.simkit.impl.superresolution

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.TextUtils
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.SimKitService
import com.ss.android.ugc.aweme.simkit.api.ISuperResolutionStrategy
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.simapicommon.SimContext
import com.ss.android.ugc.playerkit.utils.SimPlayerUtils

class SuperResolutionStrategy : ISuperResolutionStrategy {

    private val tag = "SuperResolutionStrategy"
    /**
     * Counters for the rotating quota: onCount counts allowed decisions in the current ten-slot
     * cycle, offCount counts refused ones.
     */
    private var onCount = 0
    private var offCount = 0
    private var lastTimeGetBattery = 0L
    /**
     * Last read battery level as a fraction from 0 to 1; it stays at 0.2 until
     * updateCurrentBatteryPct obtains a reading.
     */
    private var batteryPct: Double = 0.2

    /**
     * Each refusal returns early, so the code reflects only the first failed check, and later
     * checks, including the quota counters, are left untouched.
     */
    override fun calculateCanUseSuperResolution(
        awemeId: String?,
        isDash: Boolean,
        videoLength: Long,
        quality: Int,
        curBitrateGearName: String?,
        hwCodecLevel: Float,
        codecType: Int
    ): Int {
        if (isDash) {
            logD(tag, "calculateCanUseSuperResolution false by is dash !")
            return 4
        }

        val openExtendsToBelow1080p = PlayerSettingCenter.getOpenExtendsToBelow1080p()
        //低于1080的视频开启了超分
        if (openExtendsToBelow1080p) {
            // A resolution of 0 is refused just like 1080 or above, so an unresolved gear never
            // passes this branch.
            val resolution = SimPlayerUtils.getResolution(quality, curBitrateGearName)
            if (resolution == 0 || resolution >= 1080) {
                logD(tag, "resolution 0 or 1080 awemeId $awemeId resolution $resolution !")
                return 2
            }
        } else {
            //只对540p和720p档位做超分
            if (TextUtils.isEmpty(curBitrateGearName) || !(curBitrateGearName!!.contains("540") || curBitrateGearName.contains(
                    "720"
                ))
            ) {
                // Only a gear name containing 540 or 720 passes; a null or empty name is refused
                // here.
                logD(tag, "current selected bitrate is not 540p sourceid $awemeId")
                return 2
            }
        }

        val playerABSuperResolutionVideoDurationExp =
            ISimKitService.get().config.simPlayerExperiment.PlayerAbSuperResolutionVideoDurationExp()
        // The experiment value is multiplied by 1000 before comparing with videoLength, e.g. 60
        // gives a limit of 60000; zero or a negative value disables the check.
        if (playerABSuperResolutionVideoDurationExp > 0 && videoLength > playerABSuperResolutionVideoDurationExp * 1000) {
            logD(tag, "calculateCanUseSuperResolution false by > threshold !")
            return 12
        }

        // Any exception while reading the config is printed and treated like a missing config,
        // which leads to code 1.
        var config = try {
            SimKitService.INSTANCE().config?.commonConfig?.superResolutionStrategyConfig
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

        if (config == null) {
            logD(
                tag,
                "calculateCanUseSuperResolution false, sourceid is $awemeId, by is control group !"
            )
            return 1
        }


        if (TextUtils.isEmpty(awemeId)) {
            logD(tag, "calculateCanUseSuperResolution false by aweme id is empty !")
            //aweme id 为空不作为不超分的判断因子
        }

        if (codecType == 2 && !config.enable266Sr) {
            return 21
        }
        // batteryThreshold is a percentage while batteryPct is a fraction, e.g. a threshold of 30
        // becomes 0.3, and a cached 0.25 then returns 6.
        val threshold = config.batteryThreshold / 100.0
        val res540pPercent = config.res540pPercent

        if (batteryPct < threshold) {
            logD(
                tag,
                "calculateCanUseSuperResolution false by battery = $batteryPct < $threshold !"
            )
            return 6
        }


        //比例为10就是一直开启
        if (res540pPercent == 10) {
            logD(tag, "calculateCanUseSuperResolution true by exp v1 ")
            return 100
        }

        //res540pPercent 不管是较小的值还是超过10的值，都能生效
        if (onCount + 1 <= res540pPercent) {
            onCount += 1
            offCount = 0
            logD(
                tag,
                "calculateCanUseSuperResolution true by exp v2, sourceid is $awemeId, onCount is $onCount, offCount is $offCount "
            )
            return 100
        } else if (onCount + 1 > res540pPercent && offCount + 1 <= 10 - res540pPercent) {
            offCount += 1
            // onCount is held at the quota during the off phase, so only offCount decides when
            // that phase ends.
            onCount = res540pPercent
            logD(
                tag,
                "calculateCanUseSuperResolution false by exp v2, sourceid is $awemeId, count > $res540pPercent, onCount is $onCount, offCount is $offCount "
            )
            return 8
        } else if (onCount + 1 > res540pPercent && offCount + 1 > 10 - res540pPercent) {
            // Both counters are cleared, and this call counts as the first allowed one of the new
            // cycle.
            onCount = 0
            offCount = 0
            onCount = 0 + 1
            logD(
                tag,
                "calculateCanUseSuperResolution true by exp v2, sourceid is $awemeId, onCount is $onCount, offCount is $offCount "
            )
            return 100
        }
        logD(tag, "calculateCanUseSuperResolution false by exp v2, onCount error ")
        return 11
    }

    override fun collectPlayTime(
        awemeId: String?,
        isDash: Boolean,
        playDuration: Long,
        quality: Int
    ) {
    }

    /**
     * Lowering onCount frees one allowed slot in the current cycle. With quota 3 and onCount 3
     * during the off phase, it becomes 2, so the next decision takes the first quota branch,
     * returns 100 and clears offCount. Nothing changes when the quota is 10, since that mode
     * returns before the counters are read, or when the config is missing or fails.
     */
    override fun minusOncountByCloseSr() {
        var config = try {
            SimKitService.INSTANCE().config?.commonConfig?.superResolutionStrategyConfig
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } ?: return

        if (config.res540pPercent != 10) {
            onCount -= 1
            logD(tag, "minusOncount, onCount is $onCount, offCount is $offCount ")
        } else {
            logD(tag, "minusOncount ")
        }
    }

    override fun updateCurrentBatteryPct() {

        var config = try {
            val value = SimKitService.INSTANCE().config?.commonConfig?.superResolutionStrategyConfig

            value
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        // The battery is re-read at most once every 300 seconds; the timestamp advances even if no
        // reading was obtained.
        if (System.currentTimeMillis() - lastTimeGetBattery >= 300 * 1000) {
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // With a null receiver, registerReceiver only returns the sticky
            // ACTION_BATTERY_CHANGED intent. For example, level 45 and scale 100 give 0.45; a null
            // intent leaves batteryPct unchanged.
            val curPct = registerReceiverSafely(SimContext.getContext(), null, intentFilter)?.let {
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                level / scale.toDouble()
            }

            curPct?.let { batteryPct = it }

            lastTimeGetBattery = System.currentTimeMillis()
        }
    }

    private fun registerReceiverSafely(
        context: Application,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
    ): Intent? {
        return try {
            context.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            // On failure the call is retried through ReceiverRegisterCrashOptimizer when its
            // switch is on; otherwise the exception propagates out of updateCurrentBatteryPct.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
            } else {
                throw e
            }
        }
    }

    private fun logD(tag: String, msg: String) {
        LogLancet.printLog(Level.D, tag, msg)
    }
}
