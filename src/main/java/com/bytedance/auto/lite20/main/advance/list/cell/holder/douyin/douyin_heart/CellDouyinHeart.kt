/*
 * Shows a web feed card inside a home-list row and keeps its data fresh through the hosting
 * fragment's view lifecycle. The init block registers a lifecycle observer on the fragment's view.
 * It then builds a two-row card and adds it to the root frame. Each ON_START of that view asks the
 * fragment-scoped view model to refresh, which updates the card only after 30 minutes have passed.
 * ON_DESTROY detaches the observer. The fragment must already have a view when the holder is
 * built, because init reads its view lifecycle owner.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_heart

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinHeartSelectedBinding
import com.bytedance.awemeopen.biz.carplay.card.base.FragmentStateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.web.WebFeedCard

class CellDouyinHeart(
    parent: ViewGroup,
    onCellShow: (Int, GroupInfo) -> Unit,
    containerWidthFetcher: () -> Int,

    private val fragmentFetcher: () -> Fragment,
) : BaseSimpleHolder<GroupInfo, HomeItemCellDouyinHeartSelectedBinding>(
    inflateBinding(parent, R.layout.home_item_cell_douyin_heart_selected),
    ItemShow(onCellShow)
) {
    /**
     * Not stored: each access calls fragmentFetcher again.
     */
    private val fragment: Fragment
        get() = fragmentFetcher()

    /**
     * The viewModels delegate scopes the instance to the fragment. Every holder built on the same
     * fragment therefore shares one view model and one refresh timestamp, and the instance is
     * created on first use.
     */
    private val douYinHeartSelectModel by fragment.viewModels<DouYinHeartSelectViewModel>()

    private val margins: Int by lazy {
        binding.root.context.resources.getDimensionPixelSize(
            R.dimen.home_list_item_divider_horizontal_card
        )
    }

    private val fetchDataTrigger = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    douYinHeartSelectModel.refreshData(fragment.viewLifecycleOwner)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                }

                else -> {

                }
            }
        }
    }

    init {

        // If the view lifecycle is already started, the registry replays ON_CREATE and ON_START
        // during this call, so a refresh can run before the card below exists.
        fragment.viewLifecycleOwner.lifecycle.addObserver(fetchDataTrigger)
        val itemColumns = HomeUiConfig.getItemColumns(102, containerWidthFetcher())
        // This card name must match DouYinHeartSelectViewModel.CARD_NAME, the name the refresh
        // passes to AwemeCardManager.updateCard.
        val card = WebFeedCard.create(
            binding.root.context,
            FragmentStateAndLifecycle(
                fragment
            ),
            "web_feed",
            UIParams().apply {
                row = 2
                // Keeps the grid at one column or more: a result of 0 for a narrow container
                // becomes 1.
                column = itemColumns.coerceAtLeast(1)
                titleName = "抖音精选"
                // Qualified with the class label because inside apply a bare margins would name
                // the UIParams property itself.
                margins = this@CellDouyinHeart.margins
            }
        )
        (binding.root as FrameLayout).addView(
            card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
