/*
 * Spaces grid items: each item gets the full row interval below it and half the column interval on
 * every side that faces a neighbouring column, so two neighbours add up to one full interval.
 */
package com.bytedance.auto.lite20.personal.ui

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IntervalDecoration(rowInterval: Int, columnInterval: Int) : RecyclerView.ItemDecoration() {
    private val mRowInterval: Int
    private val mColumnInterval: Int

    init {
        mRowInterval = rowInterval
        mColumnInterval = columnInterval
    }

    override fun getItemOffsets(
        outRect: Rect,
        position: Int,
        parent: RecyclerView
    ) {
        // Any non-grid layout manager counts as one column, so no left or right offset is set.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // The column is derived from the position, which holds only when every item spans one
        // column; with spanCount 3 and columnInterval 20, position 4 is column 1 and gets 10 left
        // and 10 right, while position 3 gets only 10 right.
        val spanIndex: Int = position % spanCount
        if (spanIndex != 0) {
            outRect.left = mColumnInterval / 2
        }

        if (spanIndex != spanCount - 1) {
            outRect.right = mColumnInterval / 2
        }

        outRect.bottom = mRowInterval
    }
}
