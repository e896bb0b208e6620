/*
 * Recycler view holder that inflates common_item_end into the given parent; for any Data type it
 * adds no binding logic beyond its base class.
 */
package com.bytedance.auto.lite30.llm.common.item

import android.view.ViewGroup
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.CommonItemEndBinding

class CommonItemEnd<Data : Any>(parent: ViewGroup) : BaseSimpleHolder<Data, CommonItemEndBinding>(
    inflateBinding(parent, R.layout.common_item_end)
) {

}
