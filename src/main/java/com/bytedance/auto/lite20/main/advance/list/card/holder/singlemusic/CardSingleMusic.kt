/*
 * Renders a single-music home card from card state held in CardSingleMusicViewModel, obtained from
 * a store built over the host fragment. Each bind sets the view model's plid, seeds its latest
 * card from the bound data, then draws title, subtitle and cover. Later card changes arrive
 * through latestCardLiveData and redraw the same views. Clicks go through a proxy that marks the
 * card in the view model before handing it to the caller's listener.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.singlemusic

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.core.component.CustomViewModelStoreOwner
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.BaseAudioPlayableCard
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSingleMusicBinding

class CardSingleMusic(
    parent: ViewGroup,
    private val onCardClick: ItemClick<Card>,
    onCardShow: (Int, Card) -> Unit,
    private val fragmentFetcher: () -> Fragment,
) : BaseAudioPlayableCard<HomeItemCardSingleMusicBinding>(
    parent, R.layout.home_item_card_single_music, onCardClick, onCardShow, fragmentFetcher
) {
    /**
     * Re-evaluated on every access, so each use gets whatever fragment the fetcher returns at that
     * moment.
     */
    private val fragment: Fragment
        get() = fragmentFetcher()

    private val vmStore = CustomViewModelStoreOwner(fragment)
    private val vmCard by lazy {
        ViewModelProvider(vmStore).get<CardSingleMusicViewModel>()
    }

    /**
     * Marks the card in the view model before forwarding, so the mark is already in place when the
     * outer listener runs.
     */
    private val onCardClickProxy = ItemClick<Card> { position, id, data ->
        vmCard.markPendingMediaCard(data)
        onCardClick.onClick(position, id, data)
    }

    init {
        vmCard.latestCardLiveData.observe(fragment.viewLifecycleOwner) {
            applyMusicCard(it)
        }

        val notifyMusicInvalidEvent = vmCard.notifyMusicInvalidEvent
        // Without a view lifecycle owner the event is observed forever
        val viewLifecycleOwner: LifecycleOwner? = fragment.viewLifecycleOwner
        if (viewLifecycleOwner != null) {
            // Only events whose second component is true show the refresh toast; the first
            // component is ignored.
            notifyMusicInvalidEvent.observe(viewLifecycleOwner) { (_, force) ->
                if (force) {
                    ToastUtils.show(R.string.home_tip_audio_list_refresh, fragment.requireContext())
                }
            }
        } else {
            notifyMusicInvalidEvent.observeForever { (_, force) ->
                if (force) {
                    ToastUtils.show(R.string.home_tip_audio_list_refresh, fragment.requireContext())
                }
            }
        }
    }

    /**
     * A null card leaves the views as they are; the cover URL follows Card.isDark(), and the
     * placeholder shows if loading fails.
     */
    private fun applyMusicCard(card: Card?) {
        card?.let {
            binding.tvTitle.text = card.title
            binding.tvSubtitle.text = card.subtitle
            Glide.with(context.applicationContext)
                .asBitmap()
                .error(R.drawable.home_ic_placeholder_douyin_music)
                .load(if (Card.isDark()) card.fgUrlDark else card.fgUrlLight)
                .into(binding.ivCover)
            binding.btnPlayHere.setDebounceOnClickListener {
                onCardClickProxy.onClick(binding.position, it.id, card)
            }
            binding.vRoot.setDebounceOnClickListener {
                onCardClickProxy.onClick(binding.position, it.id, card)
            }
        }
    }

    override fun onUpdateView(b: HomeItemCardSingleMusicBinding, position: Int, data: Card) {
        // The plid must be set before setupInitialCard, since both the lookup there and the write
        // in latestCard's observer key the shared map by it.
        vmCard.currentCardPlid = data.plid

        vmCard.setupInitialCard(data.extra?.cardList?.getOrNull(0))
        // Card.EMPTY means nothing to show, so only a real card is drawn after the base class
        // binds.
        val card = vmCard.latestCard.takeIf { it != Card.EMPTY }

        super.onUpdateView(b, position, data)
        card?.let { applyMusicCard(it) }
    }
}
