/*
 * Connects the feed player's status callbacks and lifecycle to the view model's buffering state,
 * and handles tap-to-play. bindViewAndViewModel casts the model, builds a PlayStatusHelper through
 * the overridable createHelper and observes the buffering LiveData for the lifetime of the
 * fragment's view. The lifecycle observer then drives the helper's bind, foreground, background
 * and unbind. Listener callbacks write buffering flags into the view model, and that LiveData
 * switches the showBuffering flag on the current feed item. Binding must come before the first
 * lifecycle event, because the observer reads the lateinit helper.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.player

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.status.BufferingListener
import com.bytedance.awemeopen.biz.carplay.feed.player.status.FirstFrameListener
import com.bytedance.awemeopen.biz.carplay.feed.player.status.PauseListener
import com.bytedance.awemeopen.biz.carplay.feed.player.status.PlayStatusHelper
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState

open class PlayerController(val fragment: FeedFragment) : IViewController {

    lateinit var viewModel: FeedViewModel<*>

    lateinit var helper: PlayStatusHelper

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> helper.bind()
            Lifecycle.Event.ON_RESUME -> helper.onEnterForeground()
            // On pause, the current item's buffering indicator is cleared first, so a spinner is
            // not left showing while the page is in the background.
            Lifecycle.Event.ON_PAUSE -> {
                notifyEndBuffering()
                helper.onEnterBackground()
            }
            Lifecycle.Event.ON_DESTROY -> helper.unbind()
            else -> {}
        }
    }

    /**
     * Only feed video items carry a buffering flag, so any other type of current item is left
     * untouched.
     */
    private fun notifyEndBuffering() {
        val currentItemEntity = viewModel.currentItem()
        if (currentItemEntity is FeedAwemeItemEntity) {
            currentItemEntity.showBuffering = false
            viewModel.updateBufferingState(true, currentItemEntity.aweme.aid)
        }
    }

    private fun notifyStartBuffering() {
        val currentItemEntity = viewModel.currentItem()
        if (currentItemEntity is FeedAwemeItemEntity) {
            currentItemEntity.showBuffering = true
            viewModel.updateBufferingState(true, currentItemEntity.aweme.aid)
        }
    }

    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        this.viewModel = vm as FeedViewModel<*>
        this.helper = createHelper(viewModel, fragment.requireActivity())
        // The observer is tied to the view lifecycle owner, so it is removed when the fragment's
        // view is destroyed. requireActivity above throws if the fragment is not attached.
        viewModel.buffering.observe(fragment.viewLifecycleOwner) {
            if (it) {
                notifyStartBuffering()
            } else {
                notifyEndBuffering()
            }
        }
    }

    /**
     * Open so that subclasses can supply a different helper. The default sets buffering to true
     * while waiting for the first frame and on entering buffering. It sets it to false on the
     * first frame, on leaving buffering and on either pause callback.
     */
    open fun createHelper(
        viewModel: FeedViewModel<*>,
        activity: Activity
    ): PlayStatusHelper = PlayStatusHelper(
        viewModel,
        object : PlayStatusHelper.Callback {
            override val activity: Activity get() {
                return activity
            }
        },
        object : FirstFrameListener {
            override fun beforeFirstFrame() {
                viewModel.updateBufferingState(true)
            }

            override fun finishFirstFrame() {
                viewModel.updateBufferingState(false)
            }
        },
        object : BufferingListener {
            override fun enterBuffering() {
                viewModel.updateBufferingState(true)
            }

            override fun exitBuffering() {
                viewModel.updateBufferingState(false)
            }
        },
        object : PauseListener {
            override fun onPaused() {
                viewModel.updateBufferingState(false)
            }

            override fun userPauseAndShowNetworkUnavailableToast() {
                viewModel.updateBufferingState(false)
            }
        },
    )

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }

    fun playOrPause() {
        // Taps are ignored unless the fragment is at least resumed, so a click during a transition
        // cannot start playback off-screen.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val feedPlayerDataModel = viewModel.feedPlayerDataModel
        val playState = feedPlayerDataModel.player.playState

        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "user single click $playState")

        // Only a started player is paused; any other state is treated as a request to play, tagged
        // user_click.
        if (playState == PlayState.STATE_START) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "user pause")
            feedPlayerDataModel.pause()
        } else {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "user resume")
            feedPlayerDataModel.play("user_click")
        }
    }
}
