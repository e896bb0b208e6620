/*
 * Wires the article feed view model to its fragment. Item list updates go to a list observer. When
 * the list is still new, it loads the first page and, once loading succeeds, moves the current
 * index to the item whose aid matches the requested one.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBaseListDatasObserver

class ArticleFeedController(fragment: FeedFragment) : FeedController<ArticleFeedViewModel>(fragment) {
    override fun bindDataModel(dataModel: FeedDataModel) {
    }

    override fun bindViewModel(vm: ArticleFeedViewModel) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val dataModel = vm.feedDataModel as ArticleFeedDataModel
        val listStateLiveData = dataModel.listStateLiveData
        // The lambda reads the list state at each update, so the observer sees the current state
        // rather than the one captured at bind time; a null state value throws.
        vm.feedItemList.observe(lifecycleOwner, WatchBaseListDatasObserver(this, { listStateLiveData.value!! }))
        val listState = listStateLiveData.value!!
        // Only a NEW list starts loading and registers the jump observer; a list in any other
        // state keeps its data as is.
        if (listState.state == ListState.State.NEW) {
            // Once the first page is loaded, scroll to the item with the requested aid
            dataModel.onLoadSuccessEvent.observe(fragment, Observer {
                if(!dataModel.canJump()) return@Observer
                // hasJumped is set before searching, so it stays set even when no item matches.
                dataModel.hasJumped = true
                val list = vm.feedItemList.value
                // Only aweme entities are matched, and indexOfFirst yields -1 when none has the
                // aid (for example, an aid outside the first page); in that case the index is left
                // unchanged.
                list?.data?.indexOfFirst { it is FeedAwemeItemEntity && it.aweme.aid == dataModel.jumpToAid }?.let {
                    if (it >= 0) {
                        vm.updateCurrentIndex(it, "enter_article_feed")
                    }
                }
            })

            dataModel.loadDatas(context)
        }
    }
}
