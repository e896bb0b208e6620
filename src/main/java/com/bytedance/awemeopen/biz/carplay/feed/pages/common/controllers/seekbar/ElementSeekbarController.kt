/*
 * Keeps a seek bar's shown progress in step with the feed player. A TickTimer, whose interval
 * comes from the player config service, calls updateProgress on each tick; this reads the player's
 * display position and passes it, with userOperating, to the registered Callback. The lifecycle
 * observer adds the play-state listener on create, starts the timer on start, cancels it on stop,
 * and on destroy removes the listener and cancels the timer. bindViewAndViewModel must run before
 * ON_CREATE, because viewModel is lateinit and the lazy statusListener reads it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.seekbar

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.player.TickTimer
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerListener
import com.bytedance.bdp.bdpbase.manager.BdpManager

class ElementSeekbarController(val fragment: FeedFragment) : IViewController {
    lateinit var viewModel: FeedViewModel<*>
    /**
     * Internal so ElementSeekbarStatusListener can call schedule on it after playback completes.
     */
    internal val timer: TickTimer = TickTimer(
        BdpManager.getInst().getService(AoPlayerConfigService::class.java).listenSeekBarUpdateInterval,
        object : TickTimer.Callback {
            override fun onTick() {
                updateProgress()
            }
        })
    /**
     * Passed as showProgressBar on every update, whether the update comes from a tick or from a
     * direct call.
     */
    var userOperating = false
    var callback: Callback? = null

    /**
     * Built on first use, at ON_CREATE, so that viewModel is already bound. The same instance is
     * later given to removePlayStateListener.
     */
    private val statusListener: FeedPlayerListener by lazy {
        FeedPlayerListener(viewModel, ElementSeekbarStatusListener(this))
    }

    private fun updateProgress() {
        // The display position is cut to an Int with toInt, so a fractional part is dropped.
        val currentPosition = viewModel.feedPlayerDataModel.getCurrentPositionForDisplay().toInt()
        updateProgress(currentPosition)
    }

    fun updateProgress(progress: Int) {
        // If no callback is set, the update is lost.
        callback?.onUpdateProgress(progress, userOperating)
    }

    private val observer = LifecycleEventObserver { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.feedPlayerDataModel.player.addPlayStateListener(statusListener)
            }
            Lifecycle.Event.ON_START -> {
                timer.start()
            }
            Lifecycle.Event.ON_STOP -> {
                timer.cancel()
            }
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.feedPlayerDataModel.player.removePlayStateListener(statusListener)
                timer.cancel()
            }
            else -> {
            }
        }
    }

    fun interface Callback {
        /**
         * 刷新播放器进度
         * @param position 当前进度位置
         */
        fun onUpdateProgress(position: Int, showProgressBar: Boolean)
    }

    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        // This cast throws if vm is null or is not a FeedViewModel.
        viewModel = vm as FeedViewModel<*>
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }
}
