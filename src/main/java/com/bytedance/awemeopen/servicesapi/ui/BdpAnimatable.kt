package com.bytedance.awemeopen.servicesapi.ui

import android.graphics.drawable.Animatable

/**
 * An animation that can also be paused and resumed.
 */
interface BdpAnimatable : Animatable {
    fun resume()
    fun pause()
}
