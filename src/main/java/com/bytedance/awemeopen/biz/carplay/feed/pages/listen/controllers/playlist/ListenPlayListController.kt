/*
 * Opens and closes the listen page's playlist popup for the hosting fragment. Opening also records
 * a playlist-click event through the bound view model. bindViewAndViewModel must run before
 * showPlayList, because showPlayList reads the view model that it stores.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

open class ListenPlayListController(private val fragment: ListenFeedFragment) : IViewController {
    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return emptyList()
    }

    private lateinit var viewModel: ListenFeedViewModel<*>

    /**
     * Stores the view model only when it is a ListenFeedViewModel. A null or any other type leaves
     * the lateinit field unset.
     */
    override fun bindViewAndViewModel(root: View, viewModel: ViewModel?) {
        (viewModel as? ListenFeedViewModel<*>)?.let {
            this.viewModel = it
        }
    }

    open fun showPlayList() {
        // No allow type is passed, so the dialog gets the default type 0.
        ListenPlayListDialogFragment.show(fragment)
        viewModel.eventDataModel.playListClick()
    }

    open fun hidePlayList() {
        ListenPlayListDialogFragment.hide(fragment)
    }
}
