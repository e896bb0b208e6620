/*
 * Holder for items whose type the adapter does not recognise. It inflates item_empty, and its
 * onAttach does nothing with the list it is given.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R

class SodaFeedModeHolderEmpty(parent: ViewGroup) : BaseSimpleHolder<SodaFeedModeItem, ViewDataBinding>(
    parent.inflateBinding(R.layout.item_empty)
) {
    override fun onAttach(list: List<SodaFeedModeItem>) {
    }
}
