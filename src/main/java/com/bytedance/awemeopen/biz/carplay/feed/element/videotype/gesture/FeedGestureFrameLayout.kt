/*
 * Turns raw touches on a feed item into click, double-click, long-press and leftward-fling
 * callbacks on a FeedGestureListener, and settles horizontal-versus-vertical drags with the
 * parent. dispatchTouchEvent sees each event first and, once a drag passes the touch slop, tells
 * the parent whether it may intercept. The event then reaches the OnTouchListener set in init.
 * That listener feeds the long-press detector and, unless a long press already fired in this
 * gesture, the private tap recognizer. A single click is posted to weakHandler with a delay, and
 * any later ACTION_DOWN removes it, so a double tap never also reports a click.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.bytedance.awemeopen.biz.carplay.base.utils.WeakHandler
import com.bytedance.awemeopen.infra.base.log.AoLogger

import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class FeedGestureFrameLayout(context: Context, attr: AttributeSet) :
    FrameLayout(context, attr),
    WeakHandler.IHandler {

    /**
     * Callbacks raised by this layout; onTouch receives every event that reaches the tap
     * recognizer, before any tap logic runs.
     */
    interface FeedGestureListener {
        fun onClick(view: View)

        /**
         * Fired on the second tap's ACTION_DOWN, not its release: the second argument is the first
         * tap's down, the third its up, and the fourth is the second tap's down event.
         */
        fun onDoubleClick(
            view: View,
            mCurDownEvent: MotionEvent?,
            mPreUpEvent: MotionEvent?,
            mCurUpEvent: MotionEvent
        )

        fun onSwipeToLeft(isFling: Boolean)

        fun onTouch(view: View, event: MotionEvent)

        /**
         * 长按
         */
        fun onLongPress(view: View)
    }

    /**
     * Down position of the current gesture, against which dispatchTouchEvent measures drag
     * direction.
     */
    var initX: Float = 0f
    var initY: Float = 0f

    /**
     * Message code for the delayed single click; a pending one is removed by the next ACTION_DOWN
     * or by moving out of the tap region.
     */
    private var MSG_TAP = 0
    private val weakHandler = WeakHandler(this)
    private var enableSwipeAction = false
    /**
     * Per-gesture state: inited turns true once the drag direction is decided, and consume is true
     * when that direction is horizontal.
     */
    var inited = false
    var consume = false
    private val FLING_MIN_DISTANCE = 20
    private val FLING_MIN_VELOCITY = 200
    private var gestureListener: FeedGestureListener? = null

    /**
     * Returning true keeps this view receiving the whole gesture. Once a long press fires, the
     * rest of the events up to the next ACTION_DOWN bypass the tap recognizer, so lifting the
     * finger cannot also produce a click.
     */
    init {
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hasLongPressTrigger = false
            }
            longPressGestureDetector?.onTouchEvent(event)
            if (!hasLongPressTrigger) {
                touchListener!!.onTouch(view, event)
            }
            true
        }
    }

    private var touchListener: OnTouchListener = initTouchListener()

    /**
     * Single-click delay is the system double-tap timeout raised to at least 300 ms: a 200 ms
     * timeout gives 300, a 400 ms timeout stays 400. The event arguments are read but do not
     * change the result.
     */
    private fun tapDelayTime(upEvent: MotionEvent, preEvent: MotionEvent): Long {
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val t1 = upEvent.eventTime
        val t2 = preEvent.eventTime
        AoLogger.d(
            "awemecarsdk_3.20.0.0-rc.17feed",
            "click delay: $doubleTapTimeout"
        )
        return doubleTapTimeout.coerceAtLeast(300).toLong()
    }

    /**
     * The direction is decided once per gesture, when the squared offset first exceeds the squared
     * touch slop. From then on every move re-sends the same answer to the parent, so horizontal
     * drags stay here and vertical ones may be taken by the parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val mCriticalStay4Edit = mTouchSlop * mTouchSlop
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                initX = ev.x
                initY = ev.y
                inited = false
                consume = false
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetRawX = abs(ev.x - initX)
                val offsetRawY = abs(ev.y - initY)
                if (!inited) {
                    // With a slop of 8 the limit is 64: an offset of (7, 5) gives 74, which is
                    // over 64, and 7 > 5, so consume becomes true.
                    if (offsetRawX * offsetRawX + offsetRawY * offsetRawY > mCriticalStay4Edit) {
                        consume = offsetRawX > offsetRawY
                        inited = true
                    }
                }
                if (inited) {
                    parent.requestDisallowInterceptTouchEvent(consume)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setFeedGestureListener(gestureListener: FeedGestureListener?) {
        this.gestureListener = gestureListener
    }
    
    /**
     * Only the leftward fling is reported; every callback returns false, so the detector never
     * claims events.
     */
    private fun initFlingGestureDetector(): GestureDetector? {
        if (!enableSwipeAction) {
            return null
        }
        return GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null) return false
                // Needs a leftward travel above 20 px, more horizontal than vertical movement, and
                // a horizontal speed above 200.
                if (e1.x - e2.x > FLING_MIN_DISTANCE && abs(e2.x - e1.x) > abs(e2.y - e1.y) &&
                    abs(velocityX) > FLING_MIN_VELOCITY
                ) {
                    gestureListener?.onSwipeToLeft(true)
                }
                return false
            }
        })
    }

    private var longPressGestureDetector: GestureDetector? = initLongPressGesture()
    private var flingGestureDetector: GestureDetector? = initFlingGestureDetector()
    private var hasLongPressTrigger = false

    /**
     * On long press the flag set here diverts the rest of the gesture away from the tap
     * recognizer.
     */
    private fun initLongPressGesture(): GestureDetector {
        return GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                hasLongPressTrigger = true
                gestureListener?.onLongPress(this@FeedGestureFrameLayout)
                // A synthetic ACTION_CANCEL at the press position is sent through the root view,
                // so views in the hierarchy drop the gesture in progress.
                rootView?.dispatchTouchEvent(
                    MotionEvent.obtain(
                        e.downTime,
                        e.eventTime,
                        MotionEvent.ACTION_CANCEL,
                        e.x,
                        e.y,
                        e.metaState
                    )
                )
            }
        })
    }

    /**
     * Hand-written tap and double-tap recognizer. It keeps private copies of the last down and up
     * events and two region flags that are reset on each ACTION_DOWN.
     */
    private fun initTouchListener(): OnTouchListener {
        return object : OnTouchListener {
            var mCurDownEvent: MotionEvent? = null
            var mPreUpEvent: MotionEvent? = null
            var mIsDoubleTap = false
            var mAlwaysInTapRegion: Boolean = false
            var mAlwaysInBiggerTapRegion: Boolean = false
            var mInitX: Float = 0f
            var mInitY: Float = 0f
            var mDoubleTapSlopSquare = 0
            var doubleTapSlop = ViewConfiguration.get(context).scaledDoubleTapSlop
            var touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 3
            var mTouchSlopSquare = touchSlop * touchSlop

            init {
                mTouchSlopSquare = touchSlop * touchSlop
                mDoubleTapSlopSquare = doubleTapSlop * doubleTapSlop
            }

            private fun isConsideredSingleTap(
                currentDown: MotionEvent?,
                currentUp: MotionEvent?
            ): Boolean {
                return if (currentDown == null || currentUp == null) {
                    false
                } else {
                    this.mAlwaysInTapRegion
                }
            }

            /**
             * A double tap needs both previous events, a first gesture that stayed inside the
             * double-tap slop, a gap between the first up and the second down of 40 ms up to the
             * double-tap timeout, and the two downs closer than the double-tap slop.
             */
            private fun isConsideredDoubleTap(
                firstDown: MotionEvent?,
                firstUp: MotionEvent?,
                secondDown: MotionEvent?
            ): Boolean {
                if (firstDown == null || firstUp == null || secondDown == null) {
                    return false
                }
                if (!this.mAlwaysInBiggerTapRegion) {
                    return false
                }
                val deltaTime = secondDown.eventTime - firstUp.eventTime
                if (deltaTime <= ViewConfiguration.getDoubleTapTimeout() && deltaTime >= 40) {
                    val deltaX = firstDown.x.toInt() - secondDown.x.toInt()
                    val deltaY = firstDown.y.toInt() - secondDown.y.toInt()
                    return (deltaX * deltaX + deltaY * deltaY < this.mDoubleTapSlopSquare)
                }
                return false
            }

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                flingGestureDetector?.onTouchEvent(event)
                gestureListener?.onTouch(v, event)

                val x = event.x
                val y = event.y
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new press cancels any click still waiting from the previous tap; this
                        // is what lets a second tap replace the click with a double click.
                        val hadTapMessage = weakHandler.hasMessages(MSG_TAP)
                        if (hadTapMessage) {
                            weakHandler.removeMessages(MSG_TAP)
                        }
                        mIsDoubleTap =
                            isConsideredDoubleTap(mCurDownEvent, mPreUpEvent, event)
                        if (mIsDoubleTap) {
                            gestureListener?.onDoubleClick(
                                v,
                                mCurDownEvent,
                                mPreUpEvent,
                                event
                            )
                        }

                        // The framework reuses MotionEvent instances, so a copy is kept and the
                        // older copy is released.
                        mCurDownEvent?.recycle()
                        mCurDownEvent = MotionEvent.obtain(event)
                        mAlwaysInTapRegion = true
                        mAlwaysInBiggerTapRegion = true
                        mInitX = x
                        mInitY = y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val deltaX = (x - mInitX).toInt()
                        val deltaY = (y - mInitY).toInt()
                        val distance = deltaX * deltaX + deltaY * deltaY
                        // touchSlop is three times the scaled slop, e.g. 8 gives 24 and a square
                        // of 576. A move of (24, 0) gives exactly 576, which is not over the
                        // square, but abs(deltaX) >= 24 still leaves the tap region.
                        if (distance > mTouchSlopSquare || abs(deltaX) >= touchSlop) {
                            mAlwaysInTapRegion = false
                            weakHandler.removeMessages(MSG_TAP)
                        }

                        // The wider double-tap region is tracked separately, so a move can end
                        // single-tap eligibility yet keep the gesture usable as the first half of
                        // a double tap.
                        if (distance > mDoubleTapSlopSquare) {
                            mAlwaysInBiggerTapRegion = false
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (mAlwaysInTapRegion) {
                            // The single tap is delayed so that a following down event can cancel it as a double tap
                            if (!mIsDoubleTap && isConsideredSingleTap(
                                    mCurDownEvent,
                                    event
                                )
                            ) {
                                // Example: an up at time 0 posts the click for 300 ms later; a
                                // down at 150 ms removes it and, with the gap within the time
                                // window, reports a double click.
                                weakHandler.sendMessageDelayed(
                                    weakHandler.obtainMessage(
                                        MSG_TAP,
                                        Pair(mInitX, mInitY)
                                    ),
                                    tapDelayTime(event, mCurDownEvent!!)
                                )
                            }

                            // The up copy is replaced only when the gesture stayed in the tap
                            // region; otherwise the earlier one remains.
                            mPreUpEvent?.recycle()
                            mPreUpEvent = MotionEvent.obtain(event)
                        }
                    }
                }
                // This result is discarded, because the wrapper in init always returns true.
                return false
            }
        }
    }

    /**
     * Fires the delayed single click; the coordinate Pair attached to the message is not read
     * here.
     */
    override fun handleMsg(msg: Message?) {
        if (msg != null && msg.what == MSG_TAP) {
            gestureListener?.onClick(this)
        }
    }
}
