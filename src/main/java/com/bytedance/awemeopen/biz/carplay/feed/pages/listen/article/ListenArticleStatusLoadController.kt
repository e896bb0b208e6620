/*
 * Status and load UI controller for the article feed: it turns off pull-to-refresh and drives its
 * status views from the data model's list state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import android.view.View
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ListenArticleStatusLoadController(feedFragment: FeedFragment) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun initViews(v: View) {
        super.initViews(v)
        refreshLayout.isEnabled = false
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val listStateLiveData = vm.feedDataModel.listStateLiveData
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed, and
        // each new view registers a fresh ListStateObserver.
        listStateLiveData.observe(viewLifecycleOwner, ListStateObserver(this))
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }
}
