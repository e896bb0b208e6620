/*
 * Plain music card holder: all behavior, including the view model binding, comes from
 * BaseAudioPlayableCard, and the layout and callbacks chosen by the caller are passed through
 * unchanged.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.BaseAudioPlayableCard
import com.bytedance.auto.lite20.main.advance.list.data.Card

class CardMusicDefault(
  parent: ViewGroup, layoutId: Int,
  onCardClick: ItemClick<Card>,
  onCardShow: (Int, Card) -> Unit,
  fragmentFetcher: () -> Fragment,
) : BaseAudioPlayableCard<ViewDataBinding>(
  parent, layoutId, onCardClick, onCardShow, fragmentFetcher
)
