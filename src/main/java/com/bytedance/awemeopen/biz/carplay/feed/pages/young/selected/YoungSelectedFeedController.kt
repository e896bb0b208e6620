/*
 * Binds the young selected feed's view model to the fragment's view. Item-list updates go to a
 * WatchBaseListDatasObserver that reads the current list state, and a lost-assigned-video signal
 * raises a long toast. A first load starts only while the list is still NEW, and paging forward
 * and refreshing both fetch forward data.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected

import android.widget.Toast
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungSelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class YoungSelectedFeedController(fragment: YoungSelectedFeedFragment) :
    FeedController<YoungSelectedViewModel>(fragment) {
    override fun bindViewModel(vm: YoungSelectedViewModel) {
        // Observers use the view lifecycle owner, so they detach when the view is destroyed; this
        // method must run after the view exists.
        val owner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = (vm.feedDataModel as YoungSelectedFeedDataModel).listStateLiveData
        vm.feedItemList.observe(
            owner,
            WatchBaseListDatasObserver(this) { listStateLiveData.value!! }
        )

        (vm.feedDataModel as YoungSelectedFeedDataModel).assignAidLost.observe(
            owner,
            Observer {
                AocCompatToastUtils.showToast(
                    context,
                    R.string.aoc_feed_not_assign_video,
                    Toast.LENGTH_LONG
                )
            }
        )

        // Only a NEW list triggers loadDatas, so binding again while the state is anything else
        // starts no load.
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            vm.feedDataModel.loadDatas(context)
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun loadForward() {
        viewModel.feedDataModel.loadForwardDatas(fragment.requireContext())
    }

    override fun refresh() {
        loadForward()
    }
}
