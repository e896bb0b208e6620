/*
 * Handles audio focus for the listening feed as lifecycle events arrive. Every event is ignored
 * unless the fragment's activity is the top activity. On create and on resume it registers the
 * focus-change listener. On resume it also requests focus with the reason "on_resume", if the
 * player data model allows it. All other events do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.audiofocus

import androidx.lifecycle.Lifecycle

import com.bytedance.awemeopen.biz.carplay.base.kts.isTopActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.audiofocus.AudioFocusController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment

class ListenAudioFocusController(fragment: ListenFeedFragment) : AudioFocusController(fragment) {

    override fun handleAudioFocusByLifecycleEvent(event: Lifecycle.Event) {
        // The `!= true` check also returns when activity is null, not only when the activity is
        // not on top.
        if (fragment.activity?.isTopActivity() != true) {
            return
        }

        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                helper.registerAudioFocusChangeListener()
            }
            Lifecycle.Event.ON_RESUME -> {
                // The listener is registered here as well as on create, since a create event may
                // have been skipped by the top-activity check.
                helper.registerAudioFocusChangeListener()
                if (viewModel.feedPlayerDataModel.canApplyAudioFocus()) {
                    viewModel.feedPlayerDataModel.tryToApplyAudioFocus("on_resume")
                }
            }
            else -> {

            }
        }
    }
}
