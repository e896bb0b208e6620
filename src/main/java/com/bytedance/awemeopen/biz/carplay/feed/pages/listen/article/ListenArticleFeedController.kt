/*
 * Binds the article listen feed's view model to its page. The item list is observed together with
 * the current list state, and the first load starts only on a first bind. When that load succeeds
 * and the data model allows a jump, the page moves once to the item whose aid matches the jump
 * target. Load-more requests go straight to the data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenListDatasObserver

class ListenArticleFeedController(fragment: ListenArticleFeedFragment) : FeedController<ListenArticleFeedViewModel>(fragment) {

    override fun bindViewModel(vm: ListenArticleFeedViewModel) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val context = fragment.requireContext()
        val listStateLiveData = (vm.feedDataModel as ArticleFeedDataModel).listStateLiveData
        // The lambda reads the list state each time it is called, so the observer always sees the
        // latest value rather than the one present at bind time.
        vm.feedItemList.observe(viewLifecycleOwner, ListenListDatasObserver(this) { listStateLiveData.value!! })

        val listState = listStateLiveData.value!!
        // Only a NEW state triggers loading. Rebinding after data already exists, such as when the
        // view is recreated with the same view model, does not start another load.
        if (listState.state == ListState.State.NEW) {
            val feedDataModel = vm.feedDataModel
            feedDataModel.onLoadSuccessEvent.observe(fragment) {
                if (!feedDataModel.canJump()) {
                    return@observe
                }

                // Set before searching, whether or not a matching item is found.
                feedDataModel.hasJumped = true

                vm.feedItemList.value?.let { listDatas ->
                    val index = listDatas.data.indexOfFirst {
                        it is FeedAwemeItemEntity && it.aweme.aid == feedDataModel.jumpToAid
                    }
                    // indexOfFirst returns -1 when no item matches, which leaves the current index
                    // unchanged.
                    if (index >= 0) {
                        vm.updateCurrentIndex(index, "enter_article_feed")
                    }
                }
            }
            feedDataModel.loadDatas(context)
        }
    }

    override fun bindDataModel(dataModel: FeedDataModel) {

    }

    override fun loadMore() {
        val context = fragment.requireContext()
        viewModel.feedDataModel.loadMoreDatas(context)
    }
}
