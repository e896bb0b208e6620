/*
 * Creates and binds a play-status helper for a feed view model on bind, then unbinds and clears it
 * on unbind, so later unbinds do nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.status.PlayStatusHelper

/**
 * 状态更新
 */
class BackgroundPlayStatusController: IBackgroundController {

    private var helper: PlayStatusHelper? = null

    override fun bind(viewModel: FeedViewModel<*>) {
        helper = PlayStatusHelper(viewModel).also {
            it.bind()
        }
    }

    override fun unbind() {
        helper?.unbind()
        helper = null
    }
}
