/*
 * Forwards host lifecycle events to a FeedEventHelper wrapped around the feed view model.
 * bindViewAndViewModel builds the helper. The single observer returned by lifecycleObservers then
 * maps create, resume, pause and destroy onto bind, foreground, background and unbind, so binding
 * has to happen before any of those events arrive.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.event

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.event.FeedEventHelper

class FeedEventController : IViewController {

    /**
     * Lateinit, so the observer throws if a lifecycle event arrives before bindViewAndViewModel
     * has run.
     */
    private lateinit var helper: FeedEventHelper
    private var viewModel: FeedViewModel<*>? = null

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> helper.bind()
            Lifecycle.Event.ON_RESUME -> helper.onEnterForeground()
            Lifecycle.Event.ON_PAUSE -> helper.onEnterBackground()
            Lifecycle.Event.ON_DESTROY -> helper.unbind()
            else -> {}
        }
    }
    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        // A null or non-FeedViewModel argument fails this cast and throws.
        val model = vm as FeedViewModel<*>
        viewModel = model
        helper = FeedEventHelper(model)
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }
}
