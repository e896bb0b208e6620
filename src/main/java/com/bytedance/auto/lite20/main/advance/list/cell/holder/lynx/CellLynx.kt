package com.bytedance.auto.lite20.main.advance.list.cell.holder.lynx

import android.view.ViewGroup
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.databinding.HomeItemCellLynxBinding

/**
 * Cell for a group the server describes as a Lynx card (lynx_url). This build carries no Lynx
 * runtime, so the card container stays empty and the row takes no height; inside a Lynx tab the
 * row is kept so that the tab's other cells keep their positions.
 */
class CellLynx(
    parent: ViewGroup,
    private val isInLynxTab: Boolean,
) : BaseSimpleHolder<GroupInfo, HomeItemCellLynxBinding>(
    parent.inflateBinding(R.layout.home_item_cell_lynx)
) {

    companion object {
        private const val TAG = "CellLynx"
    }

    override fun onUpdateView(b: HomeItemCellLynxBinding, position: Int, item: GroupInfo) {
        CubeLogger.d(TAG, "onUpdateView(), position: $position, inLynxTab: $isInLynxTab, url: ${item.lynxUrl}")
        b.lynxCardContainer.removeAllViews()
    }
}
