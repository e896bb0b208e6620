/*
 * Turns touches on clickable spans into span clicks by hand. onTouchEvent uses findSpan to store
 * the span under ACTION_DOWN in pressedSpan and keeps it while moves stay on that same span. It
 * calls the span's onClick on ACTION_UP only if the finger lifts on it. ACTION_CANCEL or leaving
 * the span clears it, and a gesture that did not start on a span goes to TextView.
 */
package com.bytedance.awemeopen.biz.carplay.comment.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView

/**
 * Makes ClickableSpans in the text clickable without LinkMovementMethod, which would make the view
 * focusable and scroll its text. A touch that starts and ends on the same span clicks it; any other
 * touch goes to the normal TextView handling, so the view's own click listener still works.
 */
open class ClickSpanWorkaroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AocCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set only between a down on a span and the end of that gesture; null otherwise.
     */
    private var pressedSpan: ClickableSpan? = null

    private fun findSpan(event: MotionEvent): ClickableSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        // Maps view coordinates to layout coordinates: a touch at x=50 with totalPaddingLeft 10
        // and scrollX 0 gives 40.
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val line = layout.getLineForVertical(y)
        // getOffsetForHorizontal snaps to the nearest character, so without this check a tap in
        // the blank space after a short line would hit its last span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedSpan = findSpan(event)
                if (pressedSpan != null) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressedSpan != null) {
                    // Once cleared, later moves fall through to super, so sliding back onto the
                    // span does not re-arm it.
                    if (findSpan(event) !== pressedSpan) {
                        pressedSpan = null
                    }
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                pressedSpan = null
                if (span != null) {
                    if (findSpan(event) === span) {
                        span.onClick(this)
                    }
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (pressedSpan != null) {
                    pressedSpan = null
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
