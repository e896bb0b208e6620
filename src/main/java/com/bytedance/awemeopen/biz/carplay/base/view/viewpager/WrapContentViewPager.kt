/*
 * ViewPager whose height wraps its tallest attached child, with swiping off unless isPagingEnabled
 * is set. onMeasure measures each child at the pager's width spec with an unspecified height. It
 * then passes the largest height to the base measure as an AT_MOST limit.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可以根据tab内容的高度来wrap_content的ViewPager
 * PS:这里假定tab的宽度是固定的
 */
class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    /**
     * Defaults to false, so touch is ignored and pages change only through code until this flag is
     * set.
     */
    var isPagingEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var tempMaxHeight = 0

        for (i in 0 until getChildCount()) {
            val view = getChildAt(i)

            // Measure the child view.
            view.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )

            // Get the height value
            val viewHeight = view.measuredHeight
            // If the height value is bigger than the current value of height.
            if (tempMaxHeight < viewHeight) {
                // Set the height value to the tempMaxHeight
                tempMaxHeight = viewHeight
            }
        }
        // For example, children of 200 and 350 px give AT_MOST 350; with no children the limit is
        // 0.
        val heightSpec = MeasureSpec.makeMeasureSpec(tempMaxHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

}
