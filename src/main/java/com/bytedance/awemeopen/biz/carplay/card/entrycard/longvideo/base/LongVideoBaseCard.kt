/*
 * Binds a load-more card of long videos to a view model that subclasses supply. The card's list
 * state, list data, first load, paging and has-more checks all read or call that one dataModel.
 * The four onShow callbacks switch between the status view and the recycler view. The view model
 * is built lazily on first access, so initLongVideoViewModel must be ready to run whenever any of
 * these overrides is first called.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoadMoreItemsBaseCard
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

@SuppressLint("ViewConstructor")
abstract class LongVideoBaseCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams
) : LoadMoreItemsBaseCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams) {

    val viewModel by lazy {
        initLongVideoViewModel()
    }

    /**
     * Subclasses must return a model whose dataModel is already assigned, since dataModel is
     * lateinit and every override here reads it.
     */
    abstract fun initLongVideoViewModel(): LongVideoCardViewBaseModel<*>

    override fun checkShouldFirstLoad(): Boolean {
        // A first load happens only when the state is still NEW and no items are held; both
        // LiveData must already carry a value, as the !! would throw on null.
        return viewModel.dataModel.listStateLiveData.value!!.state == ListState.State.NEW
                && viewModel.dataModel.listDatasLiveData.value!!.data.isEmpty()
    }

    override fun listStateLiveData(): LiveData<ListState> {
        return viewModel.dataModel.listStateLiveData
    }

    override fun listDatasLiveData(): LiveData<ListDatas<List<FeedItemEntity>>> {
        return viewModel.dataModel.listDatasLiveData
    }

    override fun doFirstLoad() {
        viewModel.dataModel.loadDatas(context = context)
    }

    override fun doLoadMoreDatas() {
        viewModel.dataModel.loadMoreDatas(context = context)
    }

    override fun hasMoreData(): Boolean {
        return viewModel.dataModel.hasMore
    }

    override fun limitCount(): Int {
        // rows * columns, each at least 1, capped at Int.MAX_VALUE
        val countLong = (uiParams.row.coerceAtLeast(1)).toLong() * uiParams.column.coerceAtLeast(1)
        // For example row 2 and column 0 give 2 * 1 = 2; multiplying as Long keeps a very large
        // product from wrapping before it is capped.
        return if (countLong < Int.MAX_VALUE) countLong.toInt() else Int.MAX_VALUE
    }

    override fun createAdapter(): BaseCardAdapter<FeedItemEntity> {
        // The card itself serves as the item click callback, and the adapter's load-more trigger
        // is routed back to doLoadMoreDatas, so paging uses the same dataModel as doFirstLoad.
        return LongVideoCardBaseAdapter(this, loadMoreHelper()).apply {
            setLoadMoreListener {
                this@LongVideoBaseCard.doLoadMoreDatas()
            }
        }
    }

    /**
     * Loading, error and empty states each hide the list behind the status view; only
     * onShowContents resets the status view and shows the list again.
     */
    override fun onShowLoading() {
        statusView.loading()
        recyclerView.visibility = View.GONE
    }

    override fun onShowError() {
        statusView.error()
        recyclerView.visibility = View.GONE
    }

    override fun onShowNoContent() {
        statusView.empty()
        recyclerView.visibility = View.GONE
    }

    override fun onShowContents() {
        statusView.reset()
        recyclerView.visibility = View.VISIBLE
    }
}
