/*
 * Shows input-match suggestions in one fixed layout. Each bind adds the SearchViewModel as a
 * binding variable, makes the row text's click select that suggestion's text and report a trend
 * click, and reports a keyword show.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite20.search.BR
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.Suggest
import com.bytedance.auto.lite20.search.databinding.SearchMatchItemBinding
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel

class InputMatchAdapter(
    val viewModel: SearchViewModel,
    private val eventReport: SearchEventReporterModel
) :
    BaseSearchAdapter<Suggest>(InputMatchDiffCallback()) {

    override fun getLayoutId(position: Int) = R.layout.search_match_item

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding, Suggest>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(BR.viewModel, viewModel)
        // Captured at bind time, so the listener acts on this row's suggestion; keywordShow below
        // fires again each time the row is rebound.
        val suggest = getItem(position)
        (holder.binding as SearchMatchItemBinding).itemText.setOnClickListener {
            viewModel.selectMatchText(suggest.text, true)
            eventReport.trendClick(suggest.text)
        }
        eventReport.keywordShow(suggest.text)
    }
}
