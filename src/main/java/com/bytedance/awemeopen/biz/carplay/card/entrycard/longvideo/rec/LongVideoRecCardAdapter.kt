/*
 * Adapts Aweme items to the long-video grid. It wraps each one as a FeedAwemeItemEntity and
 * supplies the card and placeholder layouts. It always shows a footer in manual load-more mode,
 * with the load-more tips hidden. The card reads contentCount from here to size its next load.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.rec

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.fixed.FixedCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class LongVideoRecCardAdapter(onClickCallback: ItemClickCallback<FeedItemEntity>) : FixedCardAdapter<Aweme>(onClickCallback) {

  init {
    // Turns on the footer and switches loading to manual, so more data loads only on request.
    mShowFooter = true
    isHandLoadMore = true
  }

  override fun createCardViewHolder(view: View): LongVideoRecViewHolder = LongVideoRecViewHolder(view, onClickCallback)

  override fun getLayoutResId(): Int = R.layout.aoc_item_longvideo_card

  override fun getCardPlaceholderLayoutResId(): Int = R.layout.aoc_item_longvideo_card_placeholder

  override fun resetLoadMoreState() {
    // After the base reset, the tips are hidden again.
    super.resetLoadMoreState()
    setLoadMoreStatusLayout()
  }

  override fun setLoadMoreStatusLayout() {
    // Passing false hides the load-more tips in the status layout, if one exists.
    mStatusLayout?.showLoadMoreTips(false)
  }

  // Number of real items, excluding placeholders.
  val contentCount: Int
    get() = basicItemCount - currentList.filterIsInstance(CardPlaceholderItemEntity::class.java).size

  /**
   * The index is ignored; each Aweme is wrapped as it is.
   */
  override fun toFeedItemEntity(index: Int, data: Aweme): FeedItemEntity =
    FeedAwemeItemEntity(data)
}
