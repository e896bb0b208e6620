/*
 * Status and loading UI controller for the fond listen feed. It redraws the status views from the
 * data model's list state and turns off the refresh layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond

import android.view.View

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenFondStatusLoadController(feedFragment: FeedFragment) :
    StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when the view is rebuilt.
        vm.feedDataModel.listStateLiveData.observe(
            viewLifecycleOwner, ListStateObserver(this)
        )
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun initViews(v: View) {
        super.initViews(v)
        // Set after super.initViews, so this page ends with refresh disabled whatever the base
        // setup did.
        refreshLayout.isEnabled = false
    }
}
