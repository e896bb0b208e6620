/*
 * Closes the mix playlist panel as part of hiding all dialogs on the mix playback page, on top of
 * whatever the base watch dialog controller hides.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.dialog.WatchBasedDialogController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.playlist.MixCollectPlaylistDialogFragment

/**
 * desc   : 车载合集播放页弹窗Controller
 */
class MixCollectDialogController(fragment: WatchBasedFragment) :
    WatchBasedDialogController(fragment) {

    override fun hideAllDialog() {
        super.hideAllDialog()

        MixCollectPlaylistDialogFragment.hide(fragment)
    }
}
