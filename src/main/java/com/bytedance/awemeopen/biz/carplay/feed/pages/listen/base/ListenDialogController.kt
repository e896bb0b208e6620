/*
 * Dialog controller for the listen feed page; hiding all dialogs here means closing the feed debug
 * dialog for its fragment.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoFeedDebugService
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.dialog.DialogController

class ListenDialogController(fragment: ListenFeedFragment):DialogController(fragment) {
    /**
     * Lazy, so CarplayEnv is only asked for the service when hideAllDialog first runs.
     */
    private val feedDebugService by lazy {
        CarplayEnv.getService(AoFeedDebugService::class.java)
    }

    override fun hideAllDialog() {
        feedDebugService.closeFeedDebugDialog(fragment)
    }

}
