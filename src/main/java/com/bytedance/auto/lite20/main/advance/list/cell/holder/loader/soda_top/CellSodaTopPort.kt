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
import com.bytedance.auto.lite20.main.databinding.HomeItemCellSodaTopPortBinding

/**
 * Soda top albums in portrait: the group's albums fill the base grid, and the entry button opens the group's secondary page (reported through onCellClick with its view id).
 */
class CellSodaTopPort(
    parent: ViewGroup,
    onCellClick: ItemClick<GroupInfo>,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : CellLoaderBase<HomeItemCellSodaTopPortBinding>(
    parent,
    R.layout.home_item_cell_soda_top_port,
    onCellClick = onCellClick,
    onCardShow = onCardShow,
    onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher,
    fragmentFetcher = fragmentFetcher
) {
    init {
        // The base constructor cannot call it: this subclass's fields are unset at that time.
        initView()
    }

    override val rv: RecyclerView
        get() = binding.rvGroupContent
}
