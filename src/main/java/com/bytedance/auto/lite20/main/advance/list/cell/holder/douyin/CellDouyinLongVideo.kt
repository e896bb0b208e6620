/*
 * Row holder whose root FrameLayout hosts a long-video recommendation card built once in init.
 * Cell shows are reported through ItemShow(onCellShow), which is passed to the base holder. The
 * card is given the current fragment wrapped in FragmentStateAndLifecycle, plus a UIParams
 * carrying its grid size, margins, title and click handler. Column count and margins are fixed
 * when the holder is created, so a reused holder keeps them even if the container width later
 * changes.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.databinding.HomeItemCellDouyinLongVideoBinding
import com.bytedance.awemeopen.biz.carplay.card.base.FragmentStateAndLifecycle
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.rec.LongVideoRecCard

class CellDouyinLongVideo(
    parent: ViewGroup,
    onCellShow: (Int, GroupInfo) -> Unit,
    containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment,
) : BaseSimpleHolder<GroupInfo, HomeItemCellDouyinLongVideoBinding>(
    parent.inflateBinding(R.layout.home_item_cell_douyin_long_video), ItemShow(onCellShow)
) {

    /**
     * Resolved from the dimension resource on first read, which happens inside init while UIParams
     * is filled.
     */
    private val margins by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.home_list_item_divider_horizontal_card)
    }

    /**
     * Calls the fetcher on every read, so it returns whatever fragment the adapter's owner
     * supplies at that moment.
     */
    private val fragment: Fragment
        get() = fragmentFetcher.invoke()

    /**
     * The column count comes from the container width at construction time. The card is added with
     * width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
     */
    init {
        val columns = HomeUiConfig.getItemColumns(
            22, containerWidthFetcher.invoke()
        )
        (binding.root as FrameLayout).addView(
            LongVideoRecCard.create(
                binding.root.context,
                FragmentStateAndLifecycle(
                    fragment
                ),
                "douyin_long_video",
                UIParams().apply {
                    row = 6
                    // Clamped so the grid always has a column; for example, a computed 0 becomes
                    // 1.
                    column = columns.coerceAtLeast(1)
                    handMoreMaxCount = 1
                    // The qualifier is needed because UIParams has its own margins property.
                    // Without it, the right side would read the UIParams field instead of the
                    // holder's dimension.
                    this.margins = this@CellDouyinLongVideo.margins
                    showTitle = true
                    titleName = "精选推荐"
                    // 点击回调
                    onItemClick = { position: Int, aid: String? ->
                        CubeLogger.d(
                            "LongVideoRecCard",
                            "onItemClick(), position: $position, aid: $aid"
                        )
                    }
                }),
            -1, -2
        )
    }

}
