/*
 * Ties audio focus handling to the fragment lifecycle. bindViewAndViewModel stores the
 * FeedViewModel and builds an AudioFocusHelper. The lifecycle observer binds that helper on
 * ON_CREATE, passes every event to the subclass hook, and unbinds the helper on ON_DESTROY. Focus
 * requests go to the view model's feedPlayerDataModel with a caller-supplied tag.
 * bindViewAndViewModel must run before the observer receives any event, because both fields are
 * lateinit.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.audiofocus

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.audiofocus.AudioFocusHelper

/**
 * 处理audio focus
 */
abstract class AudioFocusController(val fragment: FeedFragment) : IViewController {

    protected lateinit var viewModel: FeedViewModel<*>

    protected lateinit var helper: AudioFocusHelper


    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // The cast is unchecked, so the view model passed in must be a FeedViewModel.
        this.viewModel = viewModel as FeedViewModel<*>

        helper = AudioFocusHelper(this.viewModel, object : AudioFocusHelper.Callback {
            // This getter is read on each access, so it returns null once the fragment is
            // detached.
            override val activity: Activity? get() = this@AudioFocusController.fragment.activity
        })
    }

    /**
     * 有必要的话，处理生命周期。根据需求，也可以实现lifecycleObservers协议。
     */
    abstract fun handleAudioFocusByLifecycleEvent(lifecycleEvent: Lifecycle.Event)


    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // Binding comes before the subclass hook, and unbinding comes after it, so the hook
            // always sees a bound helper.
            helper.bind()
        }

        handleAudioFocusByLifecycleEvent(event)

        if (event == Lifecycle.Event.ON_DESTROY) {
            helper.unbind()
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> = listOf(observer)


    /**
     * 尝试申请audio focus
     */
    fun tryToApplyAudioFocus(tag: String) {
        viewModel.feedPlayerDataModel.tryToApplyAudioFocus(tag)
    }
}
