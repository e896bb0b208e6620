/*
 * Seeks the player to where the user drags the seek bar, treating progress as a percentage of the
 * duration, then resumes playback.
 */
package com.bytedance.auto.lite.player.component

import android.widget.SeekBar
import com.bytedance.auto.lite.player.IPlayer

/**
 * 进度条滚动到指定位置 Listener
 */
class SeekBarChangeListener(private val player: IPlayer): SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set in code reports fromUser false and is skipped. Example: 40 with a 200000 ms
        // duration seeks to 80000.
        if (fromUser) {
            val position = progress * player.duration / 100
            player.seekTo(position)
            player.play()
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }
}
