/*
 * Decides, during a container's touch-intercept step, whether a drag is claimed, passed through,
 * or left to the caller's default handling. The caller's own intercept logic is passed in as
 * superImpl. For a move beyond touch slop, onIntercept picks an axis by comparing weighted deltas.
 * It then asks that axis's intercept and pierce callbacks. The position is saved after every
 * event, so each move is measured from the previous event, not from the down point.
 */
package com.bytedance.auto.lite.base.ui.widget.move

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.pow

class MoveMediator constructor(private val context: Context) {

    var lastX: Float = 0f
        private set
    var lastY: Float = 0f
        private set

    /**
     * Clamped to 0..10, so with 0 that axis's movement is never weighted.
     */
    private val clampedSensibilityHorizontal get() = sensibilityHorizontal.coerceIn(0f..10f)

    private val clampedSensibilityVertical get() = sensibilityVertical.coerceIn(0f..10f)

    /**
     * Example: dx=10, dy=8, horizontal weight 1 and vertical weight 2 give 10 > 16, which is
     * false, so the move counts as vertical. Ties also count as vertical.
     */
    private inline fun isMoveHorizontal(
        lastX: Float,
        x: Float,
        lastY: Float,
        y: Float
    ) = abs(x - lastX) * clampedSensibilityHorizontal > abs(y - lastY) * clampedSensibilityVertical

    /**
     * Compares squared distance with squared slop, so no square root is needed; a slop of 8 needs
     * more than 64.
     */
    private inline fun isValidMove(lastX: Float, x: Float, lastY: Float, y: Float) =
        (x - lastX).pow(2) + (y - lastY).pow(2) > ViewConfiguration.get(context).scaledTouchSlop.toFloat()
            .pow(2)

    //水平方向移动拦截
    var interceptHorizontal: (lastX: Float, x: Float, lastY: Float, y: Float) -> Boolean =
        defaultStrategy
    //垂直方向移动拦截
    var interceptVertical: (lastX: Float, x: Float, lastY: Float, y: Float) -> Boolean =
        defaultStrategy

    //水平方向移动穿透
    var pierceHorizontal: (lastX: Float, x: Float, lastY: Float, y: Float) -> Boolean =
        defaultStrategy
    //垂直方向移动穿透
    var pierceVertical: (lastX: Float, x: Float, lastY: Float, y: Float) -> Boolean =
        defaultStrategy

    //水平方向敏感度
    var sensibilityHorizontal: Float = 1f
    //垂直方向敏感度
    var sensibilityVertical: Float = 1f

    fun onIntercept(e: MotionEvent, superImpl: (event: MotionEvent) -> Boolean): Boolean {
        var intercept = false
        if (e.action == MotionEvent.ACTION_MOVE && isValidMove(lastX, e.x, lastY, e.y)) {
            if (isMoveHorizontal(lastX, e.x, lastY, e.y)) {
                // The intercept callback takes priority; if pierce is true, the result is false
                // and superImpl is not called.
                intercept = if (interceptHorizontal(lastX, e.x, lastY, e.y)) true
                else if (pierceHorizontal(
                        lastX, e.x, lastY, e.y
                    )
                ) false
                else superImpl(e)
            } else {
                intercept =
                    if (interceptVertical(lastX, e.x, lastY, e.y)) true
                    else if (pierceVertical(
                            lastX,
                            e.x,
                            lastY,
                            e.y
                        )
                    ) false
                    else superImpl(e)
            }
        } else {
            // Non-move events and moves within slop always defer to superImpl.
            intercept = superImpl(e)
        }
        // Saved even when superImpl decided, so the next delta is measured from here.
        lastX = e.x
        lastY = e.y
        return intercept
    }

    companion object {
        private val defaultStrategy = { _: Float, _: Float, _: Float, _: Float -> false }
    }
}
