package com.ss.android.ugc.aweme.simkit.api

import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import com.ss.android.ugc.playerkit.videoview.bean.WrapperedSelectedBitrate

/**
 * Decides whether a play may use super resolution. The result is 100 when it may, otherwise a
 * reason code. Strategies that know nothing of fps, texture release or SR-aware bitrate curves
 * keep the defaults.
 */
interface ISuperResolutionStrategy {
    fun calculateCanUseSuperResolution(
        awemeId: String?,
        isDash: Boolean,
        duration: Long,
        qualityType: Int,
        gearName: String?,
        aspectRatio: Float,
        codecType: Int
    ): Int

    fun calculateCanUseSuperResolution(
        awemeId: String?,
        isDash: Boolean,
        duration: Long,
        qualityType: Int,
        gearName: String?,
        aspectRatio: Float,
        codecType: Int,
        fps: Int
    ): Int = calculateCanUseSuperResolution(awemeId, isDash, duration, qualityType, gearName, aspectRatio, codecType)

    /** Records how long a play ran and whether (or why not) it used SR. */
    fun collectPlayTime(awemeId: String?, isSr: Boolean, duration: Long, srFailReason: Int)

    /** Gives back the SR slot of a play that closed SR. */
    fun minusOncountByCloseSr()

    fun updateCurrentBatteryPct()

    fun releaseTextureRender() {
    }

    /** An SR-aware bitrate pick, or null to keep the normal pick. */
    fun checkSrWithBrSelect(
        vm: SimVideoUrlModel,
        brList: List<SimBitRate?>,
        selectType: Int,
        isDash: Boolean,
        bitrateSelectorListener: BitrateSelectorListener
    ): WrapperedSelectedBitrate? = null

    /** Runs a bitrate selection with a given curve on behalf of the strategy. */
    interface BitrateSelectorListener {
        fun doSelectBitrate(
            simVideoUrlModel: SimVideoUrlModel?,
            bitRateList: List<@JvmSuppressWildcards SimBitRate?>?,
            autoBitrateSet: AutoBitrateSet?,
            preloadSize: Int,
            isDash: Boolean
        ): WrapperedSelectedBitrate?
    }
}
