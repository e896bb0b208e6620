/*
 * Hosts exactly one child that the user can drag around inside the padded area, optionally
 * snapping it to a corner on release. Touches reach a ViewDragHelper through onInterceptTouchEvent
 * and onTouchEvent, and the callback clamps dragged positions to the padding bounds and records
 * the latest left and top. onLayout reapplies that recorded position after each normal layout
 * pass. On release, settleViewAtCorner picks a corner from fling speed or distance, and
 * computeScroll then animates the child there frame by frame.
 */
package com.bytedance.auto.lite20.uishell.ui.draggable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.math.abs

/**
 * Lets data binding layouts set absorb, velocityThresholdRatio and debug through the matching
 * setters.
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = DraggableContainer::class,
            attribute = "absorb",
            method = "setEnableAbsorbCorner",
        ),
        BindingMethod(
            type = DraggableContainer::class,
            attribute = "velocityThresholdRatio",
            method = "setVelocityThresholdRatio",
        ),
        BindingMethod(
            type = DraggableContainer::class,
            attribute = "debug",
            method = "setDebug",
        ),
    ]
)
class DraggableContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "DraggableContainer"

        private const val DEFAULT_VELOCITY_THRESHOLD_RATIO = 200
    }

    var enableAbsorbCorner: Boolean = false
    /**
     * Multiplied by the system touch slop to give the fling speed above which the release
     * direction wins over the nearest edge.
     */
    var velocityThresholdRatio: Int = DEFAULT_VELOCITY_THRESHOLD_RATIO

    var debug = false

    private lateinit var dragRootView: View

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the single child found in onFinishInflate may be captured.
            return child == dragRootView
        }

        // Any positive range lets the helper start a drag even when the child consumes clicks; the
        // real limits come from the clamp methods below.
        override fun getViewHorizontalDragRange(child: View): Int = 1

        override fun getViewVerticalDragRange(child: View): Int = 1

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the child's left between the left padding and the point where its right edge
            // meets the right padding.
            return left.coerceAtLeast(minX).coerceAtMost(maxX(child))
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top.coerceAtLeast(minY).coerceAtMost(maxY(child))
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            log("onViewPositionChanged, l: $left, t: $top")

            // Remembered so onLayout can put the child back here after a relayout.
            latestDragViewLeft = left
            latestDragViewTop = top
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Without corner snapping, the child stays where it was dropped.
            if (!enableAbsorbCorner) return

            settleViewAtCorner(releasedChild, xvel, yvel)
            // Starts the redraw that drives computeScroll through the settle animation.
            invalidate()
        }
    }

    // 拖动
    private val drag: ViewDragHelper = ViewDragHelper.create(this, dragCallback)

    /**
     * Int.MIN_VALUE in both means the child has never moved, so onLayout keeps the FrameLayout
     * placement.
     */
    internal var latestDragViewLeft = Int.MIN_VALUE
    internal var latestDragViewTop = Int.MIN_VALUE

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return drag.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A hidden child cannot be dragged, so touches fall to the default handling.
        if (dragRootView.visibility != VISIBLE) {
            return super.onTouchEvent(event)
        }

        drag.processTouchEvent(event)
        // Consumes touches that land within the child's bounds so the drag keeps receiving them;
        // touches elsewhere go to the default FrameLayout handling.
        return if (event inside dragRootView) true else super.onTouchEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // dragRootView needs exactly one direct child; zero or several children throw during
        // inflation.
        if (childCount <= 0) {
            throw Exception("Must contain 1 direct child")
        }

        if (childCount > 1) {
            throw Exception("Cannot contain more than 1 direct child")
        }

        dragRootView = getChildAt(0)

        DragContainerComponent(TAG, this, debug)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The FrameLayout pass puts the child back at its gravity position, so the dragged
        // position is applied on top of it.
        super.onLayout(changed, left, top, right, bottom)

        if (latestDragViewLeft == Int.MIN_VALUE && latestDragViewTop == Int.MIN_VALUE) {
            return
        }

        restorePos(dragRootView, latestDragViewLeft, latestDragViewTop)
    }

    override fun computeScroll() {
        if (drag.continueSettling(true)) {
            invalidate()
        }
    }

    private fun restorePos(child: View, l: Int, t: Int) {
        // Clamped again because the container or child may have changed size since the position
        // was recorded.
        val safeL = l.coerceAtLeast(minX).coerceAtMost(maxX(child))
        val safeT = t.coerceAtLeast(minY).coerceAtMost(maxY(child))
        val safeR = safeL + child.width
        val safeB = safeT + child.height
        log("restorePos, l: $safeL, t: $safeT, r: $safeR, b: $safeB")
        child.layout(safeL, safeT, safeR, safeB)
    }

    private fun settleViewAtCorner(view: View, vx: Float, vy: Float) {
        // Each axis is decided on its own, so the target is always one of the four padded corners.
        val l = calcLeftAfterSettle(view, vx, view.x)
        val t = calcTopAfterSettle(view, vy, view.y)

        log(
            "calcLandingPos\n\tvx: $vx\n\tvy: $vy\n\tvelocityThreshold: $velocityThreshold" +
                "\n\tx: ${view.x}\n\ty: ${view.y}\n\tminX: $minX\n\tmaxX: ${maxX(view)}" +
                "\n\tminY: $minY\n\tmaxY: ${maxY(view)}\n\tlandingPosX: $l\n\tlandingPosY: $t"
        )

        drag.settleCapturedViewAt(l, t)
    }

    private fun calcLeftAfterSettle(view: View, vx: Float, x: Float): Int {
        return if (isNeedLeftAfterSettle(vx, velocityThreshold, x, minX, maxX(view))) {
            minX
        } else {
            maxX(view)
        }
    }

    private fun calcTopAfterSettle(view: View, vy: Float, y: Float): Int {
        return if (isNeedTopAfterSettle(vy, velocityThreshold, y, minY, maxY(view))) {
            minY
        } else {
            maxY(view)
        }
    }

    // A fast fling follows its direction; otherwise the view snaps to the nearer edge.
    private fun isNeedLeftAfterSettle(
        velocity: Float,
        velocityThreshold: Int,
        x: Float,
        min: Int,
        max: Int
    ) =
        if (abs(velocity) > abs(velocityThreshold)) {
            velocity.isLeft
        } else {
            // For example, x 100 between min 0 and max 500 gives 100 < 400, so the left edge wins;
            // on a tie the right edge is chosen.
            abs(x - min) < abs(max - x)
        }

    private fun isNeedTopAfterSettle(
        velocity: Float,
        velocityThreshold: Int,
        x: Float,
        min: Int,
        max: Int
    ) =
        if (abs(velocity) > abs(velocityThreshold)) {
            velocity.isTop
        } else {
            // Same nearest-edge rule on the vertical axis; the parameter named x holds the y
            // coordinate here.
            abs(x - min) < abs(max - x)
        }

    private fun log(msg: String) {
        if (debug) {
            CubeLogger.e(TAG, msg)
        }
    }

    /**
     * Screen coordinates grow rightward and downward, so a negative velocity means moving left or
     * up.
     */
    private val Float.isLeft get() = this < 0

    private val Float.isTop get() = this < 0

    private val minX get() = paddingLeft

    private val minY get() = paddingTop

    /**
     * If the child is wider than the padded space, this falls below minX, and the clamps then
     * settle on this value.
     */
    private fun maxX(child: View) = width - paddingRight - child.width

    private fun maxY(child: View) = height - paddingBottom - child.height

    /**
     * For example, a ratio of 200 with a touch slop of 16 px gives a threshold of 3200.
     */
    private val velocityThreshold get() = velocityThresholdRatio * ViewConfiguration.get(context).scaledTouchSlop

    private infix fun MotionEvent.inside(view: View): Boolean {
        // Compares the event's container-relative coordinates with the child's layout bounds,
        // edges included.
        return view.left <= x.toInt() && x.toInt() <= view.right
                && view.top <= y.toInt() && y.toInt() <= view.bottom
    }
}
