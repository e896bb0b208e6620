/*
 * Ties the recommend feed's status and load UI to list-state changes: bindViewModel registers a
 * ListStateObserver wrapping this controller on the feed data model's list-state LiveData, while
 * bindDataModel does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class RecommendStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        // Observing with the view lifecycle owner means updates stop once the fragment's view is
        // destroyed.
        vm.feedDataModel.listStateLiveData.observe(fragment.viewLifecycleOwner, ListStateObserver(this))
    }
}
