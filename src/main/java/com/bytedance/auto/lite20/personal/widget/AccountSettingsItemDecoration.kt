/*
 * Draws a horizontal divider under RecyclerView rows, inset on both sides, and reserves the same
 * height as a bottom offset for every item but the last.
 */
package com.bytedance.auto.lite20.personal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite20.personal.R

class AccountSettingsItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    private var dividerHeight = 0
    private var dividerHorPadding = 0

    init {
        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.personal_account_setting_item_divider_height)
        dividerHorPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_8)

        paint.color = ContextCompat.getColor(context, R.color.color_line_3)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the last adapter position gets no bottom space; every other item gets dividerHeight
        // below it, which onDraw then fills.
        outRect.set(0, 0, 0, if(parent.getChildAdapterPosition(view) == state.itemCount - 1)
            0 else dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 最后一个 item 无需绘制下划线
        for (i in 0 until parent.childCount - 1) {
            val view = parent.getChildAt(i) ?: continue
            // The rectangle fills the offset reserved below the child, shrunk by dividerHorPadding
            // on each side; a child spanning 0 to 400 px with 16 px padding gets a bar from 16 to
            // 384.
            c.drawRect(view.left.toFloat() + dividerHorPadding, view.bottom.toFloat(),
                view.right.toFloat() - dividerHorPadding, view.bottom.toFloat() + dividerHeight,
                paint)
        }
    }
}
