package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.soda_top

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.databinding.HomeItemCellSodaTopLandBinding

/**
 * Soda top albums in landscape: the group's albums scroll in one horizontal row, and the entry button opens the group's secondary page (reported through onCellClick with its view id).
 */
class CellSodaTopLand(
    parent: ViewGroup,
    onCellClick: ItemClick<GroupInfo>,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : CellLoaderBase<HomeItemCellSodaTopLandBinding>(
    parent,
    R.layout.home_item_cell_soda_top_land,
    onCellClick = onCellClick,
    onCardShow = onCardShow,
    onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher,
    fragmentFetcher = fragmentFetcher
) {
    override val cardLayoutManager: LinearLayoutManager

    override val needListTrim: Boolean = false

    init {
        cardLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Last, after cardLayoutManager is assigned: the base constructor runs before this
        // subclass's fields are set.
        initView()
    }

    override val rv: RecyclerView
        get() = binding.rvGroupContent
}
