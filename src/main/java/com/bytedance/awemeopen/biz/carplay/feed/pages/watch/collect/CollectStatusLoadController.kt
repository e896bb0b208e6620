package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel

/**
 * Drives the collect page's status and loading UI by observing the feed's list state with
 * ListStateObserver. The observation is bound to the fragment's view lifecycle.
 */
class CollectStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    /**
     * Nothing is wired here; only bindViewModel registers an observer.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val owner = fragment.viewLifecycleOwner
        vm.feedDataModel.listStateLiveData.observe(owner, ListStateObserver(this))
    }
}
