/*
 * Shows list status and load-more UI for the mix page by feeding the data model's list-state
 * LiveData to a ListStateObserver for as long as the view lives.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

/**
 * desc   : 车载-合集列表页面
 */
class MixCollectedStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    /**
     * Does nothing; the list state is observed through the view model in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    /**
     * Observing on viewLifecycleOwner drops the observer when the view is destroyed.
     */
    override fun bindViewModel(vm: FeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        listStateLiveData.observe(viewLifecycleOwner, ListStateObserver(this))
    }

    /** The mix tells its load error in a toast (MixCollectFeedController); the page stays whole, a pull up asks again. */
    override fun loadMoreError() = loadMoreLayout.resetState()
}
