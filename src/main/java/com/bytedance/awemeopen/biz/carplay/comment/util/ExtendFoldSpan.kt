/*
 * A clickable span that draws its text in a fixed color and size, and passes clicks to an optional
 * callback. Clicks that NoDoubleClickUtils reports as repeated are ignored.
 */
package com.bytedance.awemeopen.biz.carplay.comment.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickUtils

internal class ExtendFoldSpan(
    private val textSize: Float,
    private val color: Int,
    private val onSpanClick: (() -> Unit)? = null
) : ClickableSpan() {

    /**
     * Does not call super, so ClickableSpan's default underline and link color are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.textSize = textSize
    }

    override fun onClick(textView: View) {
        if (NoDoubleClickUtils.isDoubleClick(textView)) {
            return
        }
        onSpanClick?.invoke()
    }
}
