/*
 * A seek bar whose drag moves the progress by how far the finger travels, rather than jumping the
 * thumb to the touch point. onTouchEvent waits until the finger passes the touch slop, and then
 * startDrag begins tracking. Each later move feeds the x delta since the previous event to
 * mappingProgress, which carries fractional progress from one move to the next. A release far
 * enough above the bar is reported to the stop callback of the custom OnSeekBarChangeListener.
 * Registered AbsSeekBarDrawer layers are painted after the base bar, and below API 23 this class
 * places the track and thumb vertically itself.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatSeekBar
import java.util.TreeSet
import kotlin.math.roundToInt

/**
 * 拖动中心点不在thumb而是跟随手指移动跳转
 */
open class NoAnchorSeekBar : AocCompatSeekBar {
    /**
     * When set, this receives the event and the x delta since the previous event. A result of zero
     * or more becomes the new progress; a negative result falls back to the delta-based mapping.
     */
    var mapper: ((MotionEvent, Float) -> Int)? = null
    protected var scaledTouchSlop: Int = 0
    private var diffX = 0f
    /**
     * Fraction of a progress step left over from rounding in mappingProgress. It is carried into
     * the next move and cleared when a drag starts.
     */
    private var progressRemainder = 0f
    private var lastX = 0f
    private var mTouchDownX = 0f
    /**
     * 锚式点击,不会产生滑动效果
     */
    var anchor: Boolean = false


    // 拖住进度条时,进度条超出可操作范围触发取消需要的最小y距离(<=0表示不用监听)
    var triggerCancellationMinHeight = -1

    // touch事件结束时,是否超出可操作范围
    private var endOutOfArea = false

    /**
     * Sorted by descending priority(). TreeSet treats a comparison of zero as equal, so a drawer
     * whose priority matches one already present is not added. priority() must stay fixed while a
     * drawer is in the set.
     */
    val drawers: TreeSet<AbsSeekBarDrawer> = TreeSet { drawer1: AbsSeekBarDrawer, drawer2: AbsSeekBarDrawer ->
        drawer2.priority() - drawer1.priority()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Progress as a fraction of max, e.g. 30 of 120 gives 0.25; the result is 0 when max is not
     * positive.
     */
    private fun getScale(): Float {
        val max: Double = max.toDouble()
        return (if (max > 0) progress / max else 0.0).toFloat()
    }

    // 返回当前值并重置
    private fun getEndOutOfArea(): Boolean {
        // Reading clears the flag, so an out-of-area release is reported to one stop callback
        // only.
        val b = endOutOfArea
        endOutOfArea = false
        return b
    }

    /**
     * Recomputes the vertical bounds of the progress drawable and the thumb.
     */
    private fun updateThumbAndTrackPos(w: Int, h: Int) {
        val trackHeight = h - paddingTop - paddingBottom
        val foregroundDrawable = progressDrawable
        val thumb = thumb
        val thumbOffset = thumb?.intrinsicHeight ?: 0
        var trackWidth = trackHeight
        val bounds: Int
        val offset: Int
        // trackWidth starts equal to trackHeight, so the else branch leaves bounds at 0 and
        // centers the thumb: a height of 40 with a 20 px thumb gives offset 10. A thumb taller
        // than the track, say 60, gives offset -10 and bounds -10 + 10 = 0.
        if (thumbOffset > trackWidth){
            offset = (trackHeight - thumbOffset) / 2
            bounds = offset + (thumbOffset - trackHeight) / 2
        }else {
            trackWidth = (trackHeight - trackWidth) / 2
            bounds = trackWidth
            offset = trackWidth + (trackHeight - thumbOffset) / 2
        }
        foregroundDrawable?.setBounds(
            0, bounds,
            w - paddingRight - paddingLeft,
            bounds + trackHeight
        )
        if (null != thumb) {
            setThumbPosVertical(w, thumb, getScale(), offset)
        }
    }

    // 寻址
    fun mappingProgress(event: MotionEvent): Int {
        if (null != mapper) {
            val result = mapper!!.invoke(event, diffX)
            if (result >= 0) return result
        }
        val available = (width - paddingLeft - paddingRight).toFloat()
        // Example: 500 px available, max 100, progress 50 and a 7 px move give exact 51.4, result
        // 51 and remainder 0.4. A further 3 px move adds 0.6, which lands on exactly 52.
        val exact = progress + progressRemainder + diffX / available * max
        val result = exact.roundToInt()
        progressRemainder = exact - result
        return result
    }

    private fun setThumbPosVertical(
        width: Int, thumb: Drawable,
        scale: Float, top: Int
    ) {

        var top = top
        var bottom: Int
        val thumbHeight = thumb.intrinsicHeight
        // Int.MIN_VALUE keeps the thumb's current vertical bounds; any other top makes the thumb
        // span its intrinsic height from top. Left and right are never changed here.
        top = if (top == Int.MIN_VALUE) {
            val oldBounds = thumb.bounds
            bottom = oldBounds.bottom
            oldBounds.top
        } else {
            bottom = top + thumbHeight
            top
        }
        thumb.setBounds(thumb.bounds.left, top, thumb.bounds.right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Higher-priority drawers are painted first and lower ones over them. save and restore
        // keep one drawer's clip or transform from reaching the next drawer.
        for (drawer in drawers) {
            if (!drawer.enable()) {
                continue
            }
            canvas.save()
            drawer.onDraw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // From API 23 on, this class leaves the track and thumb bounds untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            updateThumbAndTrackPos(w, h)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This check runs before the event is handled, so the flag is already set when the release
        // below calls onStopTrackingTouch. It fires when the pointer ends more than
        // triggerCancellationMinHeight pixels above the view's top edge on screen, e.g. a top at
        // 300 and rawY at 180 with a threshold of 100.
        if (triggerCancellationMinHeight > 0
            && event != null && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)
        ) {
            val locationOnWindow = IntArray(2)
            getLocationOnScreen(locationOnWindow)
            if (mIsDragging && locationOnWindow[1] - event.rawY > triggerCancellationMinHeight) {
                endOutOfArea = true
            }
        }
        // In anchor mode the base class handles the touch, so none of the relative dragging below
        // applies.
        if (anchor) {
            return super.onTouchEvent(event)
        }
        if (!isEnabled || event == null) {
            return false
        }
        // lastX is updated at the end of every handled event, so the mapping uses per-event
        // movement, not the distance from the press point.
        diffX = event.x - lastX
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mTouchDownX = event.x

            MotionEvent.ACTION_MOVE -> if (mIsDragging) {
                trackTouchEvent(event)
            } else {
                // Check if drag threshold has been exceeded to become a dragWidget.
                val x = event.x
                // Until the slop is passed, moves are only compared against the press point and do
                // not change progress.
                if (Math.abs(x - mTouchDownX) > scaledTouchSlop) {
                    startDrag(event)
                }
            }

            // A release applies its final delta before stopping; a cancel stops without applying
            // its delta.
            MotionEvent.ACTION_UP -> {
                if (mIsDragging) {
                    trackTouchEvent(event)
                    onStopTrackingTouch()
                    isPressed = false
                }
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                if (mIsDragging) {
                    onStopTrackingTouch()
                    isPressed = false
                }
                invalidate()
            }

            else -> {}
        }
        lastX = event.x
        return true
    }

    /**
     * Events with NaN coordinates are skipped. Otherwise the background hotspot moves to the
     * rounded touch point and progress comes from mappingProgress.
     */
    open fun trackTouchEvent(event: MotionEvent) {
        val x = event.x
        val y = event.y
        if (!x.isNaN() && !y.isNaN()) {
            setHotspot(x.roundToInt().toFloat(), y.roundToInt().toFloat())
            progress = mappingProgress(event)
        }
    }

    private fun startDrag(event: MotionEvent) {
        isPressed = true
        val thumbDrawable = thumb
        if (thumbDrawable != null) {
            invalidate(thumbDrawable.bounds)
        }
        onStartTrackingTouch()
        // Cleared so leftover rounding from an earlier drag does not shift the new one.
        progressRemainder = 0f
        trackTouchEvent(event)
        // Asks the parent not to intercept later events, so a scrolling container does not take
        // over the drag.
        attemptClaimDrag()
    }

    private var mIsDragging = false
    private fun onStopTrackingTouch() {
        mIsDragging = false
        mOnSeekBarChangeListener?.onStopTrackingTouch(this, getEndOutOfArea())
    }

    private fun onStartTrackingTouch() {
        mIsDragging = true
        mOnSeekBarChangeListener?.onStartTrackingTouch(this)
    }

    private fun attemptClaimDrag() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun setHotspot(x: Float, y: Float) {
        val bg = background

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && bg != null) {
            bg.setHotspot(x, y)
        }
    }

    /**
     * Only a listener set through the overload below is stored here, and the start, stop and
     * accessibility callbacks of this class go only to it.
     */
    private var mOnSeekBarChangeListener: OnSeekBarChangeListener? =
        null

    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        super.setOnSeekBarChangeListener(l)
        mOnSeekBarChangeListener = l
    }

    /**
     * Below API 23, a thumb change also re-places the track and thumb using the current size.
     */
    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            updateThumbAndTrackPos(width, height)
        }
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            if (!isEnabled) {
                return false
            }
            // The step is a twentieth of max, rounded, with a floor of 1: max 100 gives 5, max 30
            // gives 2, max 10 gives 1.
            var increment = Math.max(1, (max / 20.0f).roundToInt())
            if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                increment = -increment
            }
            // The listener applies the step. With no listener set, the action is still reported as
            // handled and progress stays as it is.
            mOnSeekBarChangeListener?.updateProgressForAccessibility(this, increment)
            return true
        }
        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * Stops delivered through the one-argument callback are reported with endOutOfArea false.
     * Drags handled by NoAnchorSeekBar call the two-argument form directly with the real flag.
     */
    abstract class OnSeekBarChangeListener : AccessibilitySeekBarChangeListener {

        abstract fun onStopTrackingTouch(seekBar: SeekBar?, endOutOfArea: Boolean)

        final override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onStopTrackingTouch(seekBar, false)
        }

        override fun updateProgressForAccessibility(seekBar: SeekBar?, progress: Int) {
            if (seekBar != null) {
                // Adds the step to the current progress; the SeekBar progress setter clamps the
                // sum to the bar's range.
                val newProgress = seekBar.progress + progress
                seekBar.progress = newProgress
            }
        }
    }
}
