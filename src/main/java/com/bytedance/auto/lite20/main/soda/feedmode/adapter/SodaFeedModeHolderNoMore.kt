/*
 * Holder for the no-more row. It inflates its layout and has no show or click callbacks. The
 * adapter sizes it to one column, so it spans the whole grid row.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R

class SodaFeedModeHolderNoMore(parent: ViewGroup) : BaseSimpleHolder<SodaFeedModeItem, ViewDataBinding>(
    parent.inflateBinding(R.layout.home_item_soda_feed_mode_no_more)
) {
    override fun onAttach(list: List<SodaFeedModeItem>) {
    }
}
