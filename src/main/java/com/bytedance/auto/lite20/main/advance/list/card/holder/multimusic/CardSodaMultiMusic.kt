/*
 * Soda variant of the multi-music card. It inflates its own parent layout, arranges the child
 * cards in a horizontal six-row grid, and after the shared binding fills a gradient view from the
 * card's data.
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
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSodaMultiMusicParentBinding

class CardSodaMultiMusic(
    parent: ViewGroup,
    private val onCardClick: ItemClick<Card>,
    onCardShow: (Int, Card) -> Unit,
    containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment
) : BaseCardMultiMusic<HomeItemCardSodaMultiMusicParentBinding>(
    parent,
    R.layout.home_item_card_soda_multi_music_parent,
    onCardClick,
    onCardShow,
    containerWidthFetcher,
    fragmentFetcher
) {

    companion object {
        private const val TAG = "CardSodaMultiMusic"
    }

    override val cardLayoutManager: RecyclerView.LayoutManager =
        GridLayoutManager(context, 6, GridLayoutManager.HORIZONTAL, false)

    /**
     * Follows the cardLayoutManager assignment, so initView sees the six-row grid.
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

    /**
     * Calls super first, so the view model and click listeners are set before the gradient view is
     * updated. gradientData is null when the card has no extra, and defaultColor is read from
     * color_background_3.
     */
    override fun onUpdateView(b: HomeItemCardSodaMultiMusicParentBinding, position: Int, data: Card) {
        super.onUpdateView(b, position, data)
        b.gbv.gradientData = data.extra?.gradient
        b.gbv.defaultColor = b.gbv.context.getColor(R.color.color_background_3)
    }

}
