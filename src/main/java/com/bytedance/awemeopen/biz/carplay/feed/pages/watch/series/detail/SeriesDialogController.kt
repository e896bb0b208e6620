/*
 * Dialog controller for the series detail watch page; it adds no behaviour, and its hideAllDialog
 * override only delegates to the parent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.dialog.WatchBasedDialogController

class SeriesDialogController(
    fragment: WatchBasedFragment,
) : WatchBasedDialogController(
    fragment,
) {
    override fun hideAllDialog() {
        super.hideAllDialog()
    }
}
