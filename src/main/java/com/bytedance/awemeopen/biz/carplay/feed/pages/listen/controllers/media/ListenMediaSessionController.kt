/*
 * Ties an AudioMediaSessionHelper's bind and unbind calls to the lifecycle that the observer from
 * lifecycleObservers is registered on. The helper is built from the view model in
 * bindViewAndViewModel, so that call must come before ON_CREATE reaches the observer.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.media

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.player.mediasession.AudioMediaSessionHelper

class ListenMediaSessionController(val fragment: ListenFeedFragment): IViewController {

    private lateinit var helper: AudioMediaSessionHelper

    /**
     * Only ON_CREATE and ON_DESTROY act. Because helper is lateinit, an event that arrives before
     * bindViewAndViewModel throws UninitializedPropertyAccessException.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                helper.bind()
            }
            Lifecycle.Event.ON_DESTROY -> {
                helper.unbind()
            }
            else -> {

            }
        }
    }

    private var viewModel: FeedViewModel<*>? = null

    override fun bindViewAndViewModel(v: View, vm: ViewModel) {
        // The cast is unchecked, so a view model that is not a FeedViewModel throws
        // ClassCastException here, before any helper is created.
        this.viewModel = vm as FeedViewModel<*>
        helper = AudioMediaSessionHelper(vm)
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }

}
