/*
 * Applies the same maxHeight cap to a NestedScrollView, read from android:maxHeight or set later
 * in code.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.maxheight

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var maxHeight = -1
        set(value) {
            field = value
            requestLayout()
            parent?.requestLayout()
        }

    init {
        // Assigned through the setter, so it also requests layout; the view has no parent yet
        // while it is being constructed.
        maxHeight = MaxHeightHelper.parseMaxHeight(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MaxHeightHelper.measureHeight(heightMeasureSpec, maxHeight))
    }

}
