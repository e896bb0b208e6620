/*
 * Binds the young article feed's view model to the shared list observer and, on first entry, loads
 * data and then jumps to a requested item. bindViewModel observes feedItemList with
 * WatchBaseListDatasObserver, which reads the data model's current list state. Only when that
 * state is NEW does it register a load-success listener and then call loadDatas, so the jump
 * handler is in place before items arrive. bindDataModel does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.article

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class YoungArticleFeedController(fragment: FeedFragment) : FeedController<YoungArticleFeedViewModel>(fragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {}

    override fun bindViewModel(vm: YoungArticleFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = (vm.feedDataModel as YoungArticleFeedDataModel).listStateLiveData
        vm.feedItemList.observe(
            viewLifecycleOwner,
            WatchBaseListDatasObserver(
                this,
                {
                    listStateLiveData.value!!
                })
        )

        //进feed
        if (listStateLiveData.value!!.state == ListState.State.NEW) {
            val fdm = vm.feedDataModel as YoungArticleFeedDataModel

            // Registered before loadDatas on the next step so the success event is not missed; the
            // fragment itself is the lifecycle owner here.
            fdm.onLoadSuccessEvent.observe(fragment) {
                //跳aid
                if (!fdm.canJump()) {
                    return@observe
                }

                // Set before the search, so the data model counts as jumped even when the aid is
                // absent from the list.
                fdm.hasJumped = true

                var idx = -1
                // Linear scan for the first FeedAwemeItemEntity whose aid equals jumpToAid; other
                // item types are skipped, and a null list ends the handler. For example, a match
                // at position 3 gives idx = 3.
                loop@ for ((i, it) in vm.feedItemList.value?.data?.withIndex() ?: return@observe) {
                    when (it) {
                        is FeedAwemeItemEntity -> {
                            if (it.aweme.aid == fdm.jumpToAid) {
                                idx = i
                                break@loop
                            }
                        }
                    }
                }

                // idx stays -1 when nothing matched, leaving the current index untouched.
                if (idx >= 0) {
                    vm.updateCurrentIndex(idx, "enter_young_feed")
                }
            }

            fdm.loadDatas(context)
        }
    }
}
