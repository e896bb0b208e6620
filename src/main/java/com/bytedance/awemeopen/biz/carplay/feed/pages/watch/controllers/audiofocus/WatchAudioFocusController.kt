/*
 * Drives audio focus for a feed fragment from its lifecycle events. The change listener is
 * registered on create and unregistered on destroy, focus is requested on resume when the player
 * data model allows it, and focus is abandoned on destroy or at the service's chosen event. Each
 * event is logged.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.audiofocus

import androidx.lifecycle.Lifecycle
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.audiofocus.AudioFocusController
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager

class WatchAudioFocusController(fragment: FeedFragment) :
    AudioFocusController(fragment) {

    /**
     * Resolved lazily, so the service is looked up on the first lifecycle event and then reused.
     */
    private val service by lazy { BdpManager.getInst().getService(AoAudioFocusService::class.java) }

    override fun handleAudioFocusByLifecycleEvent(event: Lifecycle.Event) {
        // Branches are tried in order, so if the service's timing returns ON_CREATE, ON_RESUME or
        // ON_DESTROY, that earlier branch runs instead and the timing-based abandon is skipped.
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                helper.registerAudioFocusChangeListener()
            }
            Lifecycle.Event.ON_RESUME -> {
                if (viewModel.feedPlayerDataModel.canApplyAudioFocus()) {
                    viewModel.feedPlayerDataModel.tryToApplyAudioFocus("on_resume")
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.feedPlayerDataModel.abandonAudioFocus("on_destroy")
                helper.unregisterAudioFocusChangeListener()
            }
            // The service decides at which lifecycle event focus is released, unless a video is projecting
            service.requestAudioFocusTiming() -> {
                if (!viewModel.isVideoProjecting()) {
                    viewModel.feedPlayerDataModel.abandonAudioFocus(service.requestAudioFocusTimingTAG())
                }
            }
            else -> {
            }
        }
        // Calls requestAudioFocusTiming again, so the log shows the service's value at logging
        // time.
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "fragment=${fragment.javaClass}, event=$event, requestAudioFocusTiming=${service.requestAudioFocusTiming()}")
    }
}
