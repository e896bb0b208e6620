/*
 * Binds the recommend feed view model for this page: it observes the item list, pins the content
 * container and entrance, starts or resumes loading according to the current list state, and shows
 * toasts for the assigned-video events. After each successful load it rechecks the assigned aweme
 * id, and each page selection checks whether that video has finished playing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.RecommendFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendViewModel
import com.bytedance.awemeopen.infra.util.NetworkUtils

class SWRecFeedController(fragment: FeedFragment) :
    FeedController<RecommendViewModel>(fragment) {

    override fun bindViewModel(vm: RecommendViewModel) {
        val owner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = (vm.feedDataModel as RecommendFeedDataModel).listStateLiveData
        vm.feedItemList.observe(
            owner,
            WatchBaseListDatasObserver(this){
                // The list state is read inside the lambda at each update, so the observer sees
                // the current state rather than the one at bind time.
                listStateLiveData.value!!
            }
        )
        // Container and entrance are set before any load started below, so those loads already see
        // them.
        vm.feedDataModel.contentParams.container = Container.WINDOW
        vm.feedDataModel.contentParams.entrance = Entrance.NORMAL
        val listState = (vm.feedDataModel as RecommendFeedDataModel).listStateLiveData.value!!.state
        // NEW loads only when the network is up and otherwise goes straight to the error state;
        // CONTENTS only preloads more; NETWORK_ERROR retries once the network is back; any other
        // state is left as is.
        if (listState == ListState.State.NEW) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                vm.feedDataModel.networkError()
            } else {
                vm.feedDataModel.loadDatas(context)
            }
        } else if (listState == ListState.State.CONTENTS) {
            vm.feedDataModel.preloadMore()
        } else if (listState == ListState.State.NETWORK_ERROR) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                vm.feedDataModel.loadDatas(context)
            }
        }

        (vm.feedDataModel as RecommendFeedDataModel).assignAidLost.observe(owner) {
            AocCompatToastUtils.showToast(context, R.string.aoc_feed_not_assign_video, 1)
        }
        // The play-complete toast is hooked up only if assignAidFinishTips is set at bind time.
        if (vm.feedDataModel.assignAidFinishTips) {
            (vm.feedDataModel as RecommendFeedDataModel).assignAidPlayComplete.observe(owner)
            {
                AocCompatToastUtils.showToast(context, R.string.aoc_feed_assign_play_complete, 1)
            }
        }
        (vm.feedDataModel as RecommendFeedDataModel).onLoadSuccessEvent.observe(owner) { _ ->
            viewModel.feedDataModel.checkAssignAid()
            viewModel.feedDataModel.checkAssignAidsPlayStatus()
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun whenOnPageSelected(index: Int, selected: Boolean) {
        super.whenOnPageSelected(index, selected)
        // Returns early when the fragment is detached, skipping both the network toast and the
        // play-complete check.
        val context = fragment.context ?: return
        // Warn about the missing network when moving to another item
        if (!NetworkUtils.isNetworkAvailable(context) && viewModel.currentIndex() != index) {
            AocCompatToastUtils.showToast(context, R.string.aoc_network_unavailable, 1)
        }
        // Runs on every selection callback while attached, whether the page was selected or
        // deselected.
        viewModel.feedDataModel.checkAssignAidPlayComplete(index)
    }
}
