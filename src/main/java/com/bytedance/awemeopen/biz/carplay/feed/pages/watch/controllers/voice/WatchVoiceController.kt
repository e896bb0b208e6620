/*
 * Adapts a WatchBasedFragment to the voice controller's Wrapper, so each voice command acts on the
 * fragment's interactive controller and is gated by the fragment's speed-limit state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.voice

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment

/**
 * Description WatchBasedFragment 的 Voice 控制器
 */
class WatchVoiceController(fragment: WatchBasedFragment) :
    BaseWatchVoiceController(WatchBasedFragmentWrapper(fragment)) {

    class WatchBasedFragmentWrapper(
        val fragment: WatchBasedFragment
    ) : Wrapper {
        override fun isCarSpeedLimited(): Boolean {
            // Read fresh on every command from the view model's carLimitDateModel.
            return fragment.watchFeedViewModel.carLimitDateModel.isCarSpeedLimited()
        }

        override fun follow() {
            fragment.interactiveController?.follow()
        }

        override fun openCommentList() {
            // If interactiveController is null this does nothing, yet the base controller still
            // reports SUCCESS for OPEN_COMMENTS.
            fragment.interactiveController?.openCommentList()
        }

        override fun closeCommentList() {
            fragment.interactiveController?.closeCommentList()
        }

        override fun like() {
            // LIKE maps to diggAnim here, and DISLIKE maps to undiggAnim.
            fragment.interactiveController?.diggAnim()
        }

        override fun collect() {
            fragment.interactiveController?.collect()
        }

        override fun cancelCollect() {
            fragment.interactiveController?.cancelCollect()
        }

        override fun dislike() {
            fragment.interactiveController?.undiggAnim()
        }
    }
}
