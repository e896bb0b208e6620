/*
 * Generic card holder: inflates the layout given by the caller, wraps the show callback in
 * ItemShow and passes the click callback straight to the base holder, adding no logic of its own.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.advance.list.data.Card

class CardDefault(
  parent: ViewGroup, layoutId: Int,
  onCardClick: ItemClick<Card>,
  onCardShow: (Int, Card) -> Unit,
) : BaseSimpleHolder<Card, ViewDataBinding>(
  inflateBinding(parent, layoutId),
  ItemShow(onCardShow),
  onCardClick,
)
