/*
 * Keeps the player's mute flag in step with user clicks. Each click stores the choice through
 * CarplayKVUtils, applies it to the feed player data model and asks the view model to refresh mute
 * for the affected video. On resume, the observer re-applies the isMutePlayMode value to the
 * player, overriding any mute set before the pause.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.mute

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.utils.CarplayKVUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

class MuteController(val fragment: FeedFragment)  : IViewController {

    lateinit var viewModel: FeedViewModel<*>

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.feedPlayerDataModel.setMute(isMutePlayMode())
        }
    }

    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        // A null or mismatched model returns silently and leaves viewModel uninitialized, so any
        // later click or resume throws.
        this.viewModel = vm as? FeedViewModel<*> ?: return
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }

    // Playback always starts unmuted.
    fun isMutePlayMode(): Boolean {
        return false
    }

    fun onClickMute(isMute: Boolean) {
        seMutePlayMode(isMute)
        viewModel.feedPlayerDataModel.setMute(isMute)
        val aweme = fragment.viewModel.currentAweme()
        // With no current video, only the stored mode and the player flag change.
        if (aweme != null)
            viewModel.updateMute(fragment.requireContext(), aweme.aid)
    }

    /**
     * Unlike onClickMute, this takes the video as an argument instead of looking up the current
     * one, and it always clears mute.
     */
    fun onClickMuteCancel(aweme: Aweme) {
        seMutePlayMode(false)
        viewModel.feedPlayerDataModel.setMute(false)
        viewModel.updateMute(fragment.requireContext(), aweme.aid)
    }

    fun seMutePlayMode(enable: Boolean) {
        CarplayKVUtils.seMutePlayMode(enable)
    }
}
