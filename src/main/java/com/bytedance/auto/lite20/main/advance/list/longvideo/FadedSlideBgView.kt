/*
 * Fades a ViewPager2 backdrop, inflated from a layout, as a foreground list scrolls. The scroll
 * offset is scaled by a ratio from a dimension resource and capped at the pager's height. That
 * capped value then sets the view's alpha between 1 and 0.
 */
package com.bytedance.auto.lite20.main.advance.list.longvideo

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite20.main.R

class FadedSlideBgView : ConstraintLayout {

    val vp: ViewPager2

    constructor(c: Context) : super(c) {
        LayoutInflater.from(context).inflate(R.layout.home_layout_faded_slide_bg, this, true)
        vp = findViewById(R.id.vp_bg)
    }

    constructor(c: Context, set: AttributeSet?) : super(c, set) {
        LayoutInflater.from(context).inflate(R.layout.home_layout_faded_slide_bg, this, true)
        vp = findViewById(R.id.vp_bg)
    }

    fun modifyAlphaByForegroundScrollOffset(scrollOffset: Int) {
        vp.height.toFloat().let { outRange ->
            val offset =
                (scrollOffset * scrollOffsetRatio).coerceAtMost(outRange)
            // With a pager height of 400 and a scaled offset of 100, alpha is (400 - 100) / 400 =
            // 0.75. Any scaled offset of 400 or more gives 0.
            alpha = (outRange - offset) / outRange
        }
    }

    /**
     * Resolved once on first use, and read as a plain float from the resource value.
     */
    private val scrollOffsetRatio: Float by lazy {
        TypedValue().run {
            context.resources.getValue(R.dimen.home_suffuse_bg_scroll_offset_ratio, this, true)
            float
        }
    }
}
