/*
 * Adapts the home card list for a RecyclerView, choosing a layout for each card from the
 * adapter-wide groupType and the card's cid, ctype or isSelected, then turning that layout id back
 * into a holder in onCreateViewHolder. The layout resource id doubles as the view type, so
 * getItemViewType and onCreateViewHolder must stay in step: a layout one returns but the other
 * does not list falls through to CardDefault. gridSpanSizeLookup reads the same groupType and
 * containerWidthFetcher to size each card in a GridLayoutManager. The constructor's callbacks and
 * fetchers are only passed on to the holders.
 */
package com.bytedance.auto.lite20.main.advance.list.card

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleAdapter
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardDefault
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardEmpty
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardEnd
import com.bytedance.auto.lite20.main.advance.list.card.holder.CardMusicDefault
import com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic.CardMultiMusic
import com.bytedance.auto.lite20.main.advance.list.card.holder.multimusic.CardSodaMultiMusic
import com.bytedance.auto.lite20.main.advance.list.card.holder.singlemusic.CardSingleMusic
import com.bytedance.auto.lite20.main.advance.list.card.holder.soda_recommend.CardSodaRecommend
import com.bytedance.auto.lite20.main.advance.list.card.holder.toutiao_news.CardToutiaoNews
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper
import kotlin.properties.Delegates

/**
 * The fetchers are lambdas, so holders and the span lookup read the container width and fragment
 * at call time, not when the adapter is built; onCardShow defaults to a no-op.
 */
class HomeCardAdapter(
    private val onCardShow: (Int, Card) -> Unit = { _, _ -> },
    private val onCardClick: ItemClick<Card>,
    private val containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment,
) : BaseSimpleAdapter<Card, BaseSimpleHolder<Card, out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<Card>() {
        // Identity rests on Card's equals, so a card whose equality changes is diffed as a removal
        // plus an insert rather than an update.
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem == newItem
        }

        // Returning false marks every retained item as changed, so each list submission rebinds
        // all matched cards.
        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
            return false
        }
    }
) {

    // The "no_more" card fills a whole row; any other card gets SPAN_COUNT divided by the group's
    // column count for the current width. For example, a span count of 12 with 3 columns gives
    // each card 4 spans.
    val gridSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(i: Int): Int {
            if (getItem(i).cid == "no_more") {
                return GridSpanHelper.SPAN_COUNT
            }

            return HomeUiConfig
                .getItemColumns(groupType, containerWidthFetcher())
                .let {
                    // A zero or negative column count becomes Int.MAX_VALUE, so the next division
                    // gives 0 instead of throwing.
                    if (it > 0) it else Int.MAX_VALUE
                }.let {
                    GridSpanHelper.SPAN_COUNT / it
                }.let {
                    // This keeps the span from exceeding the full row.
                    it.coerceAtMost(GridSpanHelper.SPAN_COUNT)
                }
        }
    }

    // The "no_more" check runs before any group logic, so the end marker looks the same in every
    // group.
    override fun getItemViewType(i: Int): Int {
        if (getItem(i).cid == "no_more") {
            return R.layout.home_item_card_no_more
        }
        return when (groupType) {
            1 -> when (getItem(i).cid) {
                "douyin_hot_song" -> R.layout.home_item_card_audio_banner_podium
                "listen_douyin",
                "func_favor" -> R.layout.home_item_card_audio_banner_normal

                else -> R.layout.item_empty
            }

            // Selection picks the layout, so toggling isSelected changes the view type and needs a
            // different holder.
            14 -> if (getItem(i).isSelected) {
                R.layout.home_item_card_gallery_selected
            } else {
                R.layout.home_item_card_gallery_unselected
            }

            // Groups 23 and 26 check ctype "qishui_card_1" first; only then does cid "favorite"
            // choose between the other two soda layouts.
            23, 26 -> {
                val card = getItem(i)

                when (card.ctype) {
                    "qishui_card_1" -> R.layout.home_item_card_soda_1
                    else -> when (card.cid) {
                        "favorite" -> R.layout.home_item_card_soda_2
                        else -> R.layout.home_item_card_soda_3
                    }
                }
            }

            // Group 100 chooses by ctype alone; an unknown ctype gets the empty layout.
            100 -> when (getItem(i).ctype) {
                "douyin_music_new" -> R.layout.home_item_card_single_music
                "toutiao_news_new" -> R.layout.home_item_card_audio_banner_toutiao_hot_news
                "qishui_feed_card" -> R.layout.home_item_card_soda_recommend
                else -> R.layout.item_empty
            }

            else -> HomeUiConfig.getLayoutCard(groupType)
        }
    }

    // The observer only logs the value; it does not refresh the list, so items already bound keep
    // their old view types until rebound.
    var groupType: Int by Delegates.observable(0) { _, _, newValue ->
        CubeLogger.d(TAG, "GroupTypeUpdate: $newValue")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ): BaseSimpleHolder<Card, out ViewDataBinding> {
        // i is a layout id from getItemViewType, including whatever HomeUiConfig.getLayoutCard
        // returns.
        when (i) {
            // The two multi-music parent layouts appear in no branch of getItemViewType above, so
            // they arrive here only through HomeUiConfig.getLayoutCard.
            R.layout.home_item_card_soda_multi_music_parent -> {
                return CardSodaMultiMusic(
                    parent,
                    onCardClick,
                    onCardShow,
                    containerWidthFetcher,
                    fragmentFetcher
                )
            }
            R.layout.home_item_card_soda_recommend -> {
                return CardSodaRecommend(
                    parent,
                    onCardClick,
                    onCardShow,
                    fragmentFetcher
                )
            }
            R.layout.home_item_card_single_music -> {
                return CardSingleMusic(
                    parent,
                    onCardClick,
                    onCardShow,
                    fragmentFetcher
                )
            }
            R.layout.home_item_card_audio_banner_toutiao_hot_news -> {
                return CardToutiaoNews(
                    parent,
                    onCardClick,
                    onCardShow,
                    containerWidthFetcher,
                    fragmentFetcher
                )
            }
            R.layout.home_item_card_multi_music_parent -> {
                return CardMultiMusic(
                    parent,
                    onCardClick,
                    onCardShow,
                    containerWidthFetcher,
                    fragmentFetcher
                )
            }
            // These layouts share CardMusicDefault, which receives i so it knows which of them it
            // serves.
            R.layout.home_item_card_soda_1,
            R.layout.home_item_card_soda_3,
            R.layout.home_item_card_soda_2,
            R.layout.home_item_card_audio_disk,
            R.layout.home_item_card_2,
            R.layout.home_item_card_3,
            R.layout.home_item_card_4,
            R.layout.home_item_card_audio_banner_podium -> {
                return CardMusicDefault(
                    parent,
                    i,
                    onCardClick,
                    onCardShow,
                    fragmentFetcher
                )
            }

            R.layout.item_empty -> {
                return CardEmpty(
                    parent,
                )
            }

            R.layout.home_item_card_no_more -> {
                return CardEnd(
                    parent
                )
            }

            else -> {
                // Any unlisted id, such as other layouts from HomeUiConfig.getLayoutCard, gets a
                // CardDefault built with that id.
                return CardDefault(
                    parent,
                    i,
                    onCardClick,
                    onCardShow
                )
            }
        }
    }

    companion object {
        /**
         * This tag is used for the groupType change log.
         */
        private const val TAG = "HomeCardAdapter2"
    }
}
