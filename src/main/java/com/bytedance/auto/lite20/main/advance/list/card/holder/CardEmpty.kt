/*
 * Placeholder holder for an empty list, inflating the fixed item_empty layout with no click or
 * show callbacks.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.Card

class CardEmpty(parent: ViewGroup) : BaseSimpleHolder<Card, ViewDataBinding>(
  inflateBinding(parent, R.layout.item_empty)
) {
  /**
   * Because this override has an empty body, the base holder's attach handling never runs for this
   * row.
   */
  override fun onAttach(list: List<Card>) {
    // Static placeholder: nothing to do on attach.
  }
}
