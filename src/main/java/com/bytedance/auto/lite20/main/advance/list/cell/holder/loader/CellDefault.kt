/*
 * Binds the home_item_cell_default layout as a cell that also passes a group-level click handler,
 * onCellClick, to CellLoaderBase, which the other two loaders here do not. It sets no layout
 * manager or trim flag of its own, so both come from the base class, and its init block only
 * stores the fetchers before calling initView.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDefaultBinding

class CellDefault(
    parent: ViewGroup,
    onCellClick: ItemClick<GroupInfo>,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : CellLoaderBase<HomeItemCellDefaultBinding>(
    parent,
    R.layout.home_item_cell_default,
    onCellClick = onCellClick,
    onCardShow = onCardShow,
    onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher,
    fragmentFetcher = fragmentFetcher
) {
    private val containerWidthFetcher: () -> Int
    private val fragmentFetcher: () -> Fragment

    init {
        this.containerWidthFetcher = containerWidthFetcher
        this.fragmentFetcher = fragmentFetcher
        initView()
    }

    /**
     * Read from binding on every access, giving the layout's rvGroupContent list as the card list.
     */
    override val rv: RecyclerView
        get() = binding.rvGroupContent
}
