/*
 * Turns touch gestures into player controls. A single tap toggles between play and pause. A
 * horizontal fling seeks forward or back by a share of the duration in proportion to its
 * horizontal distance across the screen. Scrolls are consumed but do nothing, and the other
 * callbacks are empty.
 */
package com.bytedance.auto.lite.player.component

import android.view.GestureDetector
import android.view.MotionEvent
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.IPlayer
import kotlin.math.abs

class GestureController(private val player: IPlayer): GestureDetector.OnGestureListener {

    private val dragStepLimit = 30
    private val rate = 1.0

    override fun onDown(e: MotionEvent) = false
    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?,
                          e2: MotionEvent,
                          distanceX: Float,
                          distanceY: Float) = true

    override fun onFling(e1: MotionEvent?,
                         e2: MotionEvent,
                         velocityX: Float,
                         velocityY: Float): Boolean {
        // The horizontal distance in pixels from the first event to the last is passed as time,
        // and a fling with no start event is not handled.
        return handleDragSeek(e2.x - (e1 ?: return false).x)
    }

    private fun handleDragSeek(time: Float): Boolean {
        CubeLogger.d("GestureController", "handleDragSeek(), $time")
        // Seeks happen only during playback, so a paused player ignores flings.
        if (!player.isPlaying) {
            return false
        }
        val width = Utils.getScreenWidth(CubeContext.application)
        if (width <= 0) {
            return false
        }
        // horizontal drag distance relative to screen width maps to a share of the duration
        val seekTime = (abs(time) / width * player.duration * rate).toInt()
        // Drags of 30 px or less in either direction are ignored. Example: a 250 px drag on a 1000
        // px screen with a 200000 ms duration gives seekTime 50000, and from 170000 the result
        // 220000 is clamped to 200000.
        if (time > dragStepLimit) {
            val position = player.currentPosition + seekTime
            player.seekTo(if (position>player.duration){player.duration}else{position})
            return true
        } else if (time<-dragStepLimit) {
            val position = player.currentPosition - seekTime
            player.seekTo(if (position<0){0}else{position})
            return true
        }
        return false
    }
}
