/*
 * Fond listen fragment that supplies a lazily created ListenFondFeedViewModel as its feed view
 * model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

open class ListenFondFeedFragment : BaseListenFondFeedFragment() {

    /**
     * Scoped to viewModelStoreOwner(), so any owner sharing that store gets the same instance.
     */
    private val fondViewModel: ListenFondFeedViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner()).get(ListenFondFeedViewModel::class.java)
    }

    override val viewModel: ListenFeedViewModel<*> get() {
        return fondViewModel
    }
}
