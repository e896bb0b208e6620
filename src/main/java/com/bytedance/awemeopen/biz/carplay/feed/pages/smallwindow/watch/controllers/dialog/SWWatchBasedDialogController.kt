/*
 * Closes the comment list, the feed debug dialog and the POI dialog of the small-window watch
 * fragment, doing nothing once the fragment is detached; the nullable interactive and POI
 * controllers are skipped when absent.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.dialog

import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment

open class SWWatchBasedDialogController(val swWatchBasedFragment: SWWatchFeedFragment) : DialogController(swWatchBasedFragment) {
    override fun hideAllDialog() {
        if (fragment.isDetached) {
            return
        }
        swWatchBasedFragment.interactiveController?.closeCommentList()
        swWatchBasedFragment.debugController.closeFeedDebugDialog()
        swWatchBasedFragment.poiQRCodeController?.closePoiDialog()
    }
}
