package com.ss.android.ugc.playerkit.utils

/**
 * Keeps whether the app is in the foreground, which the brightness handling of the player reads.
 */
object BrightnessUtil {
    @Volatile
    var isAppForeground: Boolean = true
        private set

    fun updateAppState(isAppForeground: Boolean) {
        this.isAppForeground = isAppForeground
    }
}
