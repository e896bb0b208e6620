/*
 * Renders a hot-news card as a four-row horizontal grid, fed by a fragment-scoped news view model
 * keyed by the card's plid and by the shared audio playlist. Each bind swaps the news LiveData
 * observer to the new plid, reuses or rebuilds the playlist observer, and asks for a refresh. A
 * lifecycle observer on the fragment's view lifecycle also refreshes on every ON_START and
 * detaches itself on ON_DESTROY. The observer objects are cached in fields so the same instances
 * can be removed later, and the stored cards record which plid each observer currently tracks.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardInsideListBase
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.databinding.HomeItemCardAudioBannerToutiaoHotNewsBinding
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel

class CardToutiaoNews(
    parent: ViewGroup,
    onCardClick: ItemClick<Card>,
    onCardShow: (Int, Card) -> Unit,
    containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment
) : CardInsideListBase<HomeItemCardAudioBannerToutiaoHotNewsBinding>(
    parent,
    R.layout.home_item_card_audio_banner_toutiao_hot_news,
    onCardClick,
    onCardShow,
    containerWidthFetcher,
    fragmentFetcher
) {

    /**
     * Kept so the exact instance registered on LiveData can later be passed to removeObserver.
     */
    private var newsObserver: NewsObserver? = null
    private var playListObserver: PlayListObserver? = null
    private var newsCard: Card? = null
    private var playListCard: Card? = null

    /**
     * Returns one NewsObserver per holder; re-observing the same LiveData with the same instance
     * and owner adds nothing new.
     */
    private fun obtainNewsObserver(): NewsObserver {
        if (newsObserver == null) {
            newsObserver = NewsObserver()
        }
        return newsObserver!!
    }

    /**
     * Rebuilt whenever the bound card's plid changes. Otherwise later calls return the same
     * instance.
     */
    private fun obtainPlayListObserver(card: Card): PlayListObserver {
        // Bound plid "a" and new card plid "b": the old observer is detached from vmAudio.playList
        // and a new one capturing card "b" replaces it; with the same plid the existing one is
        // returned.
        if (playListObserver == null || playListCard?.plid != card.plid) {
            playListObserver?.let { vmAudio.playList.removeObserver(it) }
            playListObserver =
                PlayListObserver(card)
            playListCard = card
        }
        return playListObserver!!
    }

    /**
     * Four rows laid out horizontally, so items fill each column top to bottom before scrolling
     * sideways.
     */
    override val cardLayoutManager: RecyclerView.LayoutManager =
        GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)

    /**
     * Empty decoration: no spacing is added between items.
     */
    override val itemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {}

    /**
     * The fragment is fetched when the holder is built, but the view model itself is created on
     * first access.
     */
    private val vmHotNews by fragmentFetcher.invoke().viewModels<TouTiaoHotNewsViewModel>()
    private val vmAudio by fragmentFetcher.invoke().viewModels<AudioViewModel>()

    override val rv: RecyclerView
        get() = binding.rvGroupContent

    /**
     * The refresh follows the fragment's view lifecycle, not the holder's, so returning to the
     * screen reloads the news.
     */
    private val fetchDataTrigger = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, eV: Lifecycle.Event) {
            when (eV) {
                Lifecycle.Event.ON_START -> {
                    // 每次重新回归时刷新数据
                    vmHotNews.refreshData(TouTiaoHotNewsRefreshSource.FROM_FRAGMENT_ON_START)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    fragmentFetcher.invoke().viewLifecycleOwner.lifecycle.removeObserver(this)
                }
                else -> {
                }
            }
        }
    }

    init {
        cardAdapter.groupType = -1004
        // Registered at construction, so the ON_START refresh is active before the first bind.
        fragmentFetcher.invoke().viewLifecycleOwner.lifecycle.addObserver(fetchDataTrigger)
        initView()
    }

    override fun onUpdateView(b: HomeItemCardAudioBannerToutiaoHotNewsBinding, i: Int, data: Card) {
        // When the card is rebound to a different plid, the observer leaves the old plid's
        // LiveData so stale data cannot overwrite the new list.
        newsCard?.takeIf { it.plid != data.plid }?.let {
            vmHotNews.queryListLiveData(it.plid).removeObserver(obtainNewsObserver())
        }
        newsCard = data
        vmHotNews.queryListLiveData(data.plid).observe(fragmentFetcher.invoke().viewLifecycleOwner, obtainNewsObserver())
        vmAudio.playList.observe(fragmentFetcher.invoke().viewLifecycleOwner, obtainPlayListObserver(data))
        val schemaCard = data
        // INVISIBLE rather than GONE keeps the button's space in the layout when the schema is
        // empty.
        binding.btnToutiaoNewsPlayHere.visibility = if (schemaCard.schema.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // The lambda passed to the refresh call shows the refresh toast.
        vmHotNews.refreshData(TouTiaoHotNewsRefreshSource.FROM_HOLDER_UPDATE_VIEW, data) {
            showToast()
        }
    }

    internal fun showToast() {
        // The toast is shown only while the fragment is both resumed and visible.
        if (fragmentFetcher.invoke().isResumed && fragmentFetcher.invoke().isVisible) {
            ToastUtils.show(R.string.home_tip_toutiao_news_list_refresh, context)
        }
    }

    private inner class NewsObserver : Observer<TouTiaoHotNewsModel?> {
        override fun onChanged(todayNewsModel: TouTiaoHotNewsModel?) {
            // Null values are ignored, leaving the current views as they are.
            todayNewsModel ?: return
            binding.statusFailView.visibility =
                if (todayNewsModel.fail) View.VISIBLE else View.GONE
            // On failure the title falls back to the group card's title; otherwise it shows the
            // formatted update time.
            binding.tvTitle.text = if (todayNewsModel.fail) {
                todayNewsModel.groupCard.title
            } else {
                context.getString(R.string.home_str_toutiao_news_refresh_time, todayNewsModel.getUpdateTimeStr())
            }
            cardAdapter.submitList(todayNewsModel.groupContent.list)
        }
    }

    inner class PlayListObserver(private val data: Card) : Observer<List<FeedItemModel>> {
        override fun onChanged(t: List<FeedItemModel>) {
            // Falls back to an empty list when this plid has no news value yet, then passes the
            // card and that list to the view model's diff, which may show the toast.
            val oldList = vmHotNews.queryListLiveData(data.plid).value?.groupContent?.list ?: listOf()
            vmHotNews.diffCardNewsAndPlayListNews(data, oldList) { showToast() }
        }
    }
}
