/*
 * Shows search results, picking each row's layout from its item's source and using that layout id
 * as the view type. Each bind stores the item's position, runs the shared binding, sets a click
 * consumer that forwards to onClick, and reports a client show.
 */
package com.bytedance.auto.lite20.search.adapter

import androidx.databinding.ViewDataBinding
import com.bytedance.auto.lite20.search.BR
import com.bytedance.auto.lite20.search.R
import com.bytedance.auto.lite20.search.data.ItemType
import com.bytedance.auto.lite20.search.data.ResultItem
import com.bytedance.auto.lite20.search.vm.SearchEventReporterModel
import com.bytedance.auto.lite20.search.vm.SearchViewModel
import java.util.function.Consumer

class ResultAdapter(
    val viewModel: SearchViewModel,
    private val onClick: (item: ResultItem) -> Unit,
    private val eventReport: SearchEventReporterModel
) :
    BaseSearchAdapter<ResultItem>(ResultDiffCallback()) {

    /**
     * One consumer is shared by every row; the layout passes its item back through it to onClick.
     */
    private val contentClickConsumer = Consumer<ResultItem> {
        onClick(it)
    }

    fun getDataByPosition(position: Int): ResultItem {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val source = item.source
        return when {
            source == ItemType.DOUYIN.source -> R.layout.search_item_douyin
            source == ItemType.TOUTIAO.source -> R.layout.search_item_voice
            source == ItemType.XIGUA.source -> R.layout.search_item_xigua
            source == ItemType.QISHUI.source -> R.layout.search_item_qishui
            source == "title" -> R.layout.search_item_title
            else -> {
                R.layout.search_item_default
            }
        }
    }

    // The view type is the layout resource id chosen in getItemViewType.
    override fun getLayoutId(position: Int) = position

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding, ResultItem>,
        position: Int
    ) {
        // Written before binding so the layout and the click handler see the row's current index.
        getItem(position).position = position
        super.onBindViewHolder(holder, position)
        holder.binding.setVariable(BR.itemClick, contentClickConsumer)
        // keyword must hold a value whenever rows bind, or the !! throws; each rebind reports
        // again.
        eventReport.clientShow(viewModel.keyword.value!!, getItem(position))
    }
}
