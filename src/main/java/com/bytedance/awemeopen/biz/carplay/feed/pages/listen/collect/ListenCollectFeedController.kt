/*
 * Binds the collect listening feed's view model to its list UI. The item list is observed through
 * a ListenListDatasObserver that reads the list state on demand. Only on a first entry, while the
 * state is NEW, does it subscribe to load-success events and start loading. After a successful
 * load, if the data model allows a jump, it moves the current index to the first audio item whose
 * aid equals jumpToAid. bindDataModel does nothing here.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.CollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenCollectFeedController(fragment: ListenCollectFeedFragment) :
    FeedController<ListenCollectFeedViewModel>(fragment) {

    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: ListenCollectFeedViewModel) {
        val owner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        // The cast throws unless the view model's data model is a CollectFeedDataModel.
        val listState = (vm.feedDataModel as CollectFeedDataModel).listStateLiveData
        // The lambda reads listState each time it is called, so the observer sees the current
        // state rather than a copy. The !! throws if the state has no value at that moment.
        vm.feedItemList.observe(owner, ListenListDatasObserver(
            this,
            { listState.value!! }
        ))

        // A list that has already left NEW is neither subscribed again nor reloaded.
        if (listState.value!!.state == ListState.State.NEW) {
            val dataModel = vm.feedDataModel
            dataModel.onLoadSuccessEvent.observe(fragment) {
                if (dataModel.canJump()) {
                    // The flag is set before the search, so it stays true even when no item
                    // matches.
                    dataModel.hasJumped = true
                    val resultValue = vm.feedItemList.value as ListDatas<List<FeedItemEntity>>?
                    resultValue?.let { result ->
                        var jumpToPos =
                            result.data.indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == dataModel.jumpToAid }
                        // indexOfFirst gives -1 when nothing matches. For items [audio A, text,
                        // audio B] with jumpToAid equal to B's aid, the result is 2. A result of
                        // -1 leaves the index unchanged.
                        if (jumpToPos >= 0) {
                            vm.updateCurrentIndex(jumpToPos, "enter_collect_feed")//start from 0
                        }
                    }
                }
            }
            // Loading starts only after the success observer is registered.
            dataModel.loadDatas(context)
        }
    }
}
