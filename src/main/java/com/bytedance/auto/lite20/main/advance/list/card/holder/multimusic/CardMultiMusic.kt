/*
 * Concrete multi-music card that inflates its parent layout, lays its child cards out in a
 * horizontal grid of three rows, and maps the base class's root, play button and list views onto
 * the binding.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCardMultiMusicParentBinding

class CardMultiMusic(
    parent: ViewGroup,
    private val onCardClick: ItemClick<Card>,
    onCardShow: (Int, Card) -> Unit,
    containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment
) : BaseCardMultiMusic<HomeItemCardMultiMusicParentBinding>(
    parent,
    R.layout.home_item_card_multi_music_parent,
    onCardClick,
    onCardShow,
    containerWidthFetcher,
    fragmentFetcher
) {

    companion object {
        private const val TAG = "CardMultiMusic"
    }

    override val cardLayoutManager: RecyclerView.LayoutManager =
        GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)

    /**
     * Runs after cardLayoutManager is assigned, since Kotlin initializes members in declaration
     * order. This way initView sees the grid manager rather than a null backing field.
     */
    init {
        initView()
    }

    override val btnPlayHere: View
        get() = binding.btnPlayHere

    override val rv: RecyclerView
        get() = binding.rvGroupContent

    override val vRoot: View
        get() = binding.vRoot

}
