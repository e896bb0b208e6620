/*
 * Hosts one child view that the user can drag anywhere inside this container's padded area, using
 * ViewDragHelper. Touches go to the helper, and its callback keeps the child inside the bounds and
 * records its last left/top. On release, the child animates to the left or right edge, or keeps
 * its x in the middle zone. The recorded position is put back after each layout pass. Drag-state
 * changes are sent to registered IDragCallback listeners.
 */
package com.bytedance.auto.lite20.uishell.audiobar_air.container

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.customview.widget.ViewDragHelper
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.dispatcher.Dispatcher

import kotlin.properties.Delegates

/**
 * Lets data binding set the "debug" attribute through setDebug.
 */
@BindingMethods(
    BindingMethod(type = DraggableViewContainer::class, attribute = "debug", method = "setDebug")
)
class DraggableViewContainer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        private const val TAG = "DraggableViewContainer"
    }

    private var dragRootView: View? = null

    private val dragCallbackDispatcher: Dispatcher<IDragCallback> by lazy { Dispatcher() }

    private val dragCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the single child found in onFinishInflate can be captured.
            return child == dragRootView
        }

        override fun onViewPositionChanged(
            changedView: View, left: Int, top: Int, dx: Int, dy: Int
        ) {
            // Kept so onLayout can put the child back here; a plain FrameLayout layout pass would
            // otherwise move it back to its laid-out spot.
            latestDragViewLeft = left
            latestDragViewTop = top
        }

        override fun getViewHorizontalDragRange(child: View): Int {
            // A non-zero range lets ViewDragHelper start a drag even when the child handles
            // clicks; the real limits come from the clamp methods.
            return 1
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return 1
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return limitByHorizontalRange(left, child)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return limitByVerticalRange(top, child)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            landing(releasedChild)
        }

        override fun onViewDragStateChanged(state: Int) {
            // Assigning triggers the observable delegate below, which forwards the state to
            // listeners.
            dragState = state
        }
    }

    private val drag = ViewDragHelper.create(this, dragCallback)

    private val thresholdLeft by lazy {
        context.resources.getDimensionPixelSize(R.dimen.uishell_audio_bar_threshold_left)
    }

    private val thresholdRight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.uishell_audio_bar_threshold_right)
    }

    var debug: Boolean = true

    /**
     * The observer runs on every assignment, even when the value has not changed, so each layout
     * pass also notifies listeners.
     */
    private var dragState by Delegates.observable(
        initialValue = ViewDragHelper.STATE_IDLE
    ) { _, _, state ->
        log("onViewDragStateChanged, state: $state")
        notifyDragStateChange(state)
    }

    /**
     * Int.MIN_VALUE means no drag has happened yet, so onLayout skips restoring.
     */
    internal var latestDragViewLeft = Int.MIN_VALUE

    internal var latestDragViewTop = Int.MIN_VALUE

    private val edgeBoundLeft: Int
        get() = paddingLeft

    private val edgeBoundRight: Int
        get() = width - paddingRight

    private val edgeBoundTop: Int
        get() = paddingTop

    private val edgeBoundBottom: Int
        get() = height - paddingBottom

    private val landingType: ViewDragIdleType
        get() = calcLandingType(dragRootView)

    override fun computeScroll() {
        // Moves the settle animation forward by one frame; invalidating brings computeScroll back
        // until settling ends.
        if (drag.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws IllegalArgumentException unless there is exactly one direct child.
        require(childCount == 1) { "Must contain 1 and only 1 direct child" }
        dragRootView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return drag.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The helper gets the event only while the child is visible; the event is consumed only
        // when it falls inside the child's bounds.
        return if (dragRootView?.visibility == View.VISIBLE) {
            drag.processTouchEvent(event)
            if (isInsideOf(event, dragRootView)) true else super.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Example: thresholdLeft 100 and view.x 80 gives LEFT. With edgeBoundRight 1000,
     * thresholdRight 100, width 100 and x 850, 950 > 900 gives RIGHT. LEFT is checked first,
     * against thresholdLeft itself rather than the padding.
     */
    private fun calcLandingType(view: View?): ViewDragIdleType = when {
        view == null -> ViewDragIdleType.CENTER
        view.x < thresholdLeft -> ViewDragIdleType.LEFT
        view.x + view.width > edgeBoundRight - thresholdRight -> ViewDragIdleType.RIGHT
        else -> ViewDragIdleType.CENTER
    }

    private fun isInsideOf(event: MotionEvent, view: View?): Boolean = view != null
            && event.x >= view.left && event.x <= view.right
            && event.y >= view.top && event.y <= view.bottom

    // Snaps the released view to the left or right edge, or keeps its x when in the center zone.
    private fun landing(view: View) {
        // The landing type is computed again from the child's current x at release.
        val landingPosX = when (landingType) {
            ViewDragIdleType.LEFT -> edgeBoundLeft
            ViewDragIdleType.RIGHT -> edgeBoundRight - view.width
            ViewDragIdleType.CENTER -> view.x.toInt()
        }

        val landingPosY = view.y.toInt()
        // Only starts the animation; invalidate makes computeScroll drive it.
        drag.settleCapturedViewAt(landingPosX, landingPosY)
        invalidate()

        log(
            "landing\n" +
                    "\tx: ${view.x}\n" +
                    "\ty: ${view.y}\n" +
                    "\tlandingPosX: $landingPosX\n" +
                    "\tlandingPosY: $landingPosY\n"
        )
    }

    /**
     * Example: paddings 16, container width 1000, child width 200: x -5 becomes 16 and x 900
     * becomes 784. If the child is wider than the space, the upper bound is applied last and wins.
     */
    private fun limitByHorizontalRange(x: Int, draggableView: View?): Int = run {
        var nx = x.coerceAtLeast(edgeBoundLeft)
        val edgeBoundRight = edgeBoundRight - (draggableView?.width ?: 0)
        nx = nx.coerceAtMost(edgeBoundRight)
        nx
    }

    private fun limitByVerticalRange(y: Int, draggableView: View?): Int = run {
        var ny = y.coerceAtLeast(edgeBoundTop)
        val edgeBoundBottom = edgeBoundBottom - (draggableView?.height ?: 0)
        ny = ny.coerceAtMost(edgeBoundBottom)
        ny
    }

    private fun log(msg: String) {
        if (debug) {
            // Logs at error level, and debug starts as true.
            CubeLogger.e(TAG, msg)
        }
    }

    internal fun notifyDragStateChange(state: Int) {
        // Idle carries where the child rests, judged from its current x.
        val dragState = when (state) {
            ViewDragHelper.STATE_DRAGGING -> ViewDragState.ViewDragStateDragging
            ViewDragHelper.STATE_SETTLING -> ViewDragState.ViewDragStateSettling
            else -> ViewDragState.ViewDragStateIdle(landingType)
        }

        dragCallbackDispatcher.dispatch {
            it.onDragStateChange(dragState)
        }
    }

    private fun restoreDragViewPosition(view: View, left: Int, top: Int) {
        val l = limitByHorizontalRange(left, view)
        val t = limitByVerticalRange(top, view)
        val r = l + view.width
        val b = t + view.height

        log("restorePos, l: $l, t: $t, r: $r, b: $b")
        view.layout(l, t, r, b)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Clamped against the current size, so a smaller container still keeps the child inside.
        if (latestDragViewLeft != Int.MIN_VALUE || latestDragViewTop != Int.MIN_VALUE) {
            dragRootView?.let { view ->
                restoreDragViewPosition(view, latestDragViewLeft, latestDragViewTop)
            }
        }
        // Syncs with the helper's state, which notifies listeners.
        dragState = drag.viewDragState
    }

    /**
     * Returns the dispatcher's result for the registration.
     */
    fun registerDragCallback(callback: IDragCallback): Boolean {
        return dragCallbackDispatcher.registerCallback(callback)
    }

    fun unregisterDragCallback(callback: IDragCallback): Boolean {
        return dragCallbackDispatcher.unregisterCallback(callback)
    }
}
