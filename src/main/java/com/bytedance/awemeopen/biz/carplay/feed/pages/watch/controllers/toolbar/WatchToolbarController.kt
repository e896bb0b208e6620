/*
 * Customizes the shared toolbar for watch pages. It sets the title and a display-switch action,
 * and shows the back button only outside the homepage. It places the more menu by whether the feed
 * list has items and picks the back icon from the list state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.toolbar

import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.toolbar.ToolbarController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.styles.R
import java.util.concurrent.atomic.AtomicBoolean

open class WatchToolbarController(fragment: WatchBasedFragment)
    : ToolbarController<WatchBasedFragment>(fragment) {
    /**
     * Last more-menu placement passed to setMoreMenu; starts false.
     */
    private val lastShowMoreMenu = AtomicBoolean(false)

    override fun modifyToolbar(toolbar: AocCompatToolbar) {
        ToolbarUtils.setToolbarTitle(toolbar, com.bytedance.awemeopen.biz.carplay.R.string.aoc_aweme)

        val activity = fragment.requireActivity()
        ToolbarUtils.setSwitchDisplay(toolbar, activity) {
            SwitchDisplayManager.switchDisplay(activity)
        }

        toolbar.setBackVisible(!fragment.isInHomepage())
        toolbar.setBackAction {
            fragment.backPress(activity)
        }
    }

    override fun showMoreMenu(toolbar: AocCompatToolbar, viewModel: FeedViewModel<*>) {
        val showMoreMenuToBelow = viewModel.awemeListSize() > 0
        val prev = !showMoreMenuToBelow
        // compareAndSet from the opposite value makes setMoreMenu run only when the placement
        // flips. For example, a first call with an empty list expects true, finds false and does
        // nothing. A later call with 3 items changes false to true and installs the menu.
        if (lastShowMoreMenu.compareAndSet(prev, showMoreMenuToBelow)) {
            ToolbarUtils.setMoreMenu(toolbar, showMoreMenuToBelow) {
                fragment.moreFunsController?.showMaskLayer(viewModel.currentAweme())
            }
        }
    }

    override fun toolbarFitBackground(toolbar: AocCompatToolbar, listState: ListState) {
        // Loading, no-content and network-error states use ic_back_normal; every other state uses
        // the light variant.
        val imageResource = if (listState.state == ListState.State.LOADING ||
                listState.state == ListState.State.NO_CONTENT ||
                listState.state == ListState.State.NETWORK_ERROR)
            R.drawable.ic_back_normal else R.drawable.ic_back_normal_light
        toolbar.setBackImage(imageResource)
    }
}
