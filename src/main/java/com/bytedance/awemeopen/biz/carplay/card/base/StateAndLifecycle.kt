package com.bytedance.awemeopen.biz.carplay.card.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Where a card keeps its ViewModels and whose lifecycle it follows.
 */
interface StateAndLifecycle {
    fun viewModelStoreOwner(): ViewModelStoreOwner

    fun lifecycleOwner(): LifecycleOwner
}
