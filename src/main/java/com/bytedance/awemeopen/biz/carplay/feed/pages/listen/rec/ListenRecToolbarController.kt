/*
 * Sets up the recommended listen feed's toolbar: the app title and a switch-display action that
 * calls SwitchDisplayManager.switchDisplay. It also adds a back button, hidden when the fragment
 * is in the homepage, whose action calls the fragment's backPress.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.rec

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.ToolbarUtils
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.toolbar.ListenToolbarController

open class ListenRecToolbarController(
	fragment: ListenFeedFragment
) : ListenToolbarController(fragment) {

	override fun modifyToolbar(toolbar: AocCompatToolbar) {
		ToolbarUtils.setToolbarTitle(toolbar, R.string.aoc_aweme)
		// requireActivity throws if the fragment is not attached to an activity.
		fragment.requireActivity().let {
			ToolbarUtils.setSwitchDisplay(toolbar, it) {
				SwitchDisplayManager.switchDisplay(it)
			}
			// back
			toolbar.setBackVisible(!fragment.isInHomepage())
			toolbar.setBackAction {
				fragment.backPress(it)
			}
		}
	}
}
