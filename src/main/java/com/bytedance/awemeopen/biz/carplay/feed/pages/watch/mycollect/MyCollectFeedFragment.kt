/*
 * A collect-feed fragment whose three view-model properties all resolve, through watchViewModel,
 * to one MyCollectFeedViewModel, so every base-class path reads and writes the same instance.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mycollect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect.CollectFeedFragment

//收藏页
class MyCollectFeedFragment:CollectFeedFragment() {
    override val viewModel: WatchFeedViewModel<*>
        get() = watchViewModel

    override val feedViewModel: FeedViewModel<*>
       get() = watchViewModel

    override val watchViewModel: WatchFeedViewModel<*>
        get() = myCollectViewModel
    companion object{
        const val NAME = "mycollect"
        const val PAGE_COUNT = 20
    }

    /**
     * Lazy, so the provider is queried only on first access; the same store then returns the same
     * instance on later lookups.
     */
    private val myCollectViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(MyCollectFeedViewModel::class.java)
    }
}
