/*
 * Ties the status and loading UI to the feed's list state. bindViewModel subscribes a
 * ListStateObserver wrapping this controller to listStateLiveData under the fragment's view
 * lifecycle, so updates stop once the view is destroyed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class FondStatusLoadController(
    feedFragment: FeedFragment
) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    /**
     * This is deliberately a no-op, because list state reaches this controller only through the
     * view model.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {}

    override fun bindViewModel(vm: FeedViewModel<*>) {
        vm.feedDataModel.listStateLiveData.observe(
            fragment.viewLifecycleOwner, ListStateObserver(this)
        )
    }
}
