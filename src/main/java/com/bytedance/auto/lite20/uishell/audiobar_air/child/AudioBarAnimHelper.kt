/*
 * Spins a view through a full turn every four seconds, forever, and ties the spin to playback.
 * init builds the animator, onPlayStateChange starts, resumes or pauses it, and release cancels
 * and drops it. When animation is disabled, init and onPlayStateChange do nothing, so the animator
 * stays null.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.child

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager

/**
 * 音频封面旋转动画，随播放状态开始、继续或暂停
 */
class AudioBarAnimHelper {

    companion object {
        private const val TAG = "AudioBarAnimHelper"

        /**
         * Lazy, so the platform config is read on first use and kept for the whole process.
         */
        private val enableAnim by lazy { PlatformConfigManager.enableAnimation() }
    }

    private var anim: ObjectAnimator? = null

    private fun createAnim(view: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 4000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    fun init(animView: View) {
        if (!enableAnim) return
        anim = createAnim(animView)
    }

    fun onPlayStateChange(playing: Boolean) {
        if (!enableAnim) return
        anim?.let {
            if (playing) {
                // The first play starts from 0 degrees; later plays resume from the paused angle
                // instead of restarting.
                if (!it.isStarted) {
                    it.start()
                } else {
                    it.resume()
                }
            } else {
                it.pause()
            }
        }
    }

    fun release() {
        anim?.cancel()
        anim = null
    }
}
