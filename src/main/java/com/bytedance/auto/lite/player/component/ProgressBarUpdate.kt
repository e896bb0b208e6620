/*
 * A Runnable that refreshes a percentage seek bar and a position label from the player. It
 * reschedules itself on the seek bar's queue every 500 ms until it is removed from that queue.
 */
package com.bytedance.auto.lite.player.component

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.player.IPlayer

/**
 * 进度条自动更新
 */
class ProgressBarUpdate(private val seekBar: SeekBar,
                        private val currentPosition: TextView,
                        private val player: IPlayer) : Runnable {

    private val delayTimeMs: Long = 500

    @SuppressLint("SetTextI18n")
    override fun run() {
        if (player.duration > 0) {
            // Within 500 ms of the end, the bar is pinned to 100 and the label shows the full
            // duration.
            if ((player.duration - player.currentPosition) < 500) {
                seekBar.progress = 100
                currentPosition.text = "${TimeUtils.formatMS(player.duration)} "
            } else {
                // Example: 30000 of 120000 gives 25. The bar follows any forward step, but it
                // moves backward only by more than 5 points.
                val time = player.currentPosition * 100 / player.duration
                val diff = time - seekBar.progress
                if (diff > 0 || diff < -5) // 控制一下更新 seekbar 的频率
                    seekBar.progress = time
                currentPosition.text = "${TimeUtils.formatMS(player.currentPosition)} "
            }
        }
        seekBar.postDelayed(this, delayTimeMs)
    }
}
