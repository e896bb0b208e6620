/*
 * Holds an audio-focus helper for a feed view model while playback runs in the background. Bind
 * creates and registers it, unbind releases it, and a scope close gives up audio focus but keeps
 * the helper.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.audiofocus.AudioFocusHelper

/**
 * 音频焦点
 */
class BackgroundAudioFocusController: IBackgroundController, IScopeCloseable {

    private var helper: AudioFocusHelper? = null

    override fun bind(viewModel: FeedViewModel<*>) {
        helper = AudioFocusHelper(viewModel).also {
            it.bind()
            it.registerAudioFocusChangeListener()
        }
    }

    override fun unbind() {
        helper?.unbind()
        helper = null
    }

    override fun close() {
        helper?.abandonAudioFocus("scope change")
    }
}
