/*
 * Keeps the selected page's status and loading UI in step with the feed's list state by attaching
 * a ListStateObserver to the data model's list-state LiveData.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenSelectedStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val ownerFragment = fragment
        val fragmentLifecycleOwner = ownerFragment.viewLifecycleOwner
        // Because this uses the view lifecycle owner, the observer is removed when the fragment's
        // view is destroyed.
        vm.feedDataModel.listStateLiveData.observe(
            fragmentLifecycleOwner,
            ListStateObserver(this)
        )
    }

    /**
     * No bindings are made at the data-model level; list state is observed through the view model
     * instead.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {

    }

}
