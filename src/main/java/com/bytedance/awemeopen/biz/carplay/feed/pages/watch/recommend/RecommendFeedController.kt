/*
 * Connects a RecommendViewModel to its fragment when the view model is bound. It observes the item
 * list and fills the data model's container and entrance parameters. It then starts, retries or
 * extends loading according to the current list state, and shows toasts for assigned-video events.
 * After each successful load it re-checks the assigned videos. On every page change it asks
 * whether the assigned video has finished playing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import android.widget.Toast
import androidx.lifecycle.Observer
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
import com.bytedance.awemeopen.infra.util.NetworkUtils

class RecommendFeedController(feedFragment: FeedFragment) :
        FeedController<RecommendViewModel>(feedFragment) {

    override fun bindViewModel(vm: RecommendViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner;
        val context = fragment.requireContext()

        // Casts the data model to RecommendFeedDataModel. The observer gets the list state through
        // a lambda, so it reads the current value each time it fires.
        val listLiveData = (vm.feedDataModel as RecommendFeedDataModel).listStateLiveData
        vm.feedItemList.observe(lifecycleOwner, WatchBaseListDatasObserver(this) { listLiveData.value!! })

        // Homepage placement maps to HOME_PAGE, and every other host to SEC_PAGE.
        vm.feedDataModel.contentParams.container =
                if (fragment.isInHomepage()) {
                    Container.HOME_PAGE
                } else {
                    Container.SEC_PAGE
                }

        // Only these two scene strings set an entrance; any other value, null included, leaves the
        // entrance unchanged.
        when(vm.feedDataModel.contentScene) {
            "guess_you_like" -> {
                vm.feedDataModel.contentParams.entrance = Entrance.GUESS_YOU_LIKE
            }
            "web_feed" -> {
                vm.feedDataModel.contentParams.entrance = Entrance.WEB_FEED
            }
        }



        // Chooses the load action from the current state. NEW loads if the network is up and marks
        // a network error if it is not. CONTENTS preloads beyond the items already held.
        // NETWORK_ERROR retries only once the network is back. Every other state does nothing.
        when (listLiveData.value!!.state) {
            ListState.State.NEW -> {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    vm.feedDataModel.networkError()
                } else {
                    vm.feedDataModel.loadDatas(context)
                }
            }
            ListState.State.CONTENTS -> {
                vm.feedDataModel.preloadMore()
            }
            ListState.State.NETWORK_ERROR -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    vm.feedDataModel.loadDatas(context)
                }
            }
            else -> {

            }
        }

        val recommendViewModelData: RecommendFeedDataModel =
                vm.feedDataModel as RecommendFeedDataModel
        // Observers are tied to the view lifecycle, so they stop delivering once the fragment view
        // is destroyed.
        recommendViewModelData.assignAidLost.observe(
                lifecycleOwner,
                Observer {
                    AocCompatToastUtils.showToast(
                            context,
                            R.string.aoc_feed_not_assign_video,
                            Toast.LENGTH_LONG
                    )
                }
        )

        // The completion toast is registered only when finish tips are on; RecommendFragment
        // defaults that flag to true.
        if (vm.feedDataModel.assignAidFinishTips) {
            recommendViewModelData.assignAidPlayComplete.observe(
                    lifecycleOwner,
                    Observer {
                        AocCompatToastUtils.showToast(
                                context,
                                R.string.aoc_feed_assign_play_complete,
                                Toast.LENGTH_LONG
                        )
                    }
            )
        }

        // After each successful load, both assigned-video checks run again against the newly
        // loaded list.
        recommendViewModelData.onLoadSuccessEvent.observe(lifecycleOwner, Observer {
            viewModel.feedDataModel.checkAssignAid()
            viewModel.feedDataModel.checkAssignAidsPlayStatus()
        })
    }

    /**
     * No data-model binding is needed here; all setup happens in bindViewModel.
     */
    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    /**
     * Runs the base page-selection handling first, then lets the data model check whether the
     * selected position completes the assigned videos.
     */
    override fun whenOnPageSelected(position: Int, interacted: Boolean) {
        super.whenOnPageSelected(position, interacted)
        viewModel.feedDataModel.checkAssignAidPlayComplete(position)
    }

}
