package com.ss.android.ugc.aweme.simreporter.utils

import android.os.Process
import android.os.SystemClock

/**
 * The app's CPU usage between two marks: markCpuUsage(false) starts a window (at the play
 * request), markCpuUsage(true) ends it (at the first frame) and computes the rate, in percent of
 * all cores. The latest rate is null until a window has been closed.
 */
object CpuInfoUtils {
    @Volatile
    private var startCpuTimeMs = -1L

    @Volatile
    private var startWallTimeMs = -1L

    @Volatile
    private var latestCpuUsageRate: Float? = null

    @JvmStatic
    fun markCpuUsage(end: Boolean) {
        val cpuTime = Process.getElapsedCpuTime()
        val wallTime = SystemClock.elapsedRealtime()
        if (!end) {
            startCpuTimeMs = cpuTime
            startWallTimeMs = wallTime
            return
        }
        // An end without a start leaves the previous rate.
        if (startWallTimeMs < 0) {
            return
        }
        val wall = wallTime - startWallTimeMs
        if (wall > 0) {
            val cores = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
            latestCpuUsageRate = (cpuTime - startCpuTimeMs) * 100f / (wall * cores)
        }
        startCpuTimeMs = -1L
        startWallTimeMs = -1L
    }

    @JvmStatic
    fun getLatestCpuUsageRate(): Float? = latestCpuUsageRate
}
