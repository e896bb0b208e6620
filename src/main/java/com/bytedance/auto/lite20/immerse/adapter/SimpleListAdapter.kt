/*
 * List adapter for the immersive popup's simple items, which inflates each SimpleData row with the
 * simple item layout.
 */
package com.bytedance.auto.lite20.immerse.adapter

import com.bytedance.auto.lite.base.ui.BaseListAdapter
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmersePopupSimpleItemBinding

class SimpleListAdapter(onItemClick: SimpleDataClickEvent) : BaseListAdapter<ImmersePopupSimpleItemBinding, SimpleData>(onItemClick) {
    /**
     * Every row uses this single layout.
     */
    override fun setItemLayout(): Int {
        return R.layout.immerse_popup_simple_item
    }
}
