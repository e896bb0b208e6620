/*
 * Drives the status and loading UI for the collect listening feed. It feeds the data model's list
 * state into a ListStateObserver and turns off pull-to-refresh.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenCollectStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val owner = fragment.viewLifecycleOwner
        // Observation is tied to the view lifecycle, so LiveData stops delivering once the view is
        // destroyed.
        vm.feedDataModel.listStateLiveData.observe(owner, ListStateObserver(this))
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // This runs after super.initViews, so the disabled state holds whatever the base setup
        // did.
        refreshLayout.isEnabled = false
    }
}
