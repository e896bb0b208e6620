/*
 * Shows one search history entry as plain text. Only its delete button, not the whole row, is
 * passed to setClickableView.
 */
package com.bytedance.auto.lite20.personal.adapter.viewholder

import com.bytedance.auto.lite.base.ui.BaseViewHolder
import com.bytedance.auto.lite.base.ui.OnItemViewClickListener
import com.bytedance.auto.lite20.personal.databinding.PersonalPrivacySearchHistoryItemBinding

class SearchHistoryViewHolder(
    private val binding: PersonalPrivacySearchHistoryItemBinding,
    listener: OnItemViewClickListener,
) : BaseViewHolder<String>(binding.root, listener) {

    init {
        setClickableView(binding.searchItemDelete)
    }

    override fun bindView(title: String) {
        binding.searchItemTitle.text = title
    }
}
