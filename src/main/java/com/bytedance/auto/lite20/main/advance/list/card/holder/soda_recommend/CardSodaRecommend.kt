/*
 * A home-list card that shows the media currently selected in a shared media-list view model and
 * lets the user start or pause it. On construction it loads or restores the playlist from the
 * recommend schema, then watches the selected media and the play state through the host fragment's
 * view lifecycle. Each selected media becomes a music card that fills the title, subtitle and
 * cover. The same change drives a load state that shows the media group, the error group, or
 * neither. Click handlers are bound again on every onUpdateView.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.soda_recommend

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.base.core.component.CustomViewModelStoreOwner
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.BaseAudioPlayableCard
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCardSodaRecommendBinding
import com.bytedance.auto.lite20.main.soda.SodaEnv
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * 汽水音乐推荐卡片
 *
 * @param parent parent view
 * @param onCardClick 卡片点击事件
 * @param fragmentFetcher Host fragment, used to scope the [viewModels]
 */
class CardSodaRecommend(parent: ViewGroup,
                        private val onCardClick: ItemClick<Card>,
                        onCardShow: (Int, Card) -> Unit,
                        private val fragmentFetcher: () -> Fragment
) : BaseAudioPlayableCard<HomeItemCardSodaRecommendBinding>(parent,
    R.layout.home_item_card_soda_recommend, onCardClick = onCardClick,
    onCardShow = onCardShow, fragmentFetcher = fragmentFetcher) {
    companion object {
        private const val TAG = "CardSodaRecommend"
        /**
         * These states are only compared with each other, so the numbers carry no meaning of their
         * own.
         */
        private const val STATE_LOADING = 100
        private const val STATE_DATA = 101
        private const val STATE_ERROR = 102
    }

    /**
     * `fragment` is a getter over the constructor parameter, so it can be used here even though it
     * is declared below. vmCard lives in this store, while vmSodaRecommend comes from the
     * fragment's own store.
     */
    private val vmStore = CustomViewModelStoreOwner(fragment)
    private val vmCard by lazy { ViewModelProvider(vmStore)[CardSodaRecommendViewModel::class.java] }
    private val vmSodaRecommend
        by fragment.viewModels<MediaListBrowserViewModel>()

    private val fragment: Fragment get() = fragmentFetcher.invoke()
    /**
     * 是否加载了媒体播放卡片
     */
    private val hasSelectedMediaCard: Boolean get() = selectedMediaCard != null

    /**
     * This holds the pending loading-to-error timer. It is cancelled on every selection change so
     * that an old timeout cannot turn a later state into an error.
     */
    private var updateLoadStateJob: Job? = null
    /**
     * 当前被选中的媒体播放卡片
     */
    private var selectedMediaCard: Card? by Delegates.observable(null) { _, _, newValue ->
        CubeLogger.d(TAG, "selectedMedia update: ${newValue?.title}")
        // For null, applyMusicCard returns early, so the old title and cover stay in place while
        // the media group is hidden.
        applyMusicCard(newValue)
        updateLoadStateJob?.cancel()
        updateLoadStateJob = fragment.run {
            lifecycleScope.launch(Dispatchers.Main) {
                // With a card the state goes straight to STATE_DATA. With null it shows
                // STATE_LOADING, and 1200 ms later it shows STATE_ERROR unless another assignment
                // cancels the job first.
                loadState = if (hasSelectedMediaCard) STATE_DATA else STATE_LOADING
                if (!hasSelectedMediaCard) {
                    // 超时仍未加载到媒体时显示错误状态
                    delay(1200)
                    loadState = STATE_ERROR
                }
            }
        }
    }

    /**
     * This runs on every assignment, even of the same value. DATA shows the media and hides the
     * error, LOADING hides both, and ERROR shows the error and hides the media.
     */
    private var loadState: Int by Delegates.observable(STATE_LOADING) { _, _, newValue ->
        when(newValue) {
            STATE_DATA -> {
                binding.gError.visibility = View.INVISIBLE
                binding.gMedia.visibility = View.VISIBLE
            }
            else -> {
                when(newValue) {
                    STATE_ERROR -> {
                        binding.gError.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.gError.visibility = View.INVISIBLE
                    }
                }
                binding.gMedia.visibility = View.INVISIBLE
            }
        }
    }

    init {
        CubeLogger.d(TAG, "vmSodaRecommend init: $vmSodaRecommend")

        val schema = SodaEnv.schemaSodaRecommend ?: ""
        setupByLink(schema)

        // Observing with viewLifecycleOwner ties both observers to the fragment's view. The
        // fragment must therefore have a view when this card is built.
        vmCard.isPlaying.observe(fragment.viewLifecycleOwner, Observer {
            binding.btnPlayHere.toggleMode(isRecommendSelectedAndIsPlaying())
        })
        vmSodaRecommend.selectedMedia.observe(fragment.viewLifecycleOwner, Observer { media ->
            selectedMediaCard = vmCard.generateMusicCardByMedia(media)
        })
    }

    private fun applyMusicCard(card: Card?) {
        CubeLogger.d(TAG, "applyMusicCard(): ${card?.title}")
        if (card == null) {
            return
        }
        binding.tvTitle.text = card.title
        binding.tvSubtitle.text = card.subtitle
        Glide.with(context.applicationContext)
            .asBitmap()
            .error(R.drawable.home_ic_placeholder_douyin_music)
            .load(
                if (Card.isDark()) {
                    card.fgUrlDark
                } else {
                    card.fgUrlLight
                }
            )
            .into(binding.ivCover)
    }

    /**
     * The play button shows "playing" only when the shared list is the active play source and the
     * card's player is also playing.
     */
    private fun isRecommendSelectedAndIsPlaying(): Boolean {
        return vmSodaRecommend.isMediaListPlay() && vmCard.player.isPlaying()
    }

    private fun setupByLink(schema: String) {
        CubeLogger.d(TAG, "setupByLink(): $schema")
        if (!GlobalAudio.isLegalSchema(schema)) {
            return
        }
        // A list that is already playing is restored instead of being reloaded, so playback is not
        // restarted.
        vmSodaRecommend.run {
            if (isMediaListPlay()) {
                restore()
            } else {
                this.schema = schema
                reloadPlayList()
            }
        }
        // The card view model takes the list's plid after setup. A null plid is stored as an empty
        // string.
        vmCard.currentCardPlid = vmSodaRecommend.plid ?: ""
    }

    override fun onUpdateView(
        binding: HomeItemCardSodaRecommendBinding,
        pos: Int,
        data: Card
    ) {
        super.onUpdateView(binding, pos, data)

        vmCard.setupInitialCard(data)

        // The selected card is worked out again from the current value. The assignment therefore
        // restarts the load-state job on every rebind.
        selectedMediaCard = vmSodaRecommend.selectedMedia.value?.let {
            vmCard.generateMusicCardByMedia(it)
        }

        binding.btnPlayHere.toggleMode(isRecommendSelectedAndIsPlaying())

        // The root click starts playback before reporting the click with the binding's position.
        binding.vRoot.setDebounceOnClickListener {
            vmSodaRecommend.startPlay()
            onCardClick.onClick(binding.position, it.id, data)
        }
        binding.btnPlayHere.setDebounceOnClickListener {
            // When this list is already playing, the button toggles play and pause; otherwise it
            // starts the list.
            if(vmSodaRecommend.isMediaListPlay()) {
                vmSodaRecommend.togglePlayPause()
            } else {
                vmSodaRecommend.startPlay()
            }
        }
    }
}
