/*
 * Keeps a media-session helper and the view model it was built from while playback runs in the
 * background. Bind stores both, unbind releases the helper and clears both, and close tears
 * playback down on a scope change.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.mediasession.AudioMediaSessionHelper

/**
 * media session
 */
class BackgroundMediaSessionController: IBackgroundController, IScopeCloseable {

    private var helper: AudioMediaSessionHelper? = null

    private var viewModel: FeedViewModel<*>? = null

    override fun bind(viewModel: FeedViewModel<*>) {
        this.viewModel = viewModel
        helper = AudioMediaSessionHelper(viewModel).also {
            it.bind()
        }
    }

    override fun unbind() {
        helper?.unbind()
        helper = null
        viewModel = null
    }

    override fun close() {
        // Does nothing before bind or after unbind; otherwise stops playback, publishes the state,
        // then empties the playlist and the view model data and resets the start position to 0.
        helper?.feedPlayer?.let { player ->
            player.stop()
            player.updatePlayState()
            player.updatePlaylist(mutableListOf(), "")
            viewModel?.deleteAll()
            player.setStartPlayIdAndPosition("", 0L)
        }
    }
}
