/*
 * Shows the hot feed card in a home-list row and refreshes it when the hosting fragment's view
 * resumes. The init block registers an observer on the fragment's view lifecycle, then builds a
 * one-row card and adds it to the root frame. Each ON_RESUME calls DouYinHotViewModel.refreshData.
 * That call updates the card only after 30 minutes, and only when the hot source is not playing
 * audio. ON_DESTROY removes the observer. The fragment needs a view at construction time.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_hot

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
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinHotBinding
import com.bytedance.awemeopen.biz.carplay.card.base.FragmentStateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.hot.HotFeedCard

class CellDouyinHot(
    parent: ViewGroup,
    onCellShow: (Int, GroupInfo) -> Unit,
    containerWidthFetcher: () -> Int,

    private val fragmentFetcher: () -> Fragment,
) : BaseSimpleHolder<GroupInfo, HomeItemCellDouyinHotBinding>(
    inflateBinding(parent, R.layout.home_item_cell_douyin_hot),
    ItemShow(onCellShow)

) {
    private val fragment: Fragment
        get() = fragmentFetcher()

    /**
     * Scoped to the fragment, so all holders on that fragment share one instance and its refresh
     * timestamp.
     */
    private val douYinHotModel by fragment.viewModels<DouYinHotViewModel>()

    private val margins: Int by lazy {
        binding.root.context.resources.getDimensionPixelSize(
            R.dimen.home_list_item_divider_horizontal_card
        )
    }

    private val fetchDataTrigger = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // ON_RESUME rather than ON_START, so coming back from a paused state also runs the
                // time check.
                Lifecycle.Event.ON_RESUME -> {
                    douYinHotModel.refreshData(fragment.viewLifecycleOwner)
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

        // If the view lifecycle is already resumed, the registry replays events up to ON_RESUME
        // here, so a refresh can run before the card is created.
        fragment.viewLifecycleOwner.lifecycle.addObserver(fetchDataTrigger)
        val itemColumns = HomeUiConfig.getItemColumns(101, containerWidthFetcher())
        // This card name must match DouYinHotViewModel.CARD_NAME, the name passed to
        // AwemeCardManager.updateCard.
        val card = HotFeedCard.create(
            binding.root.context,
            FragmentStateAndLifecycle(
                fragment
            ),
            "hot_feed",
            UIParams().apply {
                row = 1
                column = itemColumns.coerceAtLeast(1)
                titleName = "抖音热榜"
                // The label is needed because inside apply a bare margins would refer to the
                // UIParams property.
                margins = this@CellDouyinHot.margins
            }
        )

        (binding.root as FrameLayout).addView(
            card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
