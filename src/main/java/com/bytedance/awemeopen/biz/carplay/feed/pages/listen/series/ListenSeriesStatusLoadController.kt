/*
 * Drives the series page's loading and status UI by feeding the data model's list state into a
 * ListStateObserver.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

/**
 * ListenSeries 的数据加载状态
 */
class ListenSeriesStatusLoadController(
    feedFragment: FeedFragment
) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    /**
     * Empty; the state comes through the view model in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not stack observers.
        vm.feedDataModel.listStateLiveData.observe(
            lifecycleOwner,
            ListStateObserver(this)
        )
    }
}
