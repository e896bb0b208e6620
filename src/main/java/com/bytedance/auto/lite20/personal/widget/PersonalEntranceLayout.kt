/*
 * Lays out page entrance cards as a vertical stack of horizontal rows, with rows and cards sharing
 * space by equal weight. setDatas splits the pages so the cards fill at most two rows, pads an odd
 * last row with an empty cell, and tags each card with its page name so updatePageDesc can later
 * find it and rewrite its description.
 */
package com.bytedance.auto.lite20.personal.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.databinding.PersonalStickerViewBinding

class PersonalEntranceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface OnItemClickListener {
        fun onClick(page: PersonalPages.Page)
    }

    private val itemMarginTop by lazy {
        context.resources.getDimensionPixelOffset(com.bytedance.auto.lite20.personal.R.dimen.personal_entrance_item_margin_top)
    }

    private val itemMarginLeft by lazy {
        context.resources.getDimensionPixelOffset(com.bytedance.auto.lite20.personal.R.dimen.personal_entrance_item_margin_left)
    }

    private val rowCount = 2

    private var itemClickListener: OnItemClickListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Rows split the height equally; every row after the first gets a top margin.
     */
    private fun createHorLayoutParams(pos: Int): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f).also {
            if (pos != 0) {
                it.topMargin = itemMarginTop
            }
        }
    }

    /**
     * Cells split the row width equally; every cell after the first gets a left margin, the spacer
     * cell included.
     */
    private fun createVerLayoutParams(pos: Int): LayoutParams {
        return LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).also {
            if (pos != 0) {
                it.leftMargin = itemMarginLeft
            }
        }
    }

    private fun createItem(page: PersonalPages.Page): View {
        val view = PersonalStickerViewBinding.inflate(LayoutInflater.from(context), this, false)
        view.icon.setImageResource(page.iconRes)
        view.title.setText(page.textString)
        view.tvDesc.setText(page.extra)

        // Disabled pages are dimmed with the alpha stored as the base pressed-alpha dimension,
        // read as a float.
        if (!page.enable) {
            val alpha = TypedValue()
            resources?.getValue(
                com.bytedance.auto.lite.base.R.dimen.base_view_pressed_alpha,
                alpha,
                true
            )
            view.root.alpha = alpha.float
        }

        view.root.setOnClickListener {
            itemClickListener?.onClick(page)
        }

        // Set after setOnClickListener, which makes the view clickable, so disabled cards stay
        // unclickable.
        view.root.isClickable = page.enable
        view.root.contentDescription = page.contentDescString
        view.root.tag = page.pageName

        return view.root
    }

    fun setDatas(datas: List<PersonalPages.Page>) {
        // An empty list keeps the current cards.
        if (datas.isEmpty()) return
        removeAllViews()

        // Cards per row is half the count rounded up: 5 pages give 3, so the rows hold items 0 to
        // 2 and 3 to 4.
        val lineCount = datas.size / rowCount + if (datas.size % rowCount == 0) 0 else 1

        var index = 0
        var curLayout: LinearLayout? = null
        var columnIndex = 0
        datas.forEachIndexed { itemIndex, page ->
            if (itemIndex == 0 || itemIndex % lineCount == 0) {
                val layout = LinearLayout(context)
                layout.orientation = HORIZONTAL
                curLayout = layout
                addView(layout, createHorLayoutParams(columnIndex))
                columnIndex++
                index = 0
            }
            curLayout?.addView(createItem(page), createVerLayoutParams(index))
            index++
        }

        // An odd count above two leaves the last row one card short, so a blank cell keeps its
        // cards as wide as those above; 3 pages give rows [0, 1] and [2, blank].
        if (datas.size % rowCount != 0 && datas.size > rowCount) {
            curLayout?.addView(
                View(context),
                createVerLayoutParams(index)
            )
        }
    }

    fun updatePageDesc(page: PersonalPages.Page) {
        // Each row is searched for the card tagged with the page name; with no match nothing
        // changes.
        children.forEach { view ->
            view.findViewWithTag<ViewGroup>(page.pageName)
                ?.findViewById<TextView>(com.bytedance.auto.lite20.personal.R.id.tv_desc)
                ?.let {
                    it.text = page.extra
                }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }
}
