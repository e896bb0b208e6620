/*
 * Gives each grid item fixed horizontal and vertical spacing, picking its sides from its column
 * (adapter position modulo span count) and its row (within the first span-count positions, within
 * the last span-count positions of the item count, or in between).
 */
package com.bytedance.auto.lite20.immerse.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val verticalInterval: Int,
    private val horizontalInterval: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound get no offsets.
        if (itemPosition == RecyclerView.NO_POSITION) return
        // Non-grid layouts count as one column, so every item takes the first branch below and
        // gets only a right offset.
        val spanCount = if (parent.layoutManager is GridLayoutManager) {
            (parent.layoutManager as GridLayoutManager).spanCount
        } else 1
        val itemCount = state.itemCount
        when {
            // Example: with span 3, position 4 gives remainders 4 % 3 = 1 and 5 % 3 = 2, so it
            // gets both sides.
            itemPosition % spanCount == 0 -> {
                outRect.right = horizontalInterval
            }
            (itemPosition + 1) % spanCount == 0 -> {
                outRect.left = horizontalInterval
            }
            else -> {
                outRect.right = horizontalInterval
                outRect.left = horizontalInterval
            }
        }
        when {
            // The first-row test runs first, so with no more items than spans every item gets only
            // a bottom offset; with span 3 and 7 items, position 4 has 4 + 3 = 7 >= 7 and gets
            // only a top offset.
            itemPosition < spanCount -> {
                outRect.bottom = verticalInterval
            }
            (itemPosition + spanCount) >= itemCount -> {
                outRect.top = verticalInterval
            }
            else -> {
                outRect.bottom = verticalInterval
                outRect.top = verticalInterval
            }
        }
    }
}
