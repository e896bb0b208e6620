/*
 * Turns touches on this layout into playback callbacks: a horizontal drag becomes a fast-forward
 * target position, and confirmed single taps, double taps and downs are forwarded as events. The
 * other gestures go to SimpleGestureConsumer. Each touch passes through onTouchEvent into the
 * detector. onDown captures the base position, onScroll moves dragPosition from it, and UP or
 * CANCEL reports the final value. currentX, dragging and dragPosition carry state across the
 * events of one gesture.
 */
package com.bytedance.auto.lite20.immerse.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import com.bytedance.auto.lite.base.ui.widget.gesture.SimpleGestureConsumer
import com.bytedance.auto.lite.infra.core.log.CubeLogger

import kotlin.math.abs

class ImmerseGestureConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), GestureDetector.OnDoubleTapListener,
    GestureDetector.OnGestureListener {

    companion object {
        private const val TAG = "ImmerseGestureConstraintLayout"
        /**
         * Minimum horizontal travel in pixels from the down point before a drag starts.
         */
        private const val HORIZONTAL_THRESHOLD = 50
        /**
         * Position units per pixel of travel: with a base of 1000 and dx of 60.7, the position is
         * 1000 + 60 * 50 = 4000, moving forward.
         */
        private const val DRAG_COEFFICIENT = 50
    }

    /**
     * Returns the base position for a drag; when it is unset, the base is 0.
     */
    var onFastForwardBegin: (() -> Int)? = null
    var onFastForwardProcess: ((Int, Boolean) -> Unit)? = null
    var onFastForwardFinished: ((Int) -> Unit)? = null
    var onSingleTapUp: ((MotionEvent) -> Unit)? = null
    var onDoubleTap: (() -> Unit)? = null
    var onDownEvent: ((MotionEvent) -> Unit)? = null
    var onSizeChanged: ((Int, Int) -> Unit)? = null
    private val gestureConsumer = SimpleGestureConsumer
    private var currentX: Int = -1
    private var dragging = false
    private var dragPosition : Int = -1

    /**
     * Lazy creation means the detector is built on the first touch. It gets this view as both its
     * gesture listener and its double-tap listener.
     */
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, this).apply {
            setOnDoubleTapListener(this@ImmerseGestureConstraintLayout)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onDoubleTap gesture")
        onDoubleTap?.invoke()
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent) = gestureConsumer.onDoubleTapEvent(e)

    override fun onDown(e: MotionEvent): Boolean {
        // The base is re-read on every down, so each drag starts from the position the callback
        // reports at that moment.
        currentX = onFastForwardBegin?.invoke() ?: 0
        onDownEvent?.invoke(e)
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
        gestureConsumer.onFling(e1, e2, velocityX, velocityY)

    override fun onLongPress(e: MotionEvent) = gestureConsumer.onLongPress(e)

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Without a down event there is no origin to measure from, so no drag is tracked.
        if (e1 == null) return false
        val dx = e2.x - e1.x
        // Once a drag starts, later moves update it even if dx falls back under the threshold. It
        // only ends on UP or CANCEL.
        if (dragging || abs(dx) > HORIZONTAL_THRESHOLD) {
            dragging = true
            // Stops the parent from taking over the rest of this gesture, for example for its own
            // scrolling.
            parent.requestDisallowInterceptTouchEvent(true)
            dragPosition = currentX + dx.toInt() * DRAG_COEFFICIENT
            onFastForwardProcess?.invoke(dragPosition, dx > 0)
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) = gestureConsumer.onShowPress(e)

    /**
     * The detector confirms a single tap only when no second tap follows, so a double tap does not
     * also call onSingleTapUp.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        CubeLogger.d(TAG, "onSingleTapConfirmed e:$e")
        onSingleTapUp?.invoke(e)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent) = gestureConsumer.onSingleTapUp(e)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChanged?.invoke(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        // Drag end is reported on UP or CANCEL, whether or not the detector handled the event.
        gestureDetector.onTouchEvent(event)
        // dragPosition keeps the last value computed in onScroll, and that value is what gets
        // reported.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging){
            dragging = false
            onFastForwardFinished?.invoke(dragPosition)
        }
        // Returning true claims every touch, so this view receives the whole gesture, including UP
        // and CANCEL.
        return true
    }

    /**
     * Only the callbacks are cleared; any drag state from the current gesture stays as it is.
     */
    fun resetListener(){
        onFastForwardFinished = null
        onFastForwardBegin = null
        onFastForwardProcess = null
        onSingleTapUp = null
        onDoubleTap = null
        onDownEvent = null
        onSizeChanged = null
    }
}
