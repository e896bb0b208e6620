/*
 * A FrameLayout that offers each touch event to its seekBarTouchDelegate before normal handling.
 * During interception, an event the delegate consumes makes this layout intercept it and stops
 * ancestors from intercepting. During onTouchEvent, a consumed event is returned at once. Events
 * the delegate does not consume fall through to FrameLayout handling, and the gesture listener's
 * onClick fires on ACTION_UP.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 需要支持进度条扩展触摸区域的 FrameLayout
 */
open class SupportSeekBarFrameLayout : FrameLayout, SupportSeekBarLayout {
    private var seekBarGestureListener: SeekBarGestureListener? = null
    override var seekBarTouchDelegate: SeekBarTouchDelegate? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun interceptTouchEvent(event: MotionEvent): Boolean {
        return super.interceptTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (interceptTouchEvent(ev)) {
            // Blocks ancestors from intercepting the rest of this gesture once the delegate has
            // claimed it.
            requestDisallowInterceptTouchEvent(true)
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (preOnTouchEvent(event)) {
            return true
        }
        // Runs for every ACTION_UP the delegate did not consume, whether the gesture was a tap or
        // a drag.
        if (event.action == MotionEvent.ACTION_UP) {
            seekBarGestureListener?.onClick(this)
        }
        return super.onTouchEvent(event)
    }

    override fun preOnTouchEvent(event: MotionEvent): Boolean {
        return super.preOnTouchEvent(event)
    }
    override fun shouldDelayChildPressedState(): Boolean {
        return true
    }

    fun setSeekBarGestureListener(listener: SeekBarGestureListener) {
        seekBarGestureListener = listener
    }

    interface SeekBarGestureListener {
        fun onClick(view: View)
    }
}
