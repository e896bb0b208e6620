/*
 * Configures the listen feed's toolbar with a title, a display-switch action for the host
 * activity, and a back button. The back button is shown only outside the homepage and hands
 * presses to the fragment. The more-menu hook only hides that menu, and only while its flag is
 * set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.toolbar

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.toolbar.ToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment

import java.util.concurrent.atomic.AtomicBoolean

open class ListenToolbarController(
    fragment: ListenFeedFragment
) : ToolbarController<ListenFeedFragment>(fragment) {

    private val lastShowMoreMenu = AtomicBoolean(false)

    override fun modifyToolbar(toolbar: AocCompatToolbar) {
        ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_aweme)
        // requireActivity throws if the fragment is not attached; the lambdas below keep this
        // activity reference.
        val activity = fragment.requireActivity()
        ToolbarUtils.setSwitchDisplay(toolbar, activity) {
            SwitchDisplayManager.switchDisplay(activity)
        }
        toolbar.setBackVisible(fragment.isInHomepage().not())
        toolbar.setBackAction {
            fragment.backPress(activity)
        }
    }

    override fun showMoreMenu(toolbar: AocCompatToolbar, viewModel: FeedViewModel<*>) {
        // compareAndSet clears the flag atomically, so the menu is hidden at most once each time
        // the flag turns true.
        if (lastShowMoreMenu.compareAndSet(true, false)) {
            ToolbarUtils.setMoreMenu(toolbar, false)
        }
    }
}
