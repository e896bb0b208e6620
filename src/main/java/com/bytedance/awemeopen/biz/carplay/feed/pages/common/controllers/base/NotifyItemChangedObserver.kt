/*
 * Ties the view model's item-change event to the lifecycle it is registered with. observeForever
 * subscribes a PairObserver on ON_CREATE, and the same instance is removed on ON_DESTROY, so the
 * subscription is not bound to a lifecycle owner and lasts exactly between those two events.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听刷新信号
 */
class NotifyItemChangedObserver(private val controller: FeedController<*>) : LifecycleEventObserver {

    private val observer = PairObserver(controller)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            controller.viewModel.notifyItemChangedEvent.observeForever(observer)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            controller.viewModel.notifyItemChangedEvent.removeObserver(observer)
        }
    }
}
