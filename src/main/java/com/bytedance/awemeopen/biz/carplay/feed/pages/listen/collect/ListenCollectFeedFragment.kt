/*
 * Builds the collect variant of the listening feed fragment. It supplies the layout, a
 * ListenCollectFeedController, a ListenCollectStatusLoadController and a lazily created
 * ListenCollectFeedViewModel. Both viewModel and feedViewModel return listenViewModel(), so a
 * subclass that overrides that one method changes both. The view model is scoped to
 * viewModelStoreOwner(), which defaults to this fragment; a subclass can return another owner to
 * share the instance.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

open class ListenCollectFeedFragment : ListenFeedFragment() {
    /**
     * The instance is created on first access, from the owner that viewModelStoreOwner() returns
     * at that moment. After that it is never fetched again.
     */
    private val collectViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(ListenCollectFeedViewModel::class.java)
    }

    override fun layoutResId(): Int =
        R.layout.aoc_fragment_feed_listen_recommend

    override fun createFeedController(): FeedController<out ListenFeedViewModel<*>> =
        ListenCollectFeedController(this)

    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> =
        ListenCollectStatusLoadController(this)

    /**
     * This and feedViewModel must resolve to the same instance, so both delegate here.
     */
    override val viewModel: ListenFeedViewModel<*> get() {
        return listenViewModel()
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return listenViewModel()
    }

    open fun listenViewModel(): ListenFeedViewModel<*> {
        return collectViewModel
    }

    open fun viewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }
}
