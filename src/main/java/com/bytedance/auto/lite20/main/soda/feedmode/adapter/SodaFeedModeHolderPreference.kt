/*
 * Binds a preference-mode item by inflating its layout and passing the show and click callbacks on
 * to BaseSimpleHolder. On each bind it sets the binding's isSelected variable from the adapter's
 * checkSelected predicate, so the selection marker follows whichever plid the caller reports as
 * selected.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.view.View
import android.view.ViewGroup

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModePreferenceBinding

class SodaFeedModeHolderPreference(
    parent: ViewGroup,
    onItemShow: ItemShow<SodaFeedModeItem>,
    onItemClick: ItemClick<SodaFeedModeItem>,
    private val checkSelected: (plid: String) -> Boolean
) : BaseSimpleHolder<SodaFeedModeItem, HomeItemSodaFeedModePreferenceBinding>(
    parent.inflateBinding(R.layout.home_item_soda_feed_mode_preference),
    onItemShow, onItemClick
) {
    override fun onBindVariable(dataBinding: HomeItemSodaFeedModePreferenceBinding, data: SodaFeedModeItem) {
        // isSelected holds a View visibility Int rather than a Boolean: VISIBLE for a selected
        // plid, GONE otherwise.
        dataBinding.isSelected = if (checkSelected(data.plid)) View.VISIBLE else View.GONE
    }
}
