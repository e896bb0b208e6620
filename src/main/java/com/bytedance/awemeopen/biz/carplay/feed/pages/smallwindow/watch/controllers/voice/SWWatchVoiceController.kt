/*
 * Supplies BaseWatchVoiceController with a wrapper that turns each voice action into a call on the
 * fragment's interactiveController, and answers the speed-limit check from the view model's car
 * limit data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.voice

import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.voice.BaseWatchVoiceController

class SWWatchVoiceController(fragment: SWWatchFeedFragment) :
    BaseWatchVoiceController(SWWatchFragmentWrapper(fragment)) {

    class SWWatchFragmentWrapper(val fragment: SWWatchFeedFragment) : Wrapper {

        override fun like() {
            // Every action here uses a safe call, so when interactiveController is null the
            // command is dropped with no error or feedback.
            fragment.interactiveController?.diggAnim()

        }

        override fun dislike() {
            fragment.interactiveController?.undiggAnim()
        }

        override fun collect() {
            fragment.interactiveController?.collect()
        }

        override fun cancelCollect() {
            fragment.interactiveController?.cancelCollect()
        }

        override fun openCommentList() {
            fragment.interactiveController?.openCommentList()

        }

        override fun closeCommentList() {
            fragment.interactiveController?.closeCommentList()
        }

        override fun follow() {
            fragment.interactiveController?.follow()
        }

        override fun isCarSpeedLimited(): Boolean {
            // The limit is read fresh at each call rather than cached.
            return fragment.feedViewModel.carLimitDateModel.isCarSpeedLimited()
        }
    }
}
