/*
 * Drives a feed page's visible states: a ViewPager2 of items, a pull-down refresh layout, a
 * pull-up load-more footer, and a full-screen status view for loading, error and network-error
 * pages. bindViewAndViewModel stores the view model, finds and wires the views, then hands off to
 * subclasses for their data bindings. User gestures (refresh, load more, retry) check network
 * availability and then forward to fragment.feedController, or show a toast and undo any pending
 * spinner. The show* and loadMore* overrides map feed states onto the layouts. While the refresh
 * header is shown, a refresh status is held on the autoplay data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.view.load.DoubleColorBallAnimationView
import com.bytedance.awemeopen.biz.carplay.base.view.load.FeedSwipeRefreshLayout
import com.bytedance.awemeopen.biz.carplay.base.view.load.MainLoadingAnimationHelper
import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.LoadMoreFrameLayout
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.FeedStatusLayout
import com.bytedance.awemeopen.biz.carplay.home.isInHomeFragment
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

/**
 *  UI展示层，负责UI的操作
 *  显示：列表内容、刷新状态、加载更多、错误页面
 */
abstract class StatusAndLoadUIController<VM : FeedViewModel<*>>(open val fragment: FeedFragment) :
    AbsStatusAndLoadUIController() {

    /**
     * Must be assigned before the refresh and load-more layouts are set up, because both attach to
     * it.
     */
    protected lateinit var contentViewPager: ViewPager2

    //下拉刷新
    protected lateinit var refreshLayout: FeedSwipeRefreshLayout

    //上拉加载更多
    protected lateinit var loadMoreLayout: LoadMoreFrameLayout

    //全屏初始化动画\错误页面\网路不可用页面
    protected lateinit var statusView: FeedStatusLayout

    /**
     * Set first in bindViewAndViewModel, because initRefreshLayout reads it directly and the
     * listeners read it when they fire.
     */
    lateinit var viewModel: VM

    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return null
    }

    /**
     * The cast to VM is unchecked. The views are initialized before bindDataModel and
     * bindViewModel, so subclass bindings can use the lateinit views.
     */
    override fun bindViewAndViewModel(v: View, owner: ViewModel) {
        viewModel = owner as VM
        initViews(v)
        bindDataModel(owner.feedDataModel)
        bindViewModel(owner)
    }

    /**
     * The order matters: the pager comes first, and the refresh layout before load-more, because
     * loadMoreLayout.bind takes refreshLayout.
     */
    open fun initViews(v: View) {
        contentViewPager = v.findViewById(R.id.feed_content_viewpager)
        initRefreshLayout(v)
        initLoadMoreLayout(v)
        initLoadingView(v)
    }

    abstract fun bindDataModel(feedDataModel: FeedDataModel)
    abstract fun bindViewModel(vm: VM)

    /**
     * 初始化状态展示页面
     */
    private fun initLoadingView(v: View) {
        statusView = v.findViewById(R.id.feed_content_loading_status)
        // Both retry buttons do the same thing: they reset the performance data and rerun the
        // initial load through onLoadAction.
        statusView.setNetworkRetryListener { _: View ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on network retry action")
            viewModel.eventDataModel.performanceReset()
            onLoadAction(v.context)
        }
        statusView.setContentRetryListener { _: View ->
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on content retry action")
            viewModel.eventDataModel.performanceReset()
            onLoadAction(v.context)
        }
    }

    private fun initLoadMoreLayout(v: View) {
        loadMoreLayout = v.findViewById(R.id.feed_content_load_more)
        // Needs refreshLayout to be assigned already, which initViews ensures by calling
        // initRefreshLayout first.
        loadMoreLayout.bind(contentViewPager, refreshLayout)
        loadMoreLayout.setLabel("feed")
        loadMoreLayout.setLoadMoreListener { AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on load more action"); onLoadMoreAction(loadMoreLayout.context) }
        // Pulling up past the end also triggers a load more, just like the load-more listener.
        loadMoreLayout.setPullUp2LeaveListener { AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on pull up 2 leave action"); onLoadMoreAction(loadMoreLayout.context) }
    }

    open fun createMainLoadingAnimationHelper(v: View): MainLoadingAnimationHelper {
        val header = v.findViewById<View>(R.id.feed_refresh_header)
        // Only in the home page is the header's top margin moved to the title bar's center line,
        // and only if its params support margins.
        if (fragment.isInHomeFragment()) {
            // 首页中，刷新头与标题栏中线对齐
            val layoutParams = header?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = CarplayEnv.getService(AoSystemUIService::class.java)
                    .getTitleCenterLineTopMargin(fragment.requireActivity())
                header.layoutParams = layoutParams
            }
        }
        val headerText = v.findViewById<TextView>(R.id.feed_header_text)
        val ballAnimView = v.findViewById<DoubleColorBallAnimationView>(R.id.feed_header_doubleball_anim)
        return MainLoadingAnimationHelper(
            ballAnimView, headerText, header, null, null, null, null, null,
            object : MainLoadingAnimationHelper.Callback {
                // While the refresh header animation is shown, STATUS_REFRESH_FEED is held on the
                // autoplay data model, and onRemove releases it.
                override fun onAdd() {
                    viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_REFRESH_FEED)
                }

                override fun onRemove() {
                    viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_REFRESH_FEED)
                }
            }, 0.5f
        )
    }

    open fun initRefreshLayout(v: View) {
        // The helper is created before refreshLayout is assigned and then receives its
        // swipe-change events.
        val helper: MainLoadingAnimationHelper = createMainLoadingAnimationHelper(v)
        refreshLayout = v.findViewById(R.id.feed_content_refresh)
        refreshLayout.setViewPager(contentViewPager)
        refreshLayout.setOnRefreshListener { AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on refresh action"); onRefreshAction(refreshLayout.context) }
        refreshLayout.setOnSwipeChangeListener(helper)
        // Turns the pull-down gesture on or off from canRefresh. The observer is tied to the
        // fragment's view lifecycle, so it stops when the view is destroyed.
        viewModel.feedDataModel
            .canRefresh
            .observe(fragment.viewLifecycleOwner) { refreshEnable -> refreshLayout.isEnabled = refreshEnable }
    }

    open fun onRefreshAction(context: Context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            //正常一起开始刷新
            fragment.feedController.refresh()
        } else {
            //没有网络
            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
            // Without a network, the spinner stops at once so the layout is not left stuck
            // refreshing.
            refreshLayout.setRefreshing(false)
        }
    }

    open fun onLoadMoreAction(context: Context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            //正常一起开始刷新
            fragment.feedController.loadMore()
        } else {
            //没有网络
            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
            // Offline, the load-more state in the data model is cleared instead of calling
            // loadMore.
            viewModel.feedDataModel.hideLoadingMore()
        }
    }


    override fun showLoading() {
        statusView.loading()
    }

    override fun showContent(load: Boolean, success: Boolean) {
        // Acts only when the spinner state differs from load. For example, load=true,
        // success=false, not refreshing turns the spinner on; load=true, success=true leaves it
        // off; load=false while refreshing turns it off. The status view is reset in every case.
        if (refreshLayout.isRefreshing() != load) {
            if (load) {
                if (!success) {
                    refreshLayout.setRefreshing(true)
                }
            } else {
                refreshLayout.setRefreshing(false)
            }
        }
        statusView.reset()
    }

    /**
     * Stops any refresh spinner before showing the error page, the same as showError.
     */
    override fun showNoContent() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false)
        }
        statusView.error()
    }

    override fun showNetworkError() {
        // Leaves the refresh spinner as it is, unlike showNoContent and showError.
        statusView.networkError()
    }

    override fun showError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false)
        }
        statusView.error()
    }

    override fun loadMoreHide() {
        // With more data available, the footer goes back to idle; otherwise it shows the no-more
        // state.
        if (viewModel.feedDataModel.hasMore) {
            loadMoreLayout.resetState()
        } else {
            loadMoreLayout.showNoMore()
        }
    }

    override fun loadMoreLoading() {
        // The loading footer appears only when the pager is on its last item. For example, with 10
        // items, currentItem 9 shows it, while currentItem 5 or an empty or missing adapter shows
        // nothing.
        val nCount = if (contentViewPager.adapter != null) contentViewPager.adapter!!.itemCount else 0
        if (nCount > 0 && nCount - 1 == contentViewPager.currentItem) {
            loadMoreLayout.showLoading()
        }
    }

    override fun loadMoreError() {
        loadMoreLayout.showError()
    }

    open fun onLoadAction(context: Context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            //正常一起开始刷新
            fragment.viewModel.onUserInteraction()
            // Runs only when the network is available, after the user interaction is reported.
            // Offline, just a toast is shown and the status page stays as it is.
            fragment.feedController.load()
        } else {
            //没有网络
            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
        }
    }
}
