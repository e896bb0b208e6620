/*
 * Sets up the clear-screen page's toolbar: the title, a switch-display action and a back button
 * shown only outside the homepage. Pressing back first reports a "screen_clear_exit" click and
 * then backs out of the activity. The background-fitting hook ignores the list state and always
 * shows the close icon.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.toolbar.ToolbarController

class ClearScreenToolbarController(
    fragment: FeedFragment
) : ToolbarController<FeedFragment>(fragment) {
    override fun modifyToolbar(toolbar: AocCompatToolbar) {
        ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_aweme)
        val activity = fragment.requireActivity()
        ToolbarUtils.setSwitchDisplay(toolbar, activity) {
            SwitchDisplayManager.switchDisplay(activity)
        }
        toolbar.setBackVisible(!fragment.isInHomepage())
        toolbar.setBackAction {
            // The exit event is reported before backPress runs.
            viewModel.eventDataModel.reportScreenClearClick("screen_clear_exit")
            fragment.backPress(activity)
        }
    }

    /**
     * The state is unused, so every list state gets the same close image.
     */
    override fun toolbarFitBackground(toolbar: AocCompatToolbar, state: ListState) {
        toolbar.setBackImage(R.drawable.aoc_ic_clear_screen_page_close)
    }
}
