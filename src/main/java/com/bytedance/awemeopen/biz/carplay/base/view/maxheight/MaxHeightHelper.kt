/*
 * Shared by the max-height views: parseMaxHeight reads android:maxHeight once at construction, and
 * measureHeight rewrites the height spec on each measure pass so the view never asks for more than
 * that cap.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.maxheight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

object MaxHeightHelper {

    fun parseMaxHeight(context: Context, attrs: AttributeSet?): Int {
        // -1 means no cap; it is returned when attrs is null or the attribute is absent.
        var maxHeight = -1
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
            maxHeight = typedArray.getDimensionPixelSize(0, -1)
            typedArray.recycle()
        }
        return maxHeight
    }

    fun measureHeight(heightMeasureSpec: Int, maxHeight: Int): Int {
        var heightMeasureSpec = heightMeasureSpec
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // A cap of 0 still applies; only negative values leave the spec unchanged. For example,
        // AT_MOST 800 with cap 500 gives AT_MOST 500, while EXACTLY 300 stays EXACTLY 300.
        if (maxHeight >= 0) {
            when (View.MeasureSpec.getMode(heightMeasureSpec)) {
                View.MeasureSpec.AT_MOST -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight),
                    View.MeasureSpec.AT_MOST
                )

                View.MeasureSpec.EXACTLY -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    min(heightSize, maxHeight),
                    View.MeasureSpec.EXACTLY
                )

                // UNSPECIFIED 等其他模式以最大高度为上限
                else -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            }
        }
        return heightMeasureSpec;
    }

}
