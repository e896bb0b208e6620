/*
 * Status and load controller for the article page; it drives its state views from the data model's
 * list state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import androidx.lifecycle.LifecycleOwner

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver

class ArticleStatusLoadController(
    feedFragment: FeedFragment
) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {
    /**
     * Nothing is bound from the data model here; the list state is wired in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: FeedViewModel<*>) {
        val owner: LifecycleOwner = fragment.viewLifecycleOwner
        // Tying the observer to the view lifecycle removes it once the view is destroyed.
        vm.feedDataModel.listStateLiveData.observe(owner, ListStateObserver(this))
    }
}
