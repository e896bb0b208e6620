/*
 * Builds an ImmerseItemViewModel bound to one FeedItemModel, returning it for any requested class
 * through an unchecked cast.
 */
package com.bytedance.auto.lite20.immerse.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class ImmerseItemViewModelFactory(
    private val feedItemModel: FeedItemModel,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImmerseItemViewModel(feedItemModel) as T
    }
}
