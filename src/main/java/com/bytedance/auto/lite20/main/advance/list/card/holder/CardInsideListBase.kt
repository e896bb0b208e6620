/*
 * Base holder for a card that shows child cards in its own RecyclerView. Subclasses supply the
 * view, layout manager and decoration, and initView wires them to a lazily built HomeCardAdapter.
 * Each update maps the card through dataInterceptor and submits the result.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.BaseAudioPlayableCard
import com.bytedance.auto.lite20.main.advance.list.data.Card

abstract class CardInsideListBase<Binding : ViewDataBinding>
(
  parent: ViewGroup, layoutId: Int,
  onCardClick: ItemClick<Card>,
  onCardShow: (Int, Card) -> Unit,
  containerWidthFetcher: () -> Int,
  fragmentFetcher: () -> Fragment,
) : BaseAudioPlayableCard<Binding>(
  parent, layoutId, onCardClick, onCardShow, fragmentFetcher
) {

  /**
   * The default copies extra.cardList; a null extra or null cardList yields an empty list, which
   * clears the nested list.
   */
  protected open val dataInterceptor: Card.() -> List<Card> = {
    extra?.cardList?.toList() ?: listOf()
  }

  protected open val cardAdapter by lazy {
    HomeCardAdapter(
      onCardShow,
      onCardClick,
      containerWidthFetcher,
      fragmentFetcher
    )
  }

  protected abstract val rv: RecyclerView

  protected abstract val cardLayoutManager: RecyclerView.LayoutManager

  protected abstract val itemDecoration: RecyclerView.ItemDecoration

  protected open fun initView() {
    // This keeps the holder out of the recycler pool, so its wired inner RecyclerView is not
    // handed to other positions.
    setIsRecyclable(false)
    rv.run {

      adapter = cardAdapter
      layoutManager = cardLayoutManager
      addItemDecoration(itemDecoration)
      itemAnimator = null
    }
  }

  override fun onUpdateView(b: Binding, position: Int, data: Card) {
    cardAdapter.submitList(dataInterceptor(data))
  }
}
