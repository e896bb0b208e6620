/*
 * Wraps a feed event helper for background playback: bind creates and binds it and at once reports
 * entry into background, while unbind unbinds and clears it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.event.FeedEventHelper

/**
 * 监听事件
 */
class BackgroundFeedEventController: IBackgroundController {

    private var helper: FeedEventHelper? = null

    override fun bind(viewModel: FeedViewModel<*>) {
        helper = FeedEventHelper(viewModel).also {
            it.bind()
            it.onEnterBackground()
        }
    }

    override fun unbind() {
        helper?.unbind()
        helper = null
    }
}
