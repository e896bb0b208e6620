package com.ss.android.ugc.aweme.simkit.model.superresolution

import com.ss.android.ugc.aweme.simkit.model.bitrateselect.AutoBitrateSet

/**
 * The second super-resolution strategy's settings (Gson). The companion helpers read them with a
 * null config meaning "off": every enable check is false and every threshold check fails.
 * Durations are in milliseconds, the restart cooldown in seconds.
 */
class SuperResolutionStrategyConfigV2 {
    @JvmField
    var adSr: Boolean = false

    /** Whether dash plays may use SR. */
    @JvmField
    var dashSr: Boolean = false

    @JvmField
    var splashAdSr: Boolean = false

    /** 1 initialises SR asynchronously. */
    @JvmField
    var asyncInitSr: Int = 0

    /** Longest (seconds) video of each height that may use SR. */
    @JvmField
    var resolutionDurationThreshold: MutableMap<Int, Long> = HashMap()

    /** Shortest (seconds) video of each height that may use SR. */
    @JvmField
    var resolutionMinDurationThreshold: MutableMap<Int, Long> = HashMap()

    /** Shortest (seconds) video of each quality type that may use SR. */
    @JvmField
    var qualityTypeMinDurationThreshold: MutableMap<Int, Long> = HashMap()
    var dashDurationThreshold: Long = 0
    var fpsThreshold: Int = 30
    var durationUpperThreshold: Long = Long.MAX_VALUE
    var durationLowerThreshold: Long = 0
    var horizontalDurationThreshold: Long = Long.MAX_VALUE
    var enableReleaseTexture: Boolean = false
    var restartSrTimeThreshold: Long = 0
    @JvmField
    var batteryPercentThreshold: Float = 0f

    /** Share of recent play time that may use SR (0..1, 1 or more means all). */
    @JvmField
    var videoTimePercentThreshold: Float = 0f
    var considerBitrateV2: Boolean = false
    var enable266Sr: Boolean = false
    var lowBitrateSrVer: Int = 0
    var lowBitrateSrDelayCnt: Int = 0
    var srBitrateCurveLowestQuality: Int = 0
    var srBitrateCurveFpsThreshold: Int = 0
    var srBitrateCurveWithout1080: Boolean = false

    /** How far below the origin-curve pick's quality score a cheaper SR-curve gear may be. */
    var maxQualityDiff: Float = 0f

    /** Curves by the lowest SR score they apply to. */
    var srScoreCurves: Map<Float, AutoBitrateSet>? = null

    companion object {
        @JvmStatic
        fun adSr(config: SuperResolutionStrategyConfigV2?): Boolean = config?.adSr ?: false

        @JvmStatic
        fun enableDashSr(config: SuperResolutionStrategyConfigV2?): Boolean = config?.dashSr ?: false

        @JvmStatic
        fun enableReleaseTexture(config: SuperResolutionStrategyConfigV2?): Boolean =
            config?.enableReleaseTexture ?: false

        @JvmStatic
        fun getRestartSrTimeThreshold(config: SuperResolutionStrategyConfigV2?): Long =
            config?.restartSrTimeThreshold ?: 0

        @JvmStatic
        fun dashAboveDurationThreshold(config: SuperResolutionStrategyConfigV2?, duration: Long): Boolean =
            config != null && duration >= config.dashDurationThreshold

        @JvmStatic
        fun belowFpsThreshold(config: SuperResolutionStrategyConfigV2?, fps: Int): Boolean =
            config != null && fps <= config.fpsThreshold

        @JvmStatic
        fun belowDurationThreshold(
            config: SuperResolutionStrategyConfigV2?,
            qualityType: Int,
            gearName: String?,
            duration: Long
        ): Boolean = config != null && duration <= config.durationUpperThreshold

        @JvmStatic
        fun aboveDurationThreshold(
            config: SuperResolutionStrategyConfigV2?,
            qualityType: Int,
            gearName: String?,
            duration: Long
        ): Boolean = config != null && duration >= config.durationLowerThreshold

        @JvmStatic
        fun horizontalVideoBelowDurationThreshold(
            config: SuperResolutionStrategyConfigV2?,
            qualityType: Int,
            gearName: String?,
            duration: Long
        ): Boolean = config != null && duration < config.horizontalDurationThreshold

        /** The curve for the highest score bound not above srScore, or null. */
        @JvmStatic
        fun getAutoBitrateSet(config: SuperResolutionStrategyConfigV2?, srScore: Float): AutoBitrateSet? {
            val curves = config?.srScoreCurves ?: return null
            return curves.entries.filter { it.key <= srScore }.maxByOrNull { it.key }?.value
        }
    }
}
