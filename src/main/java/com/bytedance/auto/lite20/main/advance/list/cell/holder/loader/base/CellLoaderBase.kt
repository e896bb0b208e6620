/*
 * A RecyclerView holder that shows one GroupInfo cell as a nested grid of cards. onUpdateView sets
 * the adapter's group type and calls loadDataAndRefresh. That method cancels any earlier load and
 * fetches cards through a CellLoaderViewModel in the fragment's view lifecycle scope. It can cut
 * the cards to whole rows, then hands them to onLoadData. Subclasses supply rv and call initView
 * so the adapter, layout manager and decoration are attached before data arrives.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ext.retainElementsMaxMultipleOf
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.config.HomeUiConfig
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.common.GlobalCardDecoration
import com.bytedance.auto.lite20.uishell.ui.recycle.GridSpanHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class CellLoaderBase<Binding : ViewDataBinding>(
    parent: ViewGroup,
    layoutId: Int,
    onCellShow: (Int, GroupInfo) -> Unit = { _, _ -> },
    onCellClick: ItemClick<GroupInfo> = ItemClick { _, _, _ -> },
    onCardShow: (Int, Card) -> Unit = { _, _ -> },
    onCardClick: ItemClick<Card> = ItemClick { _, _, _ -> },
    private val containerWidthFetcher: () -> Int,
    private val fragmentFetcher: () -> Fragment
) : BaseSimpleHolder<GroupInfo, Binding>(
    inflateBinding(parent, layoutId),
    ItemShow(onCellShow),
    onCellClick
) {
    // Holds the running load so a rebind cancels it; without this, an older fetch finishing late
    // could overwrite the newer cell's cards.
    private var loadJob: Job? = null

    // 每行显示的列数
    private fun getColumnByConfig(card: GroupInfo) =
        HomeUiConfig.getItemColumns(card.groupType, containerWidthFetcher())

    // Falls back to one row when gridInfo or its row is null.
    private fun getRowCount(card: GroupInfo) = card.gridInfo?.row ?: 1

    protected abstract val rv: RecyclerView

    protected open val needListTrim: Boolean = true
    protected open val needHideBeforeDataAcquired: Boolean = true

    protected val fragment: Fragment get() = fragmentFetcher()
    // fragment is read once when this delegate is created, so fragmentFetcher must already return
    // the host fragment while the holder is being constructed; all holders in that fragment get
    // the same view model instance.
    protected val vmLoader: CellLoaderViewModel by fragment.viewModels()

    protected open val cardAdapter: HomeCardAdapter by lazy {
        HomeCardAdapter(onCardShow, onCardClick, containerWidthFetcher, fragmentFetcher)
    }

    protected open val cardLayoutManager: RecyclerView.LayoutManager by lazy {
        GridLayoutManager(
            binding.root.context, GridSpanHelper.SPAN_COUNT, GridLayoutManager.VERTICAL,
            false
        ).apply {
            // Span sizes come from the adapter, so cards can span different numbers of the
            // SPAN_COUNT grid columns.
            spanSizeLookup = cardAdapter.gridSpanSizeLookup
        }
    }

    protected open val itemDecoration: RecyclerView.ItemDecoration by lazy {
        GlobalCardDecoration(context)
    }

    protected fun initView() {
        if (needHideBeforeDataAcquired) {
            // Hidden until onLoadData commits a non-empty list, so a cell with no cards takes no
            // space.
            binding.root.visibility = View.GONE
        }
        rv.apply {
            adapter = cardAdapter
            layoutManager = cardLayoutManager
            addItemDecoration(itemDecoration)
            itemAnimator = null
        }
    }

    /**
     * 加载数据，并在加载完成后执行 refresh 流程，实现页面展示
     *
     * @param groupInfo 用以load的参数支撑实体
     * @param forceNetwork 是否强制走网络流程
     */
    protected fun loadDataAndRefresh(groupInfo: GroupInfo, forceNetwork: Boolean = false) {
        loadJob?.cancel()
        // Scoped to the fragment's view lifecycle, so the fetch is cancelled when the view is
        // destroyed; the fragment must have a view when this runs.
        loadJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            vmLoader.fetchDataAndTrimProperly(
                info = groupInfo,
                forceNetwork = forceNetwork
            ).let { allData ->
                if (needListTrim) {
                    onTrimData(
                        // trim后展示
                        allData,
                        getColumnByConfig(groupInfo),
                        getRowCount(groupInfo)
                    )
                } else {
                    allData
                }
            }.let { outputData ->
                // 最终处理 trim 后展示
                onLoadData(outputData)
            }
        }
    }

    protected open fun onLoadData(cards: List<Card>) {
        // The root is made visible only in the commit callback, after the list has been applied;
        // an empty result keeps a hidden root hidden.
        cardAdapter.submitList(cards.toList()) {
            if (needHideBeforeDataAcquired && cards.isNotEmpty()) {
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    protected open fun onTrimData(cards: List<Card>, columnNum: Int, rowCount: Int): List<Card> {
        // Example: 4 columns and 2 rows give 8, so 11 cards are cut to the first 8. A count of 8
        // or fewer goes to retainElementsMaxMultipleOf instead. A zero column count gives an empty
        // list whenever cards exist.
        val mustCount: Int = columnNum * rowCount
        val outputCards = if (cards.size > mustCount) {
            cards.subList(0, mustCount.coerceAtMost(cards.size))
        } else {
            cards.retainElementsMaxMultipleOf(mustCount)
        }
        return outputCards
    }

    override fun onUpdateView(binding: Binding, position: Int, data: GroupInfo) {
        // Set before the load starts, so the adapter already has the type when the cards are
        // submitted.
        cardAdapter.groupType = data.groupType
        loadDataAndRefresh(data)
    }
}
