/*
 * Drives the page's status and loading UI from the view model's list state, using a
 * ListStateObserver tied to this controller. The data-model hook does nothing, so all status
 * updates arrive through the view model binding.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.base

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class YoungStatusLoadController(feedFragment: FeedFragment) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindViewModel(vm: FeedViewModel<*>) {
        // Scoped to the view lifecycle, so observation stops when the view is destroyed.
        // viewLifecycleOwner throws if the view does not exist yet.
        vm.feedDataModel.listStateLiveData.observe(fragment.viewLifecycleOwner, ListStateObserver(this))
    }

    /**
     * Left empty; binding a data model adds no observers.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

}
