package com.ss.android.ugc.aweme.simreporter.utils

import android.content.Context
import android.os.Debug

/**
 * Device facts for the play reports.
 */
object DeviceInfo {
    /** The app's total memory in use (proportional set size), in KB; -1 when it cannot be read. */
    @JvmStatic
    fun getTotalMemoryUsage(context: Context?): Long {
        return try {
            val info = Debug.MemoryInfo()
            Debug.getMemoryInfo(info)
            info.totalPss.toLong()
        } catch (e: Throwable) {
            -1L
        }
    }
}
