package com.bytedance.auto.lite30.llm.common.item

import android.view.ViewGroup
import com.bytedance.auto.lite.base.databinding.ItemEmptyBinding
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite30.llm.R

/**
 * 类型未识别时候的Item
 */
class CommonItemUnknown<Data : Any>(parent: ViewGroup) : BaseSimpleHolder<Data, ItemEmptyBinding>(
    inflateBinding(parent, R.layout.common_item_unknown)
) {

}
