/*
 * Adapts a fragment to StateAndLifecycle, scoping view models to the fragment but lifecycle to its
 * view.
 */
package com.bytedance.awemeopen.biz.carplay.card.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 当卡片直接使用在Fragment中作为root View时，卡片的生命周期和状态即是该Fragment的生命周期和状态
 */
class FragmentStateAndLifecycle(val fragment: Fragment):StateAndLifecycle {
    override fun viewModelStoreOwner(): ViewModelStoreOwner = fragment

    /**
     * Throws if called while the fragment has no view.
     */
    override fun lifecycleOwner(): LifecycleOwner = fragment.viewLifecycleOwner
}
