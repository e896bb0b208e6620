/*
 * Placeholder row holder with nothing to bind and no clickable view registered; it reports the
 * fixed category name "empty".
 */
package com.bytedance.auto.lite20.personal.adapter.viewholder

import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite20.personal.databinding.PersonalItemEmptyBinding

class EmptyViewHolder(
    binding: PersonalItemEmptyBinding,
    listener: OnItemViewClickListener,
) : BaseMediaViewHolder(binding.root, listener) {

    override fun getPageCategoryName(): String {
        return "empty"
    }
}
