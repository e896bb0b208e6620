/*
 * Binds the home_item_cell_audio_top layout as a cell whose cards sit in a four-column vertical
 * GridLayoutManager, reporting card shows and clicks through the callbacks handed to
 * CellLoaderBase. The init block first stores the fetchers, then builds the layout manager with
 * its span lookup, and only then calls initView, so these values are already set when initView
 * runs.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCellAudioTopBinding

class CellAudioTop(
    parent: ViewGroup,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : CellLoaderBase<HomeItemCellAudioTopBinding>(
    parent, R.layout.home_item_cell_audio_top, onCardShow = onCardShow, onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher, fragmentFetcher = fragmentFetcher
) {
    private val containerWidthFetcher: () -> Int
    private val fragmentFetcher: () -> Fragment

    override val cardLayoutManager: GridLayoutManager

    override val needListTrim: Boolean = false

    init {
        this.containerWidthFetcher = containerWidthFetcher
        this.fragmentFetcher = fragmentFetcher

        // With four spans per row, the sizes 2 + 1 + 1 for positions 0, 1 and 2 add up to exactly
        // 4, so the first three cards share one row.
        cardLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        // The first card takes two columns, the next two one column each, the rest none.
        cardLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> 2
                    1, 2 -> 1
                    else -> 0
                }
            }

        })

        initView()
    }

    /**
     * Read from binding on every access, giving the layout's rvGroupContent list as the card list.
     */
    override val rv: RecyclerView
        get() = binding.rvGroupContent
}
