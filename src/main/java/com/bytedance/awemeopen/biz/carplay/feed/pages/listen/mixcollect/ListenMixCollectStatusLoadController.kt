/*
 * Drives this page's status and loading UI by watching the feed's list state LiveData with a
 * ListStateObserver over the fragment's view lifecycle; bindDataModel binds nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenMixCollectStatusLoadController (feedFragment: FeedFragment) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // viewLifecycleOwner removes the observer when the view is destroyed, so binding again
        // after the view is recreated doesn't stack observers.
        vm.feedDataModel.listStateLiveData.observe(lifecycleOwner, ListStateObserver(this))
    }
}
