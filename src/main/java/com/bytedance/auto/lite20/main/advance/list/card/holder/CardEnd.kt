/*
 * End-of-list footer holder inflating the fixed home_item_card_no_more layout, with no click or
 * show callbacks attached.
 */
package com.bytedance.auto.lite20.main.advance.list.card.holder

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.Card

class CardEnd(parent: ViewGroup) : BaseSimpleHolder<Card, ViewDataBinding>(
  inflateBinding(parent, R.layout.home_item_card_no_more)
) {
  /**
   * Because this override has an empty body, the base holder's attach handling is skipped for the
   * footer.
   */
  override fun onAttach(list: List<Card>) {
    // Static footer: nothing to do on attach.
  }
}
