/*
 * Forwards list-state changes to the projection feed controller in two independent passes. First
 * the page state selects loading, error, content or network-error display. Then the load-more
 * state selects its footer call. Content is read from datasSupplier at the moment of each CONTENTS
 * change.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.page

import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

open class VideoProjectionListStateObserver(
    private val feedController: VideoProjectionFeedController,
    private val datasSupplier: () -> List<FeedItemEntity>
) : Observer<ListState> {

    override fun onChanged(listState: ListState) {
        when (listState.state) {
            ListState.State.LOADING -> {
                feedController.showLoading()
            }
            ListState.State.ERROR,
            ListState.State.NO_CONTENT -> {
                feedController.showError()
            }
            ListState.State.CONTENTS -> {
                // Content still counts as loading while a refresh or forward load is in flight;
                // for example, CONTENTS with refreshState LOADING gives isLoading true.
                val isLoading =
                    listState.refreshState == ListState.RefreshState.LOADING ||
                            listState.loadForwardState == ListState.LoadForwardState.LOADING
                val list = datasSupplier.invoke()
                feedController.showContent(list, isLoading)
            }
            ListState.State.NETWORK_ERROR -> {
                feedController.showNetworkError()
            }
            else -> {
            }
        }
        // Runs after the first switch for every state, including ERROR, so the footer is updated
        // even while the page shows an error.
        when (listState.loadMoreState) {
            ListState.LoadMoreState.LOADING -> feedController.loadMoreLoading()
            ListState.LoadMoreState.HIDE -> feedController.loadMoreHide()
            ListState.LoadMoreState.ERROR -> feedController.loadMoreError()
            else -> {
            }
        }
    }
}
