/*
 * Spaces list items vertically: every item gets gap below it and every later item gets gap above
 * it, while the first item gets 0 above unless hasFirst, then firstDecoration, or gap when that is
 * null.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    private val gap: Int,
    private val hasFirst: Boolean = false,
    private val firstDecoration: Int? = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        when {
            position == 0 -> {
                outRect.top = if (!hasFirst) 0 else firstDecoration ?: gap
            }
            position > 0 -> {
                outRect.top = gap
            }
        }

        outRect.bottom = gap
    }
}
