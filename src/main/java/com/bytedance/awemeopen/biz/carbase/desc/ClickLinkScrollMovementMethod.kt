/*
 * A stateless singleton movement method that keeps scrolling for a TextView and also lets
 * ClickableSpans in its text be tapped. The base scrolling logic sees each event first, and link
 * hit-testing happens only when that logic did not consume a finger-up.
 */
package com.bytedance.awemeopen.biz.carbase.desc

import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 在ACTION_UP且滚动未消费事件时，若点击位置落在本行文字范围内的ClickableSpan上，则触发其点击。*/

object ClickLinkScrollMovementMethod : ScrollingMovementMethod() {
    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?,
    ): Boolean {
        // With no widget, text or event there is nothing to hit-test, so the event is left
        // unhandled.
        if (widget == null || buffer == null || event == null) return false
        // Scrolling gets first claim, so a gesture the base class consumes never also fires a
        // link.
        val eventCaptured = super.onTouchEvent(widget, buffer, event)
        if (event.action == MotionEvent.ACTION_UP) {
            if (!eventCaptured) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Converts view coordinates to layout coordinates. For example, touch x=50 with
                // totalPaddingLeft 10 and scrollX 0 gives 40.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    val lineStart = layout.getLineStart(line)
                    val lineEnd = layout.getLineEnd(line)
                    val widthPos = x.toFloat()
                    // getOffsetForHorizontal snaps a tap right of a short line's text onto its
                    // last character, so the tap x is checked against the drawn width of that
                    // line's text.
                    val lineWidth = widget.paint.measureText(
                        widget.text.subSequence(lineStart, lineEnd).toString()
                    )
                    if (widthPos <= lineWidth) {
                        // When spans overlap at the offset, only the first is clicked.
                        links[0].onClick(widget)
                        return true
                    }
                }
            }
        }
        return eventCaptured
    }
}
