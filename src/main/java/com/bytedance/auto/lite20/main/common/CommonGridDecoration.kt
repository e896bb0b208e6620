/*
 * Gives every grid item the same fixed spacing on all four sides, using the two sizes passed in.
 * The offsets of neighbouring items add up. With horizontalSpacing 8, two items side by side are
 * 16 apart, while the outer edges get only 8.
 */
package com.bytedance.auto.lite20.main.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class CommonGridDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * 获取item偏移量时调用，为每个item四周留出间距
     *
     * @param outRect 被设置为每个item四周空出的间距，相当于分割线
     * @param view    被分割的itemview
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpacing
        outRect.top = verticalSpacing
        outRect.right = horizontalSpacing
        outRect.bottom = verticalSpacing
    }
}
