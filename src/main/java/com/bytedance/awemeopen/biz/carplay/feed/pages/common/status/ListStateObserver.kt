/*
 * Turns each ListState emission into calls on a status-and-load UI controller in two independent
 * passes. First, the page state picks the loading, no-content, error, content or network-error
 * view. Then the load-more state picks hide, loading or error for the footer. Both passes run on
 * every change, and values not matched leave that part of the UI unchanged.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.status

import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.AbsStatusAndLoadUIController

open class ListStateObserver(private val controller: AbsStatusAndLoadUIController) : Observer<ListState> {
    override fun onChanged(listData: ListState) {

        when (listData.state) {
            ListState.State.LOADING -> {
                controller.showLoading()
            }
            ListState.State.NO_CONTENT -> {
                controller.showNoContent()
            }
            ListState.State.ERROR -> {
                controller.showError()
            }
            ListState.State.CONTENTS -> {
                // The refresh indicator shows while a refresh or any forward load runs. For
                // example, refreshState not LOADING with loadForwardState LOADING_SILENTLY gives
                // showContent(true, true).
                val refreshLoading = listData.refreshState ==
                        ListState.RefreshState.LOADING || listData.loadForwardState ==
                        ListState.LoadForwardState.LOADING ||
                        listData.loadForwardState == ListState.LoadForwardState.LOADING_SILENTLY

                controller.showContent(
                        refreshLoading,
                        listData.loadForwardState == ListState.LoadForwardState.LOADING_SILENTLY
                )
            }
            ListState.State.NETWORK_ERROR -> {
                controller.showNetworkError()
            }
            else -> {
            }
        }

        // This is checked even when the page state is not CONTENTS, so the footer can change
        // alongside a loading or error view.
        when (listData.loadMoreState) {
            ListState.LoadMoreState.HIDE -> {
                controller.loadMoreHide()
            }
            ListState.LoadMoreState.LOADING -> {
                controller.loadMoreLoading()
            }
            ListState.LoadMoreState.ERROR -> {
                controller.loadMoreError()
            }
            else -> {
            }

        }
    }
}
