/*
 * Connects the feed data model's list state to the status and loading UI by observing it with a
 * ListStateObserver tied to this controller; the data-model hook is left empty.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class SWRecStatusLoadController(feedFragment: FeedFragment)
    :StatusAndLoadUIController<FeedViewModel<*>>(feedFragment){
    override fun bindViewModel(vm: FeedViewModel<*>) {
        val owner = fragment.viewLifecycleOwner
        // Observed with the fragment's view lifecycle owner, so updates stop once the view is
        // destroyed.
        vm.feedDataModel.listStateLiveData.observe(
            owner,
            ListStateObserver(this)
        )
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
