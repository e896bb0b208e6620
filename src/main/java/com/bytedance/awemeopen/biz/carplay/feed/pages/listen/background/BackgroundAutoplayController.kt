/*
 * Creates and binds an autoplay helper for a feed view model on bind, then unbinds and drops it on
 * unbind, so a second unbind does nothing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.autoplay.AutoplayHelper

/**
 * 自动播放
 */
class BackgroundAutoplayController: IBackgroundController {

    private var helper: AutoplayHelper? = null

    override fun bind(viewModel: FeedViewModel<*>) {
        helper = AutoplayHelper(viewModel).also {
            it.bind()
        }
    }

    override fun unbind() {
        helper?.unbind()
        helper = null
    }
}
