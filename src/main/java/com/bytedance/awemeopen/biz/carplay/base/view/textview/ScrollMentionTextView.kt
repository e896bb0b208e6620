/*
 * Adds three things to the mention text view: vertical scrolling inside a parent that also
 * scrolls, an optional fade on the last visible line, and click suppression after a drag.
 * onTouchEvent always lets the base class handle the event first. When isCanScroll allows, it then
 * claims the gesture from the parent and records in isScrolling whether the finger moved past the
 * touch slop. The click wrapper reads that flag, so a drag that ends on the view does not count as
 * a click. onDraw sets a gradient shader while fading is on and clears it otherwise.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

open class ScrollMentionTextView : MentionTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private val scaledTouchSlop by lazy(LazyThreadSafetyMode.NONE) { ViewConfiguration.get(context).scaledTouchSlop }

    /**
     * The gradient is transparent (0) at the bottom and then the current text color. It is rebuilt
     * on every read, so a change of text color is picked up.
     */
    private val lastLineFadeColors: IntArray
        get() = intArrayOf(0, currentTextColor, currentTextColor)

    private var touchDownY = 0f
    private var isScrolling = false

    private var wrapClickLister: OnClickListener? = null

    var lastLineFadeEnable = false


    private fun getGradientShader(height: Float, colors: IntArray, positions: FloatArray): Shader {
        return LinearGradient(0f, height, 0f, 0f, colors, positions, Shader.TileMode.CLAMP)
    }

    private var viewHeightWithScroll = 0f

    override fun onDraw(canvas: Canvas) {
        if (lastLineFadeEnable && canScrollVertically(scrollY)) {
            val measureHeight = measuredHeight.toFloat()
            if (viewHeightWithScroll != measureHeight) {
                viewHeightWithScroll = measureHeight
            }
            // The canvas is offset by scrollY, so measured height plus scrollY is the visible
            // bottom. For example, height 300, scrollY 120 and lineHeight 42 give 420 and stops
            // [0, 0.1, 1], which fades the bottom 42px.
            viewHeightWithScroll += scrollY.toFloat()
            val lastLineHeight = lineHeight.toFloat()
            val positions = floatArrayOf(0f, lastLineHeight / viewHeightWithScroll, 1f)
            paint.shader = getGradientShader(viewHeightWithScroll, lastLineFadeColors, positions)
        } else {
            paint.shader = null
        }
        super.onDraw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event == null) {
            return false
        }
        val superTouchEvent = super.onTouchEvent(event)
        return if (isCanScroll()) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownY = event.y
                    isScrolling = false
                    parent?.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isScrolling) {
                        // This flag latches: once the finger strays a slop from the down point
                        // (say 16px, from 100 to 116), it stays true until the next down. It is
                        // therefore still set when a click fires after the up.
                        isScrolling = abs(event.y - touchDownY) >= scaledTouchSlop
                    }
                    parent?.requestDisallowInterceptTouchEvent(true)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    true
                }

                else -> {
                    true
                }
            }
        } else {
            isScrolling = false
            superTouchEvent
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener is passed straight through without a wrapper.
        wrapClickLister = if (listener == null) {
            super.setOnClickListener(listener)
            return
        } else {
            // Swallow clicks that end a scroll gesture
            OnClickListener {
                if (isScrolling) return@OnClickListener
                listener.onClick(it)
            }
        }
        super.setOnClickListener(wrapClickLister)
    }
}
