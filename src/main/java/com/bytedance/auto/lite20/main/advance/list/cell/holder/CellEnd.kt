/*
 * Holder that shows the static home_item_cell_tail layout for the list's closing row.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo

class CellEnd(parent: ViewGroup) : BaseSimpleHolder<GroupInfo, ViewDataBinding>(
    parent.inflateBinding(R.layout.home_item_cell_tail)
) {

    /**
     * Does nothing, because the tail layout shows no group data.
     */
    override fun onAttach(list: List<GroupInfo>) {
    }

}
