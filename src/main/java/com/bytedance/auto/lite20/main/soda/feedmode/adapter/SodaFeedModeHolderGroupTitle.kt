/*
 * Holder for group-title rows. It inflates the group-title layout and gets no show or click
 * callbacks. The adapter gives these rows one column, so they span the full grid width.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R

class SodaFeedModeHolderGroupTitle(parent: ViewGroup) : BaseSimpleHolder<SodaFeedModeItem, ViewDataBinding>(
    parent.inflateBinding(R.layout.home_item_soda_feed_mode_group_title)
) {
    override fun onAttach(list: List<SodaFeedModeItem>) {
    }
}
