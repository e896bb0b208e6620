package com.ss.android.ugc.aweme.simkit.model.superresolution

/**
 * The first super-resolution strategy's settings (Gson): the battery floor in percent, the share
 * of 540p plays that may use SR (10 means no sampling), the fps ceiling and whether 266 streams
 * may use SR.
 */
class SuperResolutionStrategyConfig {
    var batteryThreshold: Int = 0
    var res540pPercent: Int = 10
    var fpsThreshold: Int = 30
    var enable266Sr: Boolean = false
}
