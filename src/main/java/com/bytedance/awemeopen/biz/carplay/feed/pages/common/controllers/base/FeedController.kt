/*
 * Base controller that binds a feed fragment's ViewPager2 to its FeedViewModel.
 * bindViewAndViewModel stores the view model, builds the pager and adapter, then hands the data
 * model and view model to subclass bindings. Page selections and scroll states flow from the pager
 * into the view model (current index, autoplay status, preloading). List updates flow back through
 * submitList, which queues its work on a DelayUpdateTaskExecutor. The lifecycle observers it
 * exposes create and stop that executor, subscribe to item-change events and clear the main-thread
 * handler on destroy.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.kts.fixScrollStateSetting
import com.bytedance.awemeopen.biz.carplay.base.player.SurfaceSourceObserver
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemAdapter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.DelayUpdateTaskExecutor
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * [IViewController]实现基类
 */
abstract class FeedController<VM : FeedViewModel<*>>(open val fragment: FeedFragment) : IViewController {

    lateinit var contentViewPager: ViewPager2
    lateinit var viewModel: VM
    lateinit var feedItemAdapter: FeedItemAdapter
    /**
     * Stays null until the ON_CREATE event, so submitList calls made before that are dropped.
     */
    var delayUpdateTaskExecutor: DelayUpdateTaskExecutor? = null

    /**
     * Main-thread handler shared with deleteItem and PairObserver; all its pending callbacks are
     * removed on ON_DESTROY.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val delayUpdateTaskObserver = LifecycleEventObserver { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // The executor looks up the pager's RecyclerView lazily, each time it needs it,
                // rather than once here.
                delayUpdateTaskExecutor = DelayUpdateTaskExecutor { findRecyclerView() }
            }
            Lifecycle.Event.ON_DESTROY -> {
                delayUpdateTaskExecutor?.stop()
            }
            else -> {
            }
        }
    }

    private val notifyItemChangedObserver:NotifyItemChangedObserver by lazy {
        NotifyItemChangedObserver(this)
    }

    private val surfaceSourceObserver = SurfaceSourceObserver()

    private val clearHandlerObserver by lazy {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun findRecyclerView(): RecyclerView? {
        // ViewPager2 keeps its internal RecyclerView as its first child; anything else yields
        // null.
        if (contentViewPager.childCount > 0) {
            val childAt = contentViewPager.getChildAt(0)
            if (childAt is RecyclerView) {
                return childAt
            }
        }
        return null
    }

    /**
     * The fragment side registers these; the item-change observer reads viewModel on ON_CREATE, so
     * viewModel must already be assigned by then.
     */
    override fun lifecycleObservers(): List<LifecycleObserver?> {
        return listOf(
            delayUpdateTaskObserver,
            notifyItemChangedObserver,
            surfaceSourceObserver,
            clearHandlerObserver
        )
    }

    /**
     * 子类初始化View
     */
    open fun initViews(v: View) {
        initViewPager(v)
    }

    /**
     * 子类绑定[FeedDataModel]
     */
    abstract fun bindDataModel(dataModel: FeedDataModel)

    /**
     * 子类绑定[FeedViewModel]
     */
    abstract fun bindViewModel(viewModel: VM)

    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        // Must run before initViews, because initViewPager reads viewModel; a vm that is not a VM
        // fails this cast.
        viewModel = vm as VM
        initViews(v)
        bindDataModel(vm.feedDataModel)
        bindViewModel(vm)
    }

    fun getHandler(): Handler = handler

    protected open fun initViewPager(v: View) {
        contentViewPager = v.findViewById(R.id.feed_content_viewpager)
        contentViewPager.offscreenPageLimit = 1
        contentViewPager.fixScrollStateSetting()
        contentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Set on a drag and cleared only at idle, so a drag that settles into a new page is
            // still reported as user-driven; a setCurrentItem call without a drag leaves it false.
            var isDragging = false
            override fun onPageSelected(position: Int) {
                if (isDragging) {
                    viewModel.eventDataModel.slideStart()
                }
                whenOnPageSelected(position, isDragging)
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        isDragging = true
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        isDragging = false
                    }
                }
                whenOnPageScrollStateChanged(state)
            }
        })
        contentViewPager.setPageTransformer({ _, _ ->
        }
        )
        // View holders and item types come from the fragment's feedItemsController.
        feedItemAdapter =
            FeedItemAdapter(
                fragment.feedItemsController.createFeedViewHolderFactory(),
                fragment.feedItemsController.createTypeCreator()
            )
        contentViewPager.adapter = feedItemAdapter
        // The first emission is compared with the value captured here; after it the saved value is
        // null, so every later true hides all dialogs.
        var currentAwemeSave:Boolean? = viewModel.onCurrentAwemeChanged.value
        viewModel.onCurrentAwemeChanged.observe(fragment.viewLifecycleOwner) {
            if (it != currentAwemeSave) {
                if (it == true) {
                    fragment.dialogController.hideAllDialog()
                }
            }
            AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "onCurrentAwemeChanged $it , $currentAwemeSave")
            currentAwemeSave = null
        }
    }

    /**
     * 滑动状态变化时回调
     */
    protected open fun whenOnPageScrollStateChanged(state: Int) {
        val autoplayDataModel = viewModel.autoplayDataModel
        // Status 1 is held while the pager is dragging or settling.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_SCROLL_FEED)
        } else {
            autoplayDataModel.addStatus(AutoplayDataModel.STATUS_SCROLL_FEED)
        }
    }

    /**
     * 页面选中时回调
     */
    protected open fun whenOnPageSelected(position: Int, isUserPageSelected: Boolean) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " onPageSelected ${position}")
        // Records the new index with the "page_changed" source, then asks the data model to
        // preload in both directions.
        viewModel.updateCurrentIndex(position, "page_changed", isUserPageSelected)
        viewModel.feedDataModel.preloadForward()
        viewModel.feedDataModel.preloadMore()
    }

    open fun loadForward() {}

    open fun load() {
        viewModel.feedDataModel.loadDatas(fragment.requireContext(), false)
    }

    open fun loadMore() {
        viewModel.feedDataModel.loadMoreDatas(fragment.requireContext())
    }

    open fun refresh() {
        viewModel.feedDataModel.loadDatas(fragment.requireContext(), true)
    }

    /**
     * 设置ViewPager2可拖拽滑动
     */
    open fun setUserInputEnabledForViewPager2() {
        contentViewPager.setUserInputEnabled(true)
    }

    /**
     * Returns true only when the removed item is the page on screen; an unknown id returns false
     * and triggers no preload.
     */
    fun deleteItem(awemeId: String, action: (index: Int) -> Unit = {}): Boolean {
        val index = feedItemAdapter.currentList.indexOfFirst {
            if (it is FeedAwemeItemEntity) {
                it.aweme.aid == awemeId
            } else {
                false
            }
        }
        return if (index != -1) {
            // Example with three items and the pager on index 1: deleting index 1 jumps to index
            // 2, posts the removal and returns true; deleting index 2 removes it at once and
            // returns false.
            val deleteCurrentItem = index == contentViewPager.currentItem
            // When a next item exists and the deleted item is the page shown, the pager moves to
            // it without animation. The removal is then posted, so it runs after any page change
            // rather than during it. The last item is removed at once.
            if (index + 1 < feedItemAdapter.itemCount) {
                if (deleteCurrentItem) {
                    contentViewPager.setCurrentItem(index + 1, false)
                }
                handler.post {
                    viewModel.deleteItem(index)
                    action.invoke(index)
                }
            } else {
                viewModel.deleteItem(index)
                action.invoke(index)
            }
            viewModel.feedDataModel.preloadMore()
            deleteCurrentItem
        } else {
            false
        }
    }

    fun submitList(datas: List<FeedItemEntity>) {
        // Runs through the executor, so the adapter update, the page move and re-enabling input
        // happen together when it runs the task.
        delayUpdateTaskExecutor?.add {
            val processedList = ArrayList<FeedItemEntity>()
            processedList.addAll(datas)
            feedItemAdapter.submitList(processedList)
            val targetIndex = viewModel.currentIndex()
            val smoothScroll = viewModel.feedDataModel.useSmoothScroll()
            // Smooth scrolling is used only when the data model allows it and the page is not a
            // listen page.
            if (contentViewPager.currentItem != targetIndex) {
                contentViewPager.setCurrentItem(targetIndex,
                    smoothScroll &&
                            !viewModel.feedConfig.isListenPage
                )
            }
            setUserInputEnabledForViewPager2()
        }

    }

    open fun notifyItemChanged(aid: String) {
        // Only aweme entries can match; other item types are skipped.
        val position = feedItemAdapter.currentList.indexOfFirst {
            if (it is FeedAwemeItemEntity) {
                it.aweme.aid == aid
            } else {
                false
            }
        }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    open fun notifyItemChanged(index: Int) {
        feedItemAdapter.notifyItemChanged(index)
    }

    open fun notifyDataSetChanged() {
        feedItemAdapter.notifyDataSetChanged()
    }

    protected fun getViewPager(): ViewPager2 = contentViewPager

    protected fun getSurfaceSourceObserver():SurfaceSourceObserver {
        return surfaceSourceObserver
    }
}
