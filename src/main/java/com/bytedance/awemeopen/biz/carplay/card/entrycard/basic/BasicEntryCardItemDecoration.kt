/*
 * Gives every RecyclerView item the same offsets on all sides: the horizontal margin goes to left
 * and right, the vertical margin to top and bottom.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.basic

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R

/**
 * 先设置横向间隔，默认standard_8，再设置纵向间隔，默认standard_8
 */
class BasicEntryCardItemDecoration(val uiParams: UIParams) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = view.context
        // Fallback order is hMargin, then margins, then standard_8; any negative value counts as
        // unset, so hMargin -1 with margins 12 gives 12.
        var hItemMargin = uiParams.hMargin
        if (hItemMargin < 0) {
            hItemMargin = uiParams.margins
        }
        if (hItemMargin < 0) {
            hItemMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_8)
        }

        var vitemMargin = uiParams.vMargin
        if (vitemMargin < 0) {
            vitemMargin = uiParams.margins
        }
        if (vitemMargin < 0) {
            vitemMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_8)
        }

        // Neighbouring items each add their own offset, so the gap between two items is twice the
        // margin.
        outRect.top = vitemMargin
        outRect.bottom = vitemMargin
        outRect.left = hItemMargin
        outRect.right = hItemMargin
    }
}
