/*
 * Concrete fond feed fragment. It lazily fetches a FondFeedViewModel through viewModelStoreOwner
 * and returns that same instance from all three view-model properties.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

open class FondFeedFragment : BaseFondFeedFragment() {

    /**
     * Created on first access and cached, so later overrides of viewModelStoreOwner have no effect
     * after that point.
     */
    private val fondFeedViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(FondFeedViewModel::class.java)
    }

    override fun getBaseFondFeedViewModel(): BaseFondFeedViewModel<*> {
        return fondFeedViewModel
    }

    override val viewModel: WatchFeedViewModel<*> get() {
        return getBaseFondFeedViewModel()
    }

    override val feedViewModel: FeedViewModel<*> get() {
        return getBaseFondFeedViewModel()
    }

    override val watchViewModel: WatchFeedViewModel<*> get() {
        return getBaseFondFeedViewModel()
    }
}
