/*
 * Chooses the resolution to configure when the wanted one is not offered, comparing positions in
 * APP_SUPPORT_RESOLUTION: an exact match wins, otherwise the nearest offered entry below
 * (AUTO_LOWER) or above (AUTO_HIGHER) is taken.
 */
package com.bytedance.auto.lite.player

import com.ss.ttvideoengine.Resolution

object ResolutionCalculator {

    enum class Strategy {
        AUTO_LOWER,
        AUTO_HIGHER,
    }

    fun compute(
        supportResolutions: Array<Resolution>,
        targetResolution: Resolution,
        strategy: Strategy = Strategy.AUTO_LOWER
    ): Resolution {
        if (targetResolution in supportResolutions) {
            return targetResolution
        }

        var finalIndex = 0
        val targetIndex = APP_SUPPORT_RESOLUTION.indexOf(targetResolution)
        // Assumes the offered list runs from low to high. Example with target H_High (index 3) and
        // offered [Standard, High, SuperHigh]: AUTO_LOWER keeps High (index 2), then stops at
        // SuperHigh and returns High, while AUTO_HIGHER returns SuperHigh. With no qualifying
        // entry, index 0, L_Standard, is returned.
        for (it in supportResolutions) {
            val index = APP_SUPPORT_RESOLUTION.indexOf(it)
            when (strategy) {
                Strategy.AUTO_LOWER -> {
                    if (index < targetIndex) {
                        finalIndex = index
                    } else {
                        return APP_SUPPORT_RESOLUTION[finalIndex]
                    }
                }
                Strategy.AUTO_HIGHER -> {
                    if (index > targetIndex) {
                        finalIndex = index
                        return APP_SUPPORT_RESOLUTION[finalIndex]
                    }
                }
            }
        }
        return APP_SUPPORT_RESOLUTION[finalIndex]
    }
}
