/*
 * Drives loading for the selected-videos feed. On binding it observes the feed item list through
 * WatchBaseListDatasObserver, which reads the current list state on demand, shows a long toast
 * whenever the data model signals assignAidLost, and starts the first load only while the list
 * state is still NEW. Forward loading and refresh both call loadForwardDatas on the data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected

import android.content.Context
import android.widget.Toast
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

open class SelectedFeedController(fragment: FeedFragment) :
    FeedController<SelectedFeedViewModel>(fragment) {
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: SelectedFeedViewModel) {
        val owner = fragment.viewLifecycleOwner
        val context: Context = fragment.requireContext()

        // Assumes the data model is a SelectedFeedDataModel; the !! below throws if
        // listStateLiveData has no value when the lambda runs or at the NEW check.
        val listStateLiveData = (vm.feedDataModel as SelectedFeedDataModel).listStateLiveData

        vm.feedItemList.observe(
            owner,
            WatchBaseListDatasObserver(this) { listStateLiveData.value!! }
        )

        (vm.feedDataModel as SelectedFeedDataModel).assignAidLost.observe(owner) {
            AocCompatToastUtils.showToast(
                context,
                R.string.aoc_feed_not_assign_video,
                Toast.LENGTH_LONG
            )
        }

        // A rebind after the state has left NEW does not start a second initial load.
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            vm.feedDataModel.loadDatas(context)
        }
    }

    override fun loadForward() {
        val context: Context = fragment.requireContext()

        viewModel.feedDataModel.loadForwardDatas(context)

    }

    /**
     * Refresh does not reload from the start; it runs the same forward load.
     */
    override fun refresh() {
        loadForward()
    }
}
