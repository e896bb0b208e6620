/*
 * Binds a scene-mode item by inflating its layout and handing the show and click callbacks to
 * BaseSimpleHolder. Each bind sets the binding's isSelected from the adapter's checkSelected
 * predicate, keyed by the item's plid.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.adapter

import android.view.View
import android.view.ViewGroup

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaFeedModeSceneBinding

class SodaFeedModeHolderScene(
    parent: ViewGroup,
    onItemShow: ItemShow<SodaFeedModeItem>,
    onItemClick: ItemClick<SodaFeedModeItem>,
    private val checkSelected: (plid: String) -> Boolean
) : BaseSimpleHolder<SodaFeedModeItem, HomeItemSodaFeedModeSceneBinding>(
    parent.inflateBinding(R.layout.home_item_soda_feed_mode_scene),
    onItemShow, onItemClick
) {
    override fun onBindVariable(dataBinding: HomeItemSodaFeedModeSceneBinding, data: SodaFeedModeItem) {
        // The value stored is a View visibility Int, not a Boolean, so an unselected item's marker
        // is GONE.
        dataBinding.isSelected = if (checkSelected(data.plid)) View.VISIBLE else View.GONE
    }
}
