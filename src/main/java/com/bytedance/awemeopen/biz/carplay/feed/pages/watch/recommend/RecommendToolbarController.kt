/*
 * Configures the recommend feed's toolbar: the title comes from a string resource, a
 * switch-display action hands the activity to SwitchDisplayManager, and the back control is shown
 * only when the fragment is not in the homepage and delegates to the fragment's backPress.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar.WatchToolbarController

class RecommendToolbarController(fragment: WatchBasedFragment): WatchToolbarController(fragment) {
    override fun modifyToolbar(toolbar: AocCompatToolbar) {
        ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_aweme)

        // This one activity reference is captured by both lambdas below, so they act on the
        // activity present when modifyToolbar ran.
        val activity = fragment.requireActivity()
        ToolbarUtils.setSwitchDisplay(toolbar, activity)
        {
            SwitchDisplayManager.switchDisplay(activity)
        }

        toolbar.setBackVisible(!fragment.isInHomepage())

        toolbar.setBackAction {
            fragment.backPress(activity)
        }
    }
}
