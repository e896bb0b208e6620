/*
 * Measures like LinearLayoutCompat, then narrows the first TextView child, or the first child if
 * none is a TextView, so that it, every other visible child and all their start and end margins
 * fit the width from the incoming spec. Only that child is measured a second time, after the
 * normal pass, so the layout's own measured size stays as the super pass set it.
 */
package com.bytedance.auto.lite20.uishell.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

open class AdaptableLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the children again against this layout's spec so that the measuredWidth values
        // read below are current.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val textView = children.firstOrNull { it is TextView } ?: getChildAt(0)
        // Shrink the text child so that it and all other children fit into the available width.
        textView?.let { albumTextView ->
            val textWidth = albumTextView.measuredWidth
            val textHeight = albumTextView.measuredHeight
            val layoutParams = albumTextView.layoutParams
            val mStartMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val mEndMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val otherWidth = children.mapIndexed { _, view ->
                if (view == textView) {
                    0
                } else {
                    (if (view.visibility == View.VISIBLE) view.measuredWidth else 0) + ((view.layoutParams as? MarginLayoutParams)?.marginStart ?: 0) + ((view.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0)
                }
            }.sum()
            // Example: width 400, text 300, its margins 8 and 8, and others 150 give 466, which is
            // not under 400, so the text is measured again at 400 - 16 - 150 = 234 and keeps its
            // height.
            val isOverlap = textWidth + mStartMargin + mEndMargin + otherWidth < widthSize
            if (isOverlap) return
            val limitWidth = widthSize - mStartMargin - mEndMargin - otherWidth
            albumTextView.measure(
                MeasureSpec.makeMeasureSpec(limitWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.EXACTLY),
            )
        }
    }

    companion object {
        const val TAG = "AdaptableLinearLayout"
    }

}
