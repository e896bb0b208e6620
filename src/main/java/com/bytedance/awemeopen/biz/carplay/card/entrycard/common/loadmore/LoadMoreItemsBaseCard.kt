/*
 * Shows a grid of feed items driven by two LiveData streams that subclasses supply: the list data
 * and the list state. inits() inflates the layout, builds the RecyclerView and status view, starts
 * observing, then runs initScope and sets layout params. Views come before observers because the
 * observers write to the adapter and statusView. By default, more data is requested from three
 * routes, all ending in doLoadMoreDatas: scroll stopping near the end, binding the last item, and
 * the adapter's load-more listener.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.BaseCardAdapter
import com.bytedance.awemeopen.biz.carplay.card.entrycard.base.ItemClickCallback
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.BasicEntryCardItemDecoration
import com.bytedance.awemeopen.biz.carplay.card.entrycard.basic.UIParams
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.BaseCard
import com.bytedance.awemeopen.biz.carplay.feed.activity.myfond.MyFondStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

abstract class LoadMoreItemsBaseCard(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    name: String,
    uiParams: UIParams
) : BaseCard(context, lifecycleOwner, viewModelStoreOwner, name, uiParams),
    ItemClickCallback<FeedItemEntity> {

    /**
     * Assigned in initRecyclerView and initStatusView; reading these before inits() throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var layoutManager: GridLayoutManager

    protected lateinit var adapter: BaseCardAdapter<FeedItemEntity>
    protected lateinit var statusView: MyFondStatusLayout

    abstract fun listDatasLiveData(): LiveData<ListDatas<List<FeedItemEntity>>>

    abstract fun listStateLiveData(): LiveData<ListState>

    /**
     * Checked once, at the end of initViewModels, after both observers are registered.
     */
    abstract fun checkShouldFirstLoad(): Boolean

    abstract fun doFirstLoad()

    abstract fun doLoadMoreDatas()

    abstract fun onClickAweme(item: FeedAwemeItemEntity)

    open fun layoutResId(): Int {
        return R.layout.aoc_view_standard_card
    }

    /**
     * Call once after construction; calling it again would inflate a second layout and add
     * duplicate observers.
     */
    open fun inits(){
        val rootView = LayoutInflater.from(context).inflate(layoutResId(), this)

        initViews(rootView)
        initViewModels()
        initScope()
        initLayoutParams()
    }

    /**
     * Int.MAX_VALUE means no cap; submitList also treats zero or negative values as no cap.
     */
    open fun limitCount(): Int{
        return Int.MAX_VALUE
    }

    open fun initLayoutParams(){
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    //子类可以根据情况重载，并且实现子场景的初始化
    open fun initScope(){}

    open fun initViews(rootView: View) {
        initRecyclerView(rootView)
        initStatusView(rootView)
    }

    fun initRecyclerView(rootView: View) {
        recyclerView = rootView.findViewById(R.id.aoc_card_recycler_view)

        // A column count below 1 would make GridLayoutManager throw, so it is raised to 1.
        val column = uiParams.column.coerceAtLeast(1)
        layoutManager = object : GridLayoutManager(context, column) {
            //layoutManager.supportsPredictiveItemAnimations() 的值为true的时候，
            // 会走到onLayoutChildren中的另一个layoutForPredictiveAnimations中的布局流程，遍历children
            override fun supportsPredictiveItemAnimations(): kotlin.Boolean {
                return false
            }
        }
        recyclerView.layoutManager = layoutManager

        adapter = createAdapter()
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(BasicEntryCardItemDecoration(uiParams))

        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@LoadMoreItemsBaseCard.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Acts only when scrolling stops, and loads more if the last visible position is within one
     * row of the total. Example: 3 columns and 20 items, last visible 17 gives 3 <= 3 and loads;
     * last visible 16 gives 4 and does not.
     */
    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if(newState != RecyclerView.SCROLL_STATE_IDLE) return
        val last = layoutManager.findLastVisibleItemPosition()
        val total = adapter.basicItemCount
        if(total - last <= uiParams.column.coerceAtLeast(1)){
            doLoadMoreDatas()
        }
    }

    /**
     * Fires when the bound position is the last index. For example, length 10 triggers at position
     * 9, and it triggers again each time that row is rebound.
     */
    open fun loadMoreHelper(): LoadMoreHelper{
        return LoadMoreHelper(
            action = {doLoadMoreDatas()},
            check =  {position, length -> position >= (length - 1)}
        )
    }

    open fun createAdapter(): BaseCardAdapter<FeedItemEntity> {
        // The adapter receives this card and a fresh bind-time helper, and its load-more listener
        // also goes to doLoadMoreDatas.
        return LoadMoreItemsCardAdapter(this, loadMoreHelper()).apply {
            setLoadMoreListener { doLoadMoreDatas() }
        }
    }

    fun initStatusView(rootView: View) {
        statusView = rootView.findViewById(R.id.aoc_card_status_view)
        statusView.apply {
            // Both retry actions restart from the first load rather than resuming loading more.
            setContentRetryListener { doFirstLoad() }
            setNetworkRetryListener { doFirstLoad() }
        }
    }

    fun initViewModels() {
        val listDatasLiveData = listDatasLiveData()
        val listStateLiveData = listStateLiveData()

        listDatasLiveData.observe(lifecycleOwner, object: Observer<ListDatas<List<FeedItemEntity>>>{
            override fun onChanged(t: ListDatas<List<FeedItemEntity>>) {
                // Data changes render only while the state is CONTENTS. The state stream must
                // already hold a value, or the !! throws.
                val state = listStateLiveData.value!!.state
                if(state == ListState.State.CONTENTS){
                    val entities = t.data
                    if (entities.isEmpty()) {
                        onShowNoContent()
                        return
                    }
                    onShowContents()
                    // A new ArrayList is passed, so the adapter never holds the LiveData's own
                    // list instance.
                    submitList(ArrayList<FeedItemEntity>().apply {
                        addAll(entities)
                    })
                }
            }
        })

        listStateLiveData.observe(lifecycleOwner){
            when (it.state) {
                ListState.State.ERROR -> {
                    onShowError()
                }
                ListState.State.NETWORK_ERROR -> {
                    onShowError()
                }
                ListState.State.NO_CONTENT -> {
                    onShowNoContent()
                }
                ListState.State.LOADING -> {
                    // Clears the items currently shown, so old results don't appear under the
                    // loading view.
                    onShowLoading()
                    // 清除旧数据
                    submitList(emptyList())
                }
                ListState.State.CONTENTS -> {
                    // Both observers render CONTENTS, so whichever stream updates last shows the
                    // list. The data stream must hold a value by then, or the !! throws.
                    val entities = listDatasLiveData.value!!.data
                    if (entities.isEmpty()) {
                        onShowNoContent()
                    } else {
                        onShowContents()
                        submitList(ArrayList<FeedItemEntity>().apply {
                            addAll(entities)
                        })
                    }
                }
                else -> {}
            }
            // The footer follows loadMoreState only while hasMoreData() is true. Otherwise it is
            // forced to the no-more footer, whatever loadMoreState says.
            if(hasMoreData()){
                when (it.loadMoreState) {
                    ListState.LoadMoreState.HIDE -> {
                        adapter.resetLoadMoreState()
                    }
                    ListState.LoadMoreState.LOADING -> {
                        adapter.showLoadMoreLoading()
                    }
                    ListState.LoadMoreState.ERROR -> {
                        adapter.showLoadMoreError()
                    }
                    ListState.LoadMoreState.NO_MORE -> {
                        adapter.showLoadMoreNoMore()
                    }
                    else -> {}
                }
            }else{
                onShowLoadMoreNoMore()
            }

        }

        // Runs after both observers are registered, so the state and data changes from the first
        // load reach them.
        if (checkShouldFirstLoad()) {
            doFirstLoad()
        }
    }

    abstract fun hasMoreData(): kotlin.Boolean

    open fun onShowLoadMoreNoMore(){
        adapter.showLoadMoreNoMore()
    }

    open fun onShowContents() {
        statusView.reset()
    }

    open fun onShowNoContent() {
        statusView.empty()
    }

    open fun onShowLoading() {
        statusView.loading()
    }

    open fun onShowError() {
        statusView.error()
    }


    /**
     * Example: with limitCount 6 and 10 items, the first 6 are shown. Int.MAX_VALUE, or any value
     * below 1, passes the list unchanged.
     */
    open fun submitList(list: List<FeedItemEntity>) {
        val limitCount = limitCount()
        val displayList =
            if(limitCount in 1..kotlin.Int.MAX_VALUE-1) list.take(limitCount)
            else list
        adapter.submitList(displayList)
    }

    /**
     * Only aweme items respond to clicks; other FeedItemEntity types are ignored.
     */
    override fun onClick(t: FeedItemEntity, position: kotlin.Int) {
        when (t) {
            is FeedAwemeItemEntity -> {
                onClickAweme(t)
            }
        }
    }

    /**
     * Finds the item by aid in the current data and refreshes that row. It returns early if the
     * LiveData has no value, and the range check skips a not-found -1 or an index at or beyond the
     * adapter's item count.
     */
    override fun onDiggStatusChanged(aid: kotlin.String) {
        //找到index
        //更新一次
        val index = listDatasLiveData().value?.data?.indexOfFirst { item ->
            item is FeedAwemeItemEntity &&  item.aweme.aid == aid
        } ?: return
        if(index in 0 until adapter.itemCount){
            adapter.notifyItemChanged(index)
        }
    }
}
