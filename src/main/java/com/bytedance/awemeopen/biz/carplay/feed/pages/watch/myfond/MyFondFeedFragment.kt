/*
 * A fond-feed fragment that routes viewModel, feedViewModel, watchViewModel and
 * getBaseFondFeedViewModel() to one MyFondFeedViewModel. That model is taken lazily from the
 * ViewModelProvider of viewModelStoreOwner(). Whichever accessor the base classes use, they share
 * that one instance. NAME is the fragment name that MyFondFeedViewModel writes into its config.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.myfond

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond.BaseFondFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond.BaseFondFeedViewModel

class MyFondFeedFragment:BaseFondFeedFragment() {
    override val viewModel: WatchFeedViewModel<*>
        get() = fondViewModel

    override val feedViewModel: FeedViewModel<*>
        get() = fondViewModel

    override val watchViewModel: WatchFeedViewModel<*>
        get() = fondViewModel

    val fondViewModel: BaseFondFeedViewModel<*>
       get() = myFondViewModel

    /**
     * Hands the shared instance to BaseFondFeedFragment through the hook it declares.
     */
    override fun getBaseFondFeedViewModel(): BaseFondFeedViewModel<*> = fondViewModel

    companion object{
        const val NAME = "myfond"
        const val PAGE_COUNT = 20
    }

    /**
     * Lazy, so the store is looked up only on first use; repeated lookups in the same store yield
     * the same view model.
     */
    private val myFondViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(MyFondFeedViewModel::class.java)
    }
}
