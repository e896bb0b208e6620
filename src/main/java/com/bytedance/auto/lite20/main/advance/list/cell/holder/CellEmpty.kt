/*
 * Fallback holder that inflates item_empty. HomeCellAdapter creates it for any view type it does
 * not recognise.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo

class CellEmpty(parent: ViewGroup) : BaseSimpleHolder<GroupInfo, ViewDataBinding>(
    parent.inflateBinding(R.layout.item_empty)
) {

    /**
     * Binds nothing, so the row stays blank whatever groups it is given.
     */
    override fun onAttach(list: List<GroupInfo>) {
    }

}
