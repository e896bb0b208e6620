/*
 * Renders a list cell as a horizontal strip of cards, with a detail area for the selected card
 * showing its title, subtitle, description and foreground image. Cards given to onLoadData go to
 * CellGalleryViewModel. Its listLiveData feeds the adapter, and its selectedCard fills the detail
 * area, through observers bound to the fragment's view lifecycle. A tap in the strip only moves
 * the selection, while the play button and foreground view pass the selected card to the outer
 * onCardClick.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.gallery

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.common.GlobalRectDecoration
import com.bytedance.auto.lite20.main.databinding.HomeItemCellGalleryBinding

class CellGallery(
    parent: ViewGroup,
    onCellClick: ItemClick<GroupInfo>,
    onCardShow: (Int, Card) -> Unit,
    onCardClick: ItemClick<Card>,
    containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment,
) : CellLoaderBase<HomeItemCellGalleryBinding>(
    parent,
    R.layout.home_item_cell_gallery,
    onCellClick = onCellClick,
    onCardShow = onCardShow,
    onCardClick = onCardClick,
    containerWidthFetcher = containerWidthFetcher,
    fragmentFetcher = fragmentFetcher
) {

    override val needHideBeforeDataAcquired: Boolean = false
    override val needListTrim: Boolean = false
    private val onCardClick = onCardClick
    private val containerWidthFetcher = containerWidthFetcher
    private val fragmentFetcher = fragmentFetcher

    /**
     * Stands in for the outer click handler on strip items, so a tap selects the card at that
     * position and never reaches onCardClick.
     */
    private val customCardClick = ItemClick<Card> { position, _, _ ->
        vmGallery.updateSelect(position)
    }

    private fun applySelectedCard(card: Card) {
        with(binding) {
            tvGalleryTitle.text = card.title
            tvGallerySubtitle.text = card.subtitle
            tvGalleryDesc.text = card.desc
            // Chooses the dark or light foreground URL by reading Card.isDark() at the moment the
            // selection changes.
            fv.showUrl(if (Card.isDark()) card.fgUrlDark else card.fgUrlLight)
        }
    }

    private fun virtualClickSelectedCard(clickViewId: Int) {
        // Returns without a callback while no card is selected, for example when the list is empty
        // and selectedCard maps to null.
        val currentCard = vmGallery.selectedCard.value ?: return
        onCardClick.onClick(vmGallery.selectedIndex, clickViewId, currentCard)
    }

    private val lifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    override val cardAdapter: HomeCardAdapter = HomeCardAdapter(
        onCardShow,
        customCardClick,
        containerWidthFetcher,
        fragmentFetcher,
    )

    override val cardLayoutManager = LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false,
    )

    override val itemDecoration: RecyclerView.ItemDecoration = GlobalRectDecoration(context)

    override val rv: RecyclerView
        get() = binding.rvGallery

    /**
     * Resolved from the fragment's ViewModelStore with the default key, so gallery cells built for
     * the same fragment share one selection and one poll.
     */
    private val vmGallery by fragment.viewModels<CellGalleryViewModel>()

    init {
        initView()

        vmGallery.listLiveData.observe(lifecycleOwner, cardAdapter::submitList)

        vmGallery.selectedCard.observe(lifecycleOwner) { card ->
            if (card != null) {
                applySelectedCard(card)
            }
        }

        binding.btnPlayGallery.setDebounceOnClickListener {
            virtualClickSelectedCard(R.id.btn_play_gallery)
        }
        // Reports the play button's id, so whatever handles onCardClick cannot tell this tap apart
        // from a tap on the button.
        binding.fv.setDebounceOnClickListener {
            virtualClickSelectedCard(R.id.btn_play_gallery)
        }
    }

    override fun onLoadData(cards: List<Card>) {
        vmGallery.updateData(cards)
    }
}
