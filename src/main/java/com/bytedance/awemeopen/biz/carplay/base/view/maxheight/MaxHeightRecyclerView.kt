/*
 * A RecyclerView whose height is capped by maxHeight, taken from android:maxHeight or set in code
 * and applied through MaxHeightHelper on every measure.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.maxheight

import android.content.Context
import android.util.AttributeSet

import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatRecyclerView

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AocCompatRecyclerView(context, attrs, defStyleAttr) {

    var maxHeight = -1
        set(value) {
            field = value
            // The parent is re-laid out too, because a new cap changes the measured height it
            // arranges.
            requestLayout()
            parent?.requestLayout()
        }

    init {
        maxHeight = MaxHeightHelper.parseMaxHeight(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MaxHeightHelper.measureHeight(heightMeasureSpec, maxHeight))
    }

}
