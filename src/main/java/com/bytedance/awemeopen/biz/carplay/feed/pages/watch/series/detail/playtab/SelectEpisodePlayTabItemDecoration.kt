/*
 * Spaces the tabs horizontally by giving every row except the first a left gap and zeroing all
 * other sides.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R

class SelectEpisodePlayTabItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This can be NO_POSITION (-1) for a view being removed, and then it still gets the gap.
        val adapterPosition = parent.getChildAdapterPosition(view)
        val context = view.context
        outRect.top = 0
        outRect.bottom = 0
        outRect.right = 0
        // Only adapter position 0 starts flush. Because this branch never resets outRect.left,
        // position 0 relies on the incoming rect.
        if (adapterPosition != 0) {
            outRect.left = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_16)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

}
