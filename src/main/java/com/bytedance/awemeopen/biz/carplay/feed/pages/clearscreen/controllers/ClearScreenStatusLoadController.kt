/*
 * Wires up the clear-screen feed page's status and loading views. List-state changes from the view
 * model's data model go to a ListStateObserver tied to this controller. Pull-to-refresh is
 * connected to onRefreshAction, and its swipe progress drives a loading-animation helper.
 * initViews then turns off pager input, refresh and load-more, so the page stays on its current
 * content.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import android.view.View

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.status.ListStateObserver
import com.bytedance.awemeopen.infra.base.log.AoLogger

class ClearScreenStatusLoadController(
    feedFragment: FeedFragment
) : StatusAndLoadUIController<FeedViewModel<*>>(feedFragment) {

    override fun bindViewModel(vm: FeedViewModel<*>) {
        // Observing with the view lifecycle owner ends delivery when the fragment's view is
        // destroyed, while the fragment itself can live on.
        vm.feedDataModel.listStateLiveData.observe(
            fragment.viewLifecycleOwner,
            ListStateObserver(this)
        )
    }

    override fun initRefreshLayout(v: View) {
        val loadingAnimationHelper = createMainLoadingAnimationHelper(v)
        refreshLayout = v.findViewById(R.id.feed_content_refresh)
        refreshLayout.setViewPager(contentViewPager)
        refreshLayout.setOnRefreshListener {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", " on refresh action")
            onRefreshAction(refreshLayout.context)
        }

        refreshLayout.setOnSwipeChangeListener(loadingAnimationHelper)
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // These run after super.initViews, so they override whatever the base setup enabled.
        contentViewPager.setUserInputEnabled(false)
        refreshLayout.isEnabled = false
        loadMoreLayout.bind(null, null)
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
        // Nothing to bind
    }
}
