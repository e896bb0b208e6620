package com.bytedance.auto.lite20.uishell.play.express

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus

/**
 * Receives what MediaWidgetPlayer forwards from the player: the media now set, and play/pause.
 */
interface IMediaWidgetListener {
    fun onMediaUpdate(media: FeedItemModel)

    fun onPlaybackStateChange(status: PlaybackStatus)
}
