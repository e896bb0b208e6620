/*
 * Turns a fling into one of four Orientation values and hands it to the constructor's onFling
 * callback. The direction comes from the offset between the fling's final event and the point
 * stored by onDown, not from e1. Every listener callback not overridden here goes to
 * SimpleGestureConsumer.
 */
package com.bytedance.auto.lite.base.ui.widget.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.max

class OrientedFlingGesture(
    private val onFling: (Orientation) -> Boolean
) : GestureDetector.OnGestureListener by SimpleGestureConsumer {

    enum class Orientation {
        L, T, R, B
    }

    private var downX: Float = 0F
    private var downY: Float = 0F

    /**
     * Negative assignments are clamped to 0.
     */
    var minRangePurposive: Int = DEFAULT_MIN_RANGE_PURPOSIVE
        set(value) {
            field = max(0, value)
        }

    override fun onDown(e: MotionEvent): Boolean {
        downX = e.x
        downY = e.y
        return false
    }

    /**
     * Example: down at (100,100), fling ending at (80,160) gives movedX=-20 and movedY=60; 60 >
     * 30, the move is vertical and movedY is positive, so B is reported.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Only called for its side effect; its false result is discarded.
        SimpleGestureConsumer.onFling(e1, e2, velocityX, velocityY)
        val movedX = e2.x - downX
        val movedY = e2.y - downY
        return if (isPurposive(movedX, movedY)) {
            onFling(getOrientation(movedX, movedY))
        } else {
            false
        }
    }

    private fun getOrientation(movedX: Float, movedY: Float): Orientation {
        return if (isVertical(movedX, movedY)) {
            if (isTop(movedY)) Orientation.T else Orientation.B
        } else {
            if (isLeft(movedX)) Orientation.L else Orientation.R
        }
    }

    private fun isLeft(movedX: Float) = movedX < 0
    private fun isTop(movedY: Float) = movedY < 0
    /**
     * Equal magnitudes count as horizontal.
     */
    private fun isVertical(movedX: Float, movedY: Float) = abs(movedX) < abs(movedY)

    private fun isPurposive(movedX: Float, movedY: Float): Boolean {
        // Strictly greater: a move of exactly minRangePurposive is ignored and returns false.
        return max(abs(movedX), abs(movedY)) > minRangePurposive
    }

    companion object {
        private const val DEFAULT_MIN_RANGE_PURPOSIVE = 30
    }
}
