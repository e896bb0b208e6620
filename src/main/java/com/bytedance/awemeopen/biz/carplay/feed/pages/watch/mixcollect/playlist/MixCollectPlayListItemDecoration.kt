/*
 * Sets spacing for playlist items. Each item gets the dimen_standard_10 size as its left and right
 * inset and none above or below, so two side-by-side neighbours sit twice that size apart. Drawing
 * is left to the default.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R

class MixCollectPlayListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = view.context
        outRect.top = 0
        outRect.bottom = 0
        outRect.left = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_10)
        outRect.right = context.resources.getDimensionPixelSize(R.dimen.dimen_standard_10)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
