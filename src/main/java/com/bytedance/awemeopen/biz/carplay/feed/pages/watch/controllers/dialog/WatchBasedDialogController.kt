/*
 * Closes every dialog the watch fragment holds: the comment list, the more-functions dialogs, the
 * projection dialog and the debug dialog.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.dialog

import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment

open class WatchBasedDialogController(val watchBasedFragment: WatchBasedFragment) : DialogController(watchBasedFragment) {
    override fun hideAllDialog() {
        // A detached fragment skips every close step.
        if (fragment.isDetached) return
        watchBasedFragment.interactiveController?.closeCommentList()
        watchBasedFragment.moreFunsController?.hideAllDialog()
        watchBasedFragment.videoProjectionDialog?.dismiss()
        // Clearing the reference makes the next call's safe dismiss a no-op.
        watchBasedFragment.videoProjectionDialog = null
        watchBasedFragment.debugController.closeFeedDebugDialog()
    }

}
