/*
 * Shows video cards in a vertical staggered grid, backed by MultiColumnCardViewModel, whose
 * dataModel list-state LiveData drives both the status layout (loading, error, empty, content) and
 * the adapter's list and load-more footer. onAttach can seed the view model with a first item
 * taken from MemoryBundle. onViewCreated builds the RecyclerView and status view before it
 * attaches the observers, so they can use itemAdapter and statusView. Scroll listeners request
 * more data near the end, re-assign spans near the top, and hide the switch button while
 * scrolling. A digg listener refreshes single cards, and the layout manager's scroll state is
 * saved on pause and restored on resume.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.GridItemDecoration
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.base.kts.belowToolbarByPaddingTop
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.NoDoubleClickListener
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.home.isInHomeFragment
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.infra.util.NetworkUtils


class MultiColumnCardFragment : BaseFragment(){
    companion object {
        /**
         * More data is requested once the distance from the furthest visible position to itemCount
         * is at most this value.
         */
        const val PREFETCH_COUNT = 10
        const val PAGE_COUNT = 20
        /**
         * Fallback column count, used only when getCountFixed receives a null context.
         */
        const val FIXED_COUNT = 4
        const val KEY_OPEN_ID = "openId"
    }

    /**
     * Implemented by the parent fragment, which onAttach picks up; it lets the switch button hand
     * control back to the parent.
     */
    interface Callback {

        fun switchToRecommend()
    }

    /**
     * Null when the parent fragment does not implement Callback; the switch button then does
     * nothing.
     */
    private var callback: Callback? = null

    /**
     * Holds the layout manager state between onPause and onResume; onResume clears it after a
     * single restore.
     */
    private var recyclerViewState: Parcelable? = null

    private lateinit var statusView: FeedStatusLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var itemAdapter: MultiColumnCardAdapter
    /**
     * Kept as a field so the paging scroll listener can reach it through
     * this@MultiColumnCardFragment.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    private val diggStatusListener = object : DiggStatusListener {
        override fun onChange(aid: String) {
            // Ignores changes once the lifecycle has fallen below CREATED.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

            //从状态列表中找到视频返回的aid，进行局部刷新
            getViewModel().dataModel.findIndex(aid).let {
                // Only positions in 0 until itemCount are refreshed, so a negative or stale index
                // from findIndex is dropped instead of reaching notifyItemChanged.
                if (it in 0 until itemAdapter.itemCount) {
                    itemAdapter.notifyItemChanged(it)
                }
            }
        }
    }

    private fun initRecycleView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)

        val btnSwitch = view.findViewById<View>(R.id.switch_button)
        btnSwitch.setOnClickListener(NoDoubleClickListener {
            callback?.switchToRecommend()
        })


        // Adapter events go three ways: retry resumes paging, a click opens the full-screen page,
        // and a show is reported to the view model.
        itemAdapter = MultiColumnCardAdapter(object : MultiColumnCardAdapter.Callback {
            override fun onRetry() {
                loadMoreDatas()
            }

            override fun onClickItem(aweme: Aweme) {
                // The clicked Aweme is wrapped in a PlaySnapshot and handed to the navigation
                // service, together with this fragment's trace params; the click is then recorded
                // in the view model.
                val playSnapshot = PlaySnapshot<Aweme>(aweme)
                val service = AoServiceManager.get(INavigationService::class.java)
                val activity = requireActivity()
                val traceParams = this@MultiColumnCardFragment.findTraceParams()
                service.startFullScreenPage(activity, traceParams, playSnapshot, null)

                val viewModel = getViewModel()
                viewModel.onVideoCardClick(aweme)
            }

            override fun onShowItem(aweme: Aweme) {
                getViewModel().onVideoCardShow(aweme)
            }
        })

        recyclerView.adapter = itemAdapter
        // With no item animator, notifyItemChanged from the digg listener redraws the card in
        // place without an animation.
        recyclerView.itemAnimator = null


        // Uses the fragment's nullable context, while the layout manager below is built with the
        // view's context.
        val countFixed: Int = getCountFixed(context)

        val layoutManager = createLayoutManager(view.context, countFixed).also {
            this.layoutManager = it
        }
        recyclerView.layoutManager = layoutManager

        // Paging trigger on scroll settle: with 40 items and last visible positions [31, 29, 30,
        // 28], the max is 31, count is 9, and 9 <= 10 calls loadMoreDatas; an empty array falls
        // back to 0.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        this@MultiColumnCardFragment.layoutManager?.let {
                            val lastVisibleItemPositions = it.findLastVisibleItemPositions(null)
                            val lastVisiblePosition = lastVisibleItemPositions.maxOrNull() ?: 0
                            val count = itemAdapter.itemCount - lastVisiblePosition
                            if (count <= PREFETCH_COUNT) {
                                loadMoreDatas()
                            }
                        }
                    }
                }
            }
        })

        // After scrolling stops, if any column's last visible position is below the column count
        // (a first-row position, or -1 for an empty column), spans are re-assigned and decorations
        // redrawn. For example, with 4 columns, [2, 5, 7, 3] finds 2 and triggers the relayout.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val spanCount = countFixed
                        val findLastVisibleItemPositions = IntArray(spanCount)
                        layoutManager.findLastVisibleItemPositions(findLastVisibleItemPositions)
                        findLastVisibleItemPositions.find { it < spanCount }?.also {
                            //重新布局一下
                            layoutManager.invalidateSpanAssignments()
                            this@MultiColumnCardFragment.recyclerView.invalidateItemDecorations()
                        }
                    }
                }
            }
        })

        // The switch button shows only while the list is idle and is removed from layout during
        // drag or fling.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                btnSwitch.visibility =
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) View.VISIBLE else View.GONE
            }
        })

        //填充样式
        val dimensionPixelOffset =
            requireContext().resources.getDimensionPixelOffset(R.dimen.dimen_standard_16)
        // Applies the standard 16 dimension spacing around the grid items.
        recyclerView.addItemDecoration(GridItemDecoration(dimensionPixelOffset))
    }

    /**
     * Column count comes from an integer resource, so it can differ by configuration; FIXED_COUNT
     * is used only without a context.
     */
    private fun getCountFixed(context: Context?) = if (context == null) {
        FIXED_COUNT
    } else {
        context.resources.getInteger(R.integer.aoc_multi_column_card_fixed_count)
    }

    private fun createLayoutManager(context: Context, countFixed: Int): StaggeredGridLayoutManager {
        val layoutManager = StaggeredGridLayoutManager(countFixed, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not close gaps itself, which is why the
        // second scroll listener invalidates span assignments by hand.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        return layoutManager
    }

    private fun initView(view: View) {
        initRecycleView(view)
        initStatusView(view)
    }

    private fun initViewModel() {
        val viewModel = getViewModel()
        // A change to the aweme data is submitted only while the state is CONTENTS, so updates
        // during loading, error or empty states do not replace the status view.
        viewModel.aweme.observe(viewLifecycleOwner) {
            val value = viewModel.dataModel.listStateLiveData.value
            if (value?.state == ListState.State.CONTENTS) {
                // Each submit hands the adapter a new ArrayList copy rather than the view model's
                // own list.
                val list = ArrayList<Aweme>().apply {
                    addAll(viewModel.getAwemeList())
                }
                itemAdapter.submitList(list)
            }
        }
        viewModel.dataModel.listStateLiveData.observe(viewLifecycleOwner) {

            // The main state picks the status view. CONTENTS also resubmits the list, because the
            // aweme observer may have skipped updates made while another state was showing.
            when (it.state) {
                ListState.State.LOADING -> {
                    showLoading()
                }
                ListState.State.ERROR -> {
                    showError()
                }
                ListState.State.CONTENTS -> {
                    showContent()
                    val list = ArrayList<Aweme>().apply {
                        addAll(viewModel.getAwemeList())
                    }
                    itemAdapter.submitList(list)
                }
                ListState.State.NO_CONTENT -> {
                    showEmpty()
                }
                else -> {
                }
            }


            // The load-more state is handled on every emission, independently of the main state
            // above; an ERROR resets the footer and shows a toast only while attached to an
            // activity.
            when (it.loadMoreState) {
                ListState.LoadMoreState.ERROR -> {
                    itemAdapter.resetLoadMoreState()
                    activity?.let {
                        AocCompatToastUtils.showToast(
                            it,
                            R.string.aoc_load_error_2,
                        )
                    }
                }
                ListState.LoadMoreState.LOADING -> {
                    itemAdapter.showLoadMoreLoading()
                }
                ListState.LoadMoreState.NO_MORE -> {
                    itemAdapter.showLoadMoreNoMore()
                }
                ListState.LoadMoreState.HIDE -> {
                    itemAdapter.resetLoadMoreState()
                }
                else -> {

                }
            }

        }
        // Loads only when no content is present yet. Because the view model is scoped to the
        // fragment, a recreated view keeps existing CONTENTS and skips the reload.
        val value = viewModel.dataModel.listStateLiveData.value
        if (value?.state != ListState.State.CONTENTS) {
            loadDatas()
        }
    }

    override fun getViewModel(): MultiColumnCardViewModel {
        // A new provider is made on every call, but it returns the same view model instance for
        // this fragment each time.
        return ViewModelProvider(this).get(MultiColumnCardViewModel::class.java)
    }

    override fun handleArguments(arguments: Bundle?) {

    }

    fun initStatusView(view: View) {
        statusView = view.findViewById(R.id.status_view)
        if (isInHomeFragment()) {
            statusView.belowToolbarByPaddingTop(requireActivity())
        }

        // Shared by the network and content retry buttons: reloads when the network is available,
        // otherwise only shows a toast.
        val retryListener = {
            val context: Context = requireContext()
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadDatas()
            } else {
                AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
            }
        }
        statusView.setNetworkRetryListener { retryListener() }
        statusView.setContentRetryListener { retryListener() }
    }

    fun showLoading() {
        statusView.loading()
    }

    fun showError() {
        statusView.error()
    }

    fun showEmpty() {
        statusView.empty()
    }

    fun showContent() {
        statusView.reset()
    }

    protected open fun loadDatas() {
        val viewModel = getViewModel()
        // requireContext throws if the fragment is not attached, so this must run between onAttach
        // and onDetach.
        viewModel.dataModel.loadDatas(requireContext())
    }

    protected open fun loadMoreDatas() {
        val viewModel = getViewModel()
        viewModel.dataModel.loadMoreDatas(requireContext())
    }

    override fun layoutResId() = R.layout.aoc_fragment_multi_column_card

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? Callback)?.also {
            this.callback = it
        }

        // A play snapshot key may be passed under the "params" bundle; its Aweme is inserted or
        // replaces the first item before the view exists, so it is already in the view model when
        // the observers attach.
        val bundle = arguments?.getBundle("params")
        val key = bundle?.getString("key.play.snapshot")
        if (key != null) {
            MemoryBundle.pop<Any>(key)?.let { snapshot ->
                (snapshot as PlaySnapshot<*>).let {
                    val data = it.data as Aweme?
                    if (data != null) {
                        getViewModel().insertOrReplaceFirstItem(data)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so digg changes are received for the
        // fragment's whole lifecycle, including while its view is gone.
        AoServiceManager.get(ICarDiggService::class.java).addDiggStatusListener(diggStatusListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AoServiceManager.get(ICarDiggService::class.java).removeDiggStatusListener(diggStatusListener)
    }

    override fun onPause() {
        super.onPause()
        // Captures the scroll position on pause; this is null when no layout manager is set.
        recyclerViewState = recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // The saved state is applied once and then dropped, so later resumes without a new pause
        // do not jump back.
        recyclerViewState?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
            recyclerViewState = null
        }
    }
}
