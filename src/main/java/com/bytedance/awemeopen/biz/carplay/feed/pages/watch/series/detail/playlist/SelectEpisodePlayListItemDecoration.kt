/*
 * Spaces the episode list horizontally by giving every item except the one at adapter position 0 a
 * left gap, and no offset on the other sides.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playlist

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R

class SelectEpisodePlayListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report NO_POSITION (-1) here, which is not 0 and so also gets
        // the gap.
        val position = parent.getChildAdapterPosition(view)

        val context = view.context

        outRect.top = 0
        outRect.bottom = 0
        outRect.right = 0

        // 除第一项外，左侧留出间距
        if (position != 0) {
            outRect.left = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_20)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
