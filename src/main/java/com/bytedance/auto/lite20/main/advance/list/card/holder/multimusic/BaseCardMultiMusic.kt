/*
 * Shows a music card whose inner RecyclerView lists the child cards from a card's extra.cardList,
 * rebuilt by CardMultiMusicViewModel to match the audio player's selected media. That view model
 * lives in a CustomViewModelStoreOwner built from the fragment, while AudioViewModel is shared
 * through the fragment itself. Changes to the selected media or playing state resubmit the view
 * model's latest list to the adapter. Every click on a child card, the root or the play button
 * first marks the card pending in the view model and then reaches the outer handler.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.core.component.CustomViewModelStoreOwner
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardInsideListBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.common.GlobalRectDecoration
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel

abstract class BaseCardMultiMusic<Binding : ViewDataBinding> constructor(
    parent: ViewGroup,
    layoutRes: Int,
    private val onCardClick: ItemClick<Card>,
    onCardShow: (Int, Card) -> Unit,
    containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment
) : CardInsideListBase<Binding>(
    parent,
    layoutRes,
    onCardClick,
    onCardShow,
    containerWidthFetcher,
    fragmentFetcher
) {

    companion object {
        private const val TAG = "BaseCardMultiMusic"
    }

    private val fragment: Fragment
        get() = fragmentFetcher()

    /**
     * Maps the bound card to the list the inner adapter shows by passing its extra.cardList
     * through the view model; that list is null when extra is null.
     */
    override val dataInterceptor: (Card) -> List<Card> = {
        vmCard.obtainLatestCardList(it.extra?.cardList)
    }

    /**
     * Lazy, so onCardClickProxy, declared further down, is already set when the adapter is built.
     */
    override val cardAdapter: HomeCardAdapter by lazy {
        HomeCardAdapter(onCardShow, onCardClickProxy, containerWidthFetcher, fragmentFetcher)
    }

    override val cardLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

    private val vmStore = CustomViewModelStoreOwner(fragment)

    private val vmAudio: AudioViewModel by fragment.viewModels()

    private val vmCard: CardMultiMusicViewModel by lazy {
        ViewModelProvider(vmStore)[CardMultiMusicViewModel::class.java]
    }

    internal val onCardClickProxy = ItemClick<Card> { position: Int, viewId: Int, data: Card ->
        vmCard.markPendingMediaCard(data)
        onCardClick.onClick(position, viewId, data)
    }

    abstract val btnPlayHere: View

    override val itemDecoration: RecyclerView.ItemDecoration
        get() = GlobalRectDecoration(context)

    abstract val vRoot: View

    /**
     * Passes a copy because obtainLatestCardList returns the shared latestCardList, which later
     * calls clear and refill. An empty list is not submitted, so the adapter keeps its current
     * items.
     */
    private fun updateCardList() = vmCard.obtainLatestCardList().toMutableList().takeIf { it.isNotEmpty() }?.let {
        cardAdapter.submitList(it)
    }

    override fun initView() {
        cardAdapter.groupType = -1002
        super.initView()
        vmAudio.selectedMedia.observe(fragment.viewLifecycleOwner) {
            updateCardList()
        }
        vmAudio.isPlaying().observe(fragment.viewLifecycleOwner) {
            updateCardList()
        }
    }

    override fun onUpdateView(b: Binding, position: Int, data: Card) {
        // Set before super.onUpdateView, so the view model already holds this card's data when the
        // base binding runs. A null cardList leaves the previous list in place.
        vmCard.currentCardPlid = data.plid
        vmCard.initialCardList = data.extra?.cardList
        vRoot.setDebounceOnClickListener {
            onCardClickProxy.onClick(position, it.id, data)
        }
        btnPlayHere.setDebounceOnClickListener {
            onCardClickProxy.onClick(position, it.id, data)
        }
        super.onUpdateView(b, position, data)
    }

}
