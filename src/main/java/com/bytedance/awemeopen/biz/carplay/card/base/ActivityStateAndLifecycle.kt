/*
 * Adapts an activity to StateAndLifecycle by returning the activity itself as both the view-model
 * store owner and the lifecycle owner.
 */
package com.bytedance.awemeopen.biz.carplay.card.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 当卡片直接使用在Activity中作为root View时，卡片的生命周期和状态即是该Activity的生命周期和状态
 */
class ActivityStateAndLifecycle(val activity: ComponentActivity): StateAndLifecycle {
    override fun viewModelStoreOwner(): ViewModelStoreOwner = activity

    override fun lifecycleOwner(): LifecycleOwner = activity
}
