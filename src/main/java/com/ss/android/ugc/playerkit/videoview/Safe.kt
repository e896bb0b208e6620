package com.ss.android.ugc.playerkit.videoview

import com.ss.android.ugc.playerkit.radar.SimRadar

/**
 * Runs [block] and keeps an exception it throws from reaching the caller (a handler callback must not
 * crash the looper); the error is passed to the radar.
 */
internal inline fun safe(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        SimRadar.errorScan("SurfaceView", "safe: block failed", e)
    }
}
