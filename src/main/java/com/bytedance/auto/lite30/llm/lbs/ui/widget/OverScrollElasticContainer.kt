/*
 * Gives a vertical nested-scroll child a rubber-band overshoot: when the child leaves positive
 * vertical scroll unconsumed, the leftover pixels move this container's own content, and when the
 * gesture ends a short animation brings it back to rest. All movement goes through scrollDistance,
 * whose observer turns every change into a scrollBy of the difference. onNestedScroll grows the
 * offset, onNestedPreScroll shrinks it before the child sees reverse motion, and
 * onStopNestedScroll starts the return animation, which onStartNestedScroll cancels and discards
 * when a new gesture begins.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.properties.Delegates

class OverScrollElasticContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    NestedScrollingParent2 {

    companion object {
        private const val TAG = "OverScrollElasticContainer"
    }

    private val nestedScrollHelper = NestedScrollingParentHelper(this)

    private var _elasticAnim: ValueAnimator? = null
    /**
     * Built on first access from the current scrollDistance down to 0, so it has to be rebuilt for
     * each overshoot, which is why onStartNestedScroll clears the cache; read at stop with an
     * offset of 80, it animates 80 to 0 over 100 ms.
     */
    private val elasticAnim: ValueAnimator
        get() {
            if (_elasticAnim == null) {
                _elasticAnim = ObjectAnimator.ofInt(scrollDistance, 0).apply {
                    duration = 100
                    addUpdateListener { scrollDistance = it.animatedValue as Int }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // Pins the resting offset at exactly 0 after the last frame.
                            scrollDistance = 0
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                }
            }

            return _elasticAnim!!
        }

    private fun elastic() {
        elasticAnim.start()
    }

    /**
     * Each assignment scrolls by new minus old, so going from 30 to 0 calls scrollBy(0, -30).
     */
    private var scrollDistance: Int by Delegates.observable(0) { _, old, new ->
        scrollBy(0, new - old)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        CubeLogger.d(TAG, "onStartNestedScroll()")
        // Stops a running return mid-way so the new drag continues from the current offset.
        elasticAnim.cancel()
        _elasticAnim = null
        // Horizontal-only gestures return false, so no further callbacks arrive for them.
        return (axes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        CubeLogger.d(TAG, "onNestedScrollAccepted()")
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        CubeLogger.d(TAG, "onNestedPreScroll(), dy: $dy, scrollDistance: $scrollDistance")
        var dyToConsume = dy
        // Reverse motion first retracts the overshoot: with offset 30 and dy -50, the consumed
        // part clamps to -30, the offset becomes 0, and the child gets the remaining -20.
        if (dyToConsume < 0 && scrollDistance > 0) {
            if (scrollDistance + dyToConsume <= 0) {
                dyToConsume = -scrollDistance
            }

            scrollDistance += dyToConsume

            consumed[1] = dyToConsume
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        CubeLogger.d(TAG, "onNestedScroll(), dxUnconsumed: $dxUnconsumed, scrollDistance: $scrollDistance")
        // Grows only while under a fifth of the child's height, checked before adding, so height
        // 500 (limit 100), offset 90 and dyUnconsumed 40 give 130; type is ignored, so non-touch
        // steps add too.
        if (dyUnconsumed > 0 && scrollDistance < target.height / 5) {
            scrollDistance += dyUnconsumed
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        CubeLogger.d(TAG, "onStopNestedScroll()")
        nestedScrollHelper.onStopNestedScroll(target, type)

        // With no overshoot there is nothing to animate back.
        if (scrollDistance > 0) {
            elastic()
        }
    }
}
