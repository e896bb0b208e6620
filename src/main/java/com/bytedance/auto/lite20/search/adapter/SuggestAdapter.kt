/*
 * Shows suggestions in one fixed layout; each bind makes the row text's click select that
 * suggestion through the view model and report a trend click, then reports a keyword show.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.Suggest
import com.bytedance.auto.lite20.search.databinding.SearchSuggestItemBinding
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel

class SuggestAdapter(val viewModel: SearchViewModel, private val reportModel: SearchEventReporterModel) :
    BaseSearchAdapter<Suggest>(SuggestDiffCallback()) {

    override fun getLayoutId(position: Int) = R.layout.search_suggest_item

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding, Suggest>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // No viewModel binding variable is set here, unlike InputMatchAdapter; the row reaches the
        // view model only through this listener.
        val suggest = getItem(position)
        (holder.binding as SearchSuggestItemBinding).itemText.setOnClickListener {
            viewModel.selectSuggestText(suggest.text)
            reportModel.trendClick(suggest.text)
        }
        reportModel.keywordShow(suggest.text)
    }
}
