/*
 * Shows search history strings in one fixed layout, and after the shared binding also gives each
 * row the SearchViewModel as its viewModel variable so the row's layout can call into it.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite20.search.BR
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.vm.SearchViewModel

class HistoryAdapter(val viewModel: SearchViewModel) :
    BaseSearchAdapter<String>(HistoryDiffCallback()) {

    override fun getLayoutId(position: Int) = R.layout.search_history_item

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding, String>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(BR.viewModel, viewModel)
    }
}
