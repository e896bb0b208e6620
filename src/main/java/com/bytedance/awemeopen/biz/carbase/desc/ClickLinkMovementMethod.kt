package com.bytedance.awemeopen.biz.carbase.desc

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for the folded description: a tap on a ClickableSpan clicks it, but only when the
 * tap lies within the width of that line's text, so taps in the blank space after a line's last
 * span do not hit it. Unlike LinkMovementMethod it never scrolls the text.
 */
class ClickLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false
        }
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        if (x > layout.getLineRight(line) || x < layout.getLineLeft(line)) {
            Selection.removeSelection(buffer)
            return false
        }
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
        if (links.isEmpty()) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
        }
        return true
    }

    companion object {
        private var instance: ClickLinkMovementMethod? = null

        @JvmStatic
        fun getInstance(): ClickLinkMovementMethod {
            return instance ?: ClickLinkMovementMethod().also { instance = it }
        }
    }
}
