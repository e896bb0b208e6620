/*
 * When playback completes, pushes the current aweme's full duration to the controller as progress,
 * so the bar ends full rather than at the last tick, then calls schedule on the controller's
 * timer.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.seekbar

import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.player.PlayerStatusInfo

internal class ElementSeekbarStatusListener(private val controller: ElementSeekbarController) :
    PlayStatusListener {

    override fun onPlayCompleted(vid: String?, info: PlayerStatusInfo) {
        controller.updateProgress(DurationHelper.INSTANCE.getDuration(controller.viewModel.currentAweme()))
        controller.timer.schedule()
    }
}
