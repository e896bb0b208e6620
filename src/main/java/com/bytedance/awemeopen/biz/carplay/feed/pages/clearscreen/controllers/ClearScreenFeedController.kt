/*
 * Connects the clear-screen feed to a watch view model. It observes the item list for as long as
 * the fragment's view lives, and it leaves the page when the shared list state is not showing
 * contents.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class ClearScreenFeedController(fragment: FeedFragment) : FeedController<WatchFeedViewModel<*>>(fragment) {

    override fun bindViewModel(vm: WatchFeedViewModel<*>) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val listStateLiveData = vm.feedDataModel.listStateLiveData

        // The observer reads the list state through a lambda, so it gets the current value at each
        // change. The !! throws if that state is still null.
        vm.feedItemList.observe(
            viewLifecycleOwner,
            WatchBaseListDatasObserver(
                this,
                { listStateLiveData.value!! }))
        // This is checked once at bind time. Any state other than CONTENTS triggers a back press
        // right away.
        if (listStateLiveData.value!!.state != ListState.State.CONTENTS) {
            fragment.backPress(fragment.requireActivity())
        }
    }

    override fun setUserInputEnabledForViewPager2() {
        // Swiping between items by hand is turned off on this page.
        contentViewPager.setUserInputEnabled(false)
    }

    /**
     * The data model is not observed here.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {

    }
}
