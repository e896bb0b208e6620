/*
 * Base screen for a paged grid feed. It first reads the launch arguments to seed the view model's
 * data model, either from a MemoryBundle snapshot or by default. It then builds a grid
 * RecyclerView whose column count is either fixed or computed after the first layout. The data
 * model's list-state LiveData drives the status layout, the placeholder cards and the adapter's
 * load-more footer through showContent. When scrolling settles, preloadMore asks for the next page
 * once few screenfuls remain. Subclasses supply the view model and must set itemAdapter in
 * registerItemAdapter; the scroll position is saved and restored when the view is recreated.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.BaseAdapter
import com.bytedance.awemeopen.biz.carplay.base.adapter.GridItemDecoration
import com.bytedance.awemeopen.biz.carplay.base.ext.destroyedTo
import com.bytedance.awemeopen.biz.carplay.base.ext.firstVisiblePosition
import com.bytedance.awemeopen.biz.carplay.base.ext.lastVisiblePosition
import com.bytedance.awemeopen.biz.carplay.base.ext.scrollToPositionWithOffset
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.jump.findTraceParams
import com.bytedance.awemeopen.biz.carplay.base.kts.serializable
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.UiConfig
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setPressedWithAlpha30
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.loadmore.LoadMoreHelper
import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.BeginnerView
import com.bytedance.awemeopen.biz.carplay.card.entrycard.placeholder.CardPlaceholderItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.MultiFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.view.MultiStatusLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.MultiFeedViewModel
import com.bytedance.awemeopen.biz.carplay.home.HomeFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * 信息流基类
 */
abstract class MultiFeedFragment : BaseFragment() {

    companion object {
        const val SCROLL_POSITION = "scroll_position"
        const val SCROLL_OFFSET = "scroll_offset"

        /**
         * Not read by any of this class's methods.
         */
        const val PREFETCH_COUNT = 10

        /**
         * Used twice: as the number of placeholder cards appended while loading, and as the
         * distance from the end at which loadMoreHelper asks for more.
         */
        const val PAGE_COUNT = 20

        /**
         * The fallback grid size, used when dynamic counting is off or no context or measured
         * height is available.
         */
        const val FIXED_COLUMN_COUNT = 6
        const val FIXED_ROW_COUNT = 2
    }

    abstract override fun getViewModel(): MultiFeedViewModel<*>

    /**
     * Set by subclasses in registerItemAdapter and cleared in onDestroyView, so every call through
     * it uses ?. and does nothing while the view is gone.
     */
    var itemAdapter: BaseAdapter<FeedItemEntity, RecyclerView.ViewHolder>? = null

    private var _recyclerView: RecyclerView? = null

    /**
     * Throws if read before initView assigns _recyclerView or after onDestroyView clears it; code
     * that may run outside that window reads _recyclerView instead.
     */
    val recyclerView: RecyclerView
        get() = _recyclerView!!

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_multi_feed
    }

    override fun handleArguments(bundle: Bundle?) {
        // All launch values are read from a nested "params" bundle; if it is absent, trace params
        // come from findTraceParams and the data model is initialised by default.
        val bundleParams = bundle?.getBundle("params")

        val traceParams = if (bundleParams != null) {
            bundleParams.serializable(
                "key.trace.params", TraceParams::class.java
            )
        } else {
            null
        }

        getViewModel().setTraceParams(traceParams ?: findTraceParams())

        if (bundleParams != null) {
            bundleParams.serializable("key.enter.type", EnterType::class.java)?.let {
                getViewModel().setEnterType(it)
            }
        }

        val playSnapshot: PlaySnapshot<*>? = bundleParams?.getString(
            "key.play.snapshot"
        )?.let {
            // The string id is handed to MemoryBundle.pop and the result is cast; a non-null
            // result of another type would throw ClassCastException here.
            MemoryBundle.pop(it) as PlaySnapshot<*>?
        }
        val currentData = playSnapshot?.data
        val hasSnapshot = currentData != null

        // The order of the checks sets priority: a whole view model wins, then a data model with
        // its play id and position, then a single Aweme. Any other case, including a missing
        // snapshot or null data, falls through to the default data models.
        if (currentData is MultiFeedViewModel<*>) {
            getViewModel().initDataModelByViewModel(currentData)
        } else if (playSnapshot != null && currentData is MultiFeedDataModel) {
            getViewModel().initDataModelByFeedDataModel(
                currentData, playSnapshot.playId, playSnapshot.playPosition
            )
        } else if (playSnapshot != null && currentData is Aweme) {
            getViewModel().initDataModelByAweme(
                currentData, playSnapshot.playId, playSnapshot.playPosition
            )
        } else {
            getViewModel().initDataModelsByDefault()
        }

        // Only trace params taken from the bundle are started here, and only while their timestamp
        // is still unset (zero or below); params from findTraceParams are left as they are.
        if (traceParams != null && traceParams.timestamp <= 0) {
            traceParams.begin()
        }

        // hasSnapshot already implies currentData is non-null, so the !! cannot throw. Snapshot
        // data of a type not matched above still takes this branch, even though the model was
        // built by default.
        if (playSnapshot != null && hasSnapshot) {
            handleArgumentsBySnapshot(bundle, currentData!!)
        } else {
            handleArgumentsNotSnapshot(bundle)
        }
    }

    open fun handleArgumentsBySnapshot(bundle: Bundle?, data: Any) {}

    open fun handleArgumentsNotSnapshot(bundle: Bundle?) {}

    /**
     * _recyclerView must be assigned before initRecyclerView and initTopView, because both read
     * the non-null recyclerView getter.
     */
    open fun initView(view: View) {
        initStatusView(view)
        _recyclerView = view.findViewById(R.id.recycler_view)
        initRecyclerView(view)
        initTopView(view)
    }

    private fun initStatusView(view: View) {
        val statusView = view.findViewById<MultiStatusLayout>(R.id.feed_content_status)
        // LOADING shows the list with placeholder cards appended; every other visible state shows
        // only the real items. The status layout shows error, empty or nothing.
        getViewModel().feedDataModel.listStateLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ListState.State.NEW -> {
                    statusView.reset()
                }

                ListState.State.LOADING -> {
                    showContent(true)
                }

                ListState.State.ERROR, ListState.State.NETWORK_ERROR -> {
                    statusView.error()
                    showContent(false)
                }

                ListState.State.CONTENTS -> {
                    statusView.reset()
                    showContent(false)
                }

                ListState.State.NO_CONTENT -> {
                    statusView.empty()
                    showContent(false)
                }

                else -> {}
            }
            // The load-more state is mapped onto the adapter footer; an ERROR also resets the
            // footer so a later scroll can retry, and it shows a network toast.
            when (it.loadMoreState) {
                ListState.LoadMoreState.LOADING -> {
                    itemAdapter?.showLoadMoreLoading()
                }

                ListState.LoadMoreState.NO_MORE -> {
                    itemAdapter?.showLoadMoreNoMore()
                }

                ListState.LoadMoreState.HIDE -> {
                    itemAdapter?.resetLoadMoreState()
                }

                ListState.LoadMoreState.ERROR -> {
                    itemAdapter?.resetLoadMoreState()
                    AocCompatToastUtils.showToast(view.context, R.string.aoc_network_unavailable)
                }
                else -> {}
            }
        }
        // Retrying from the error view repeats the first-page load.
        statusView.setOnErrorClick { loadDatas() }
    }

    private fun initTopView(view: View) {
        val beginnerView = view.findViewById<BeginnerView>(R.id.bv)
        // The view is bound to the list and released through destroyedTo.
        beginnerView.init(recyclerView)
        setPressedWithAlpha30(beginnerView)
        destroyedTo {
            beginnerView.release()
        }
    }

    open fun initRecyclerView(view: View) {
        // No animator means submitted lists are swapped without item animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        preloadMore()
                    }
                }
            }
        })
        // In dynamic mode no layout manager is set yet; the listener below assigns one after the
        // first layout with a non-zero size. The fixed path uses getColumnCountFixed, which is six
        // columns by default.
        if (enableDynamicCount(context)) {
            // Column count is computed once the list has been measured
            val listener = OnGlobalLayoutListener(view.context)
            recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
            destroyedTo {
                val viewTreeObserver = recyclerView.viewTreeObserver
                viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            }
        } else {
            val columnCount = getColumnCountFixed(context)
            recyclerView.layoutManager = createLayoutManager(view.context, columnCount)
        }
        // Gaps of dimen_standard_16 are used both horizontally and vertically.
        recyclerView.addItemDecoration(
            GridItemDecoration(
                requireContext().resources.getDimensionPixelOffset(R.dimen.dimen_standard_16),
                requireContext().resources.getDimensionPixelOffset(R.dimen.dimen_standard_16),
                false,
            ),
        )
        // registerItemAdapter must have set itemAdapter before this line, or the list is attached
        // with no adapter.
        registerItemAdapter()
        recyclerView.adapter = itemAdapter
    }

    abstract fun registerItemAdapter()

    private fun createLayoutManager(
        context: Context,
        columnCount: Int,
    ): GridLayoutManager {
        return GridLayoutManager(context, columnCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer fills the whole row, and every card takes one span. For example,
                    // with 6 columns the footer spans 6 and six cards share a row.
                    return when (itemAdapter?.isFooter(position) == true) {
                        true -> spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    /**
     * Asks for more once the last visible position is within PAGE_COUNT of the item count. For
     * example, with 60 items and the last visible position at 40, 40 >= 40 is true and
     * loadMoreDatas runs.
     */
    open fun loadMoreHelper(): LoadMoreHelper {
        return LoadMoreHelper(
            {
                loadMoreDatas()
            },
            { lastVisiblePosition, itemCount ->
                lastVisiblePosition >= itemCount - PAGE_COUNT
            },
        )
    }

    open fun enableDynamicCount(context: Context?): Boolean {
        // The true default applies only when context is null.
        return context?.resources?.getBoolean(
            R.bool.aoc_series_use_dynamic_count,
        ) ?: true
    }

    protected open fun getColumnCountFixed(context: Context?): Int {
        return FIXED_COLUMN_COUNT
    }

    /**
     * Returns ceil of list height over item height, so a partly visible row counts. For example, a
     * height of 700 px with 300 px items gives ceil(2.33) = 3; before the list is measured it
     * returns 2.
     */
    protected open fun getRowCountFixed(context: Context?): Int {
        context ?: return FIXED_ROW_COUNT

        if (_recyclerView != null) {
            val height = recyclerView.height
            if (height > 0) {
                return Math.ceil(
                    height / getDynamicHeight(context).toDouble(),
                ).toInt()
            }
        }

        return FIXED_ROW_COUNT
    }

    fun calculateCountDynamic(
        nativeListWidthPixel: Int,
        context: Context?,
    ): Int {
        context ?: return FIXED_COLUMN_COUNT
        val dynamicWidth = getDynamicWidth(context)
        // Column math is left to UiConfig.calcColumns using the dynamic item width; a null context
        // yields 6.
        return UiConfig.INSTANCE.calcColumns(nativeListWidthPixel, dynamicWidth)
    }

    private fun getDynamicWidth(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.aoc_series_dynamic_item_width)
    }

    private fun getDynamicHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.aoc_series_dynamic_item_height)
    }

    /**
     * True when the items after the last visible one number at most two screenfuls. For example,
     * with 100 items, the last visible position at 85 and 12 visible, 15 <= 24 holds.
     */
    open fun isNearEndToLoadMore(): Boolean {
        val rv = _recyclerView
        if (rv != null) {
            val lastVisiblePosition = rv.layoutManager?.lastVisiblePosition ?: return false
            return getViewModel().feedDataModel.listSize() - lastVisiblePosition <= fullScreenCount() * 2
        }
        return false
    }

    protected open fun loadDatas() {
        getViewModel().feedDataModel.loadDatas(requireContext(), true)
    }

    protected open fun loadMoreDatas() {
        getViewModel().feedDataModel.loadMoreDatas(requireContext())
    }

    /**
     * Unlike loadMoreDatas, this uses the application context, so it does not depend on
     * requireContext.
     */
    open fun preloadMore() {
        AoLogger.i(
            "awemecarsdk_3.20.0.0-rc.17series",
            " preloadMore",
        )
        if (isNearEndToLoadMore()) {
            getViewModel().feedDataModel.loadMoreDatas(AoContext.application)
        }
    }

    /**
     * Counts visible positions inclusively, so positions 6 to 17 give 12; it returns 0 while no
     * layout manager is set.
     */
    fun fullScreenCount(): Int {
        val lastVisiblePosition = recyclerView.layoutManager?.lastVisiblePosition ?: return 0
        val firstVisiblePosition = recyclerView.layoutManager?.firstVisiblePosition ?: return 0
        return lastVisiblePosition - firstVisiblePosition + 1
    }

    open fun showContent(isLoading: Boolean) {
        // A fresh list is built on each call, so the adapter always receives a new instance rather
        // than the LiveData's own list.
        val list: ArrayList<FeedItemEntity> = arrayListOf()
        val currentList = getViewModel().feedDataModel.listDatasLiveData.value?.data ?: arrayListOf()
        list.addAll(currentList)
        if (isLoading) {
            val itemCount = PAGE_COUNT
            for (i in 0 until itemCount) {
                list.add(CardPlaceholderItemEntity())
            }
        }
        // Replacing placeholders: jump back to the top once the real list is shown
        if (itemAdapter?.currentList?.lastOrNull() is CardPlaceholderItemEntity) {
            itemAdapter?.submitList(list, Runnable {
                _recyclerView?.scrollToPosition(0)
            })
            return
        }
        itemAdapter?.submitList(list)
    }

    override fun onDestroyView() {
        // Both view-bound references are dropped before super, so later callbacks see null and
        // skip their work.
        _recyclerView = null
        itemAdapter = null
        super.onDestroyView()
    }

    fun isChangingConfigurations(): Boolean {
        return activity?.isChangingConfigurations == true
    }

    fun isInHomepage(): Boolean {
        // True only when the direct parent fragment is a HomeFragment.
        return parentFragment is HomeFragment
    }

    open fun backPress(activity: FragmentActivity) {
        // By default, going back closes the whole activity.
        activity.finish()
    }

    /**
     * The listener runs on every global layout until the list has a non-zero width and height,
     * then removes itself, so the column count is computed once. The destroyedTo hook removes it
     * if that never happens.
     */
    private inner class OnGlobalLayoutListener(
        val context: Context,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (_recyclerView == null) return

            val rv = recyclerView
            if (rv.getWidth() == 0 || rv.getHeight() == 0) return

            val viewTreeObserver = recyclerView.viewTreeObserver
            viewTreeObserver?.removeOnGlobalLayoutListener(this)

            val columnCount =
                calculateCountDynamic(recyclerView.width, context)
            // coerceAtLeast(1) keeps the grid at one or more spans even if calcColumns returns 0
            // for a narrow list.
            recyclerView.layoutManager = createLayoutManager(context, columnCount.coerceAtLeast(1))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _recyclerView?.layoutManager?.let { layoutManager ->
            val firstVisiblePosition = layoutManager.firstVisiblePosition
            // The offset is the top of the first visible child in pixels, negative when it is
            // partly scrolled off, and 0 if that child is not laid out.
            val offset = layoutManager.findViewByPosition(firstVisiblePosition)?.top ?: 0
            outState.putInt(SCROLL_POSITION, firstVisiblePosition)
            outState.putInt(SCROLL_OFFSET, offset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        val listDatasLiveData = getViewModel().feedDataModel.listDatasLiveData
        // Only an empty list triggers a first load, so a data model seeded from a snapshot or
        // already holding items is not reloaded.
        if (listDatasLiveData.value?.data.isNullOrEmpty()) {
            loadDatas()
        }
        savedInstanceState?.let {
            val scrollPosition = it.getInt(SCROLL_POSITION, 0)
            val scrollOffset = it.getInt(SCROLL_OFFSET, 0)
            // The restore is posted so it runs after the current layout pass, and it only happens
            // if a layout manager exists by then.
            _recyclerView?.post {
                _recyclerView?.layoutManager?.let { layoutManager ->
                    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset)
                }
            }
        }
    }
}
