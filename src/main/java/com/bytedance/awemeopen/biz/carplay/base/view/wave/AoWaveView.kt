/*
 * Hosts a WaveView inflated from a layout into this FrameLayout and forwards mode toggles to it.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.wave

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.auto.lite.style.widget.WaveView
import com.bytedance.awemeopen.biz.carplay.R

class AoWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init from the inflated layout; if the id is absent it stays null and toggleMode
     * does nothing.
     */
    var waveView: WaveView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.aoc_listen_wave_view, this, true)
        waveView = findViewById(R.id.waveview)
    }

    fun toggleMode(randomMode : Boolean) {
        waveView?.toggleMode(randomMode)
    }
}
