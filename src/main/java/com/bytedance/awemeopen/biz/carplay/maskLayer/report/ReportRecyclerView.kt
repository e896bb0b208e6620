/*
 * RecyclerView variant for the report option list, providing the three standard view constructors
 * so it can be inflated from layouts.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.content.Context
import android.util.AttributeSet
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatRecyclerView

class ReportRecyclerView : AocCompatRecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returning zero removes the top fading edge, while the bottom edge keeps its inherited
     * strength.
     */
    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }
}
