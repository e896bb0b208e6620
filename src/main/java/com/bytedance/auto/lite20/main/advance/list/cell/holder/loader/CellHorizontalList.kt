/*
 * Binds the home_item_cell_horizontal_list layout as a cell whose cards scroll in one horizontal
 * row, with card shows and clicks reported through the callbacks given to CellLoaderBase. The init
 * block stores the fetchers and creates the horizontal LinearLayoutManager before it calls
 * initView, so the manager already exists when initView runs.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCellHorizontalListBinding

class CellHorizontalList(
    parent: ViewGroup,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : CellLoaderBase<HomeItemCellHorizontalListBinding>(
    parent, R.layout.home_item_cell_horizontal_list,
    onCardShow = onCardShow, onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher, fragmentFetcher = fragmentFetcher
) {
    private val containerWidthFetcher: () -> Int
    private val fragmentFetcher: () -> Fragment

    override val cardLayoutManager: LinearLayoutManager

    /**
     * Set to false here rather than inherited from the base class, as in CellAudioTop.
     */
    override val needListTrim: Boolean = false

    init {
        this.containerWidthFetcher = containerWidthFetcher
        this.fragmentFetcher = fragmentFetcher

        // reverseLayout is false, so the first card sits at the start edge and the row scrolls
        // toward the end.
        cardLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        initView()
    }

    override val rv: RecyclerView
        get() = binding.rvGroupContent
}
