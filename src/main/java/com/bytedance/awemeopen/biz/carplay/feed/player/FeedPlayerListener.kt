/*
 * Wraps a PlayStatusListener and passes each player event to it unchanged, unless the event comes
 * from a listen page whose player is not the current ListenFeedService player. Every override
 * checks canSkip() first and returns early when it is true. Non-listen pages therefore always pass
 * their events through. The check runs again for each event, so it follows any change of the
 * current player between events.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.player.PlayerStatusInfo

class FeedPlayerListener(
    val viewModel: FeedViewModel<*>,
    val listener: PlayStatusListener
) : PlayStatusListener {

    /**
     * For example, isListenPage true with isCurrentFeedPlayer false gives true and the event is
     * dropped. When isListenPage is false, the result is false whatever the current player is.
     */
    private fun canSkip(): Boolean {
        return viewModel.feedConfig.isListenPage &&
            !ListenFeedService.isCurrentFeedPlayer(viewModel.feedPlayerDataModel)
    }

    override fun onBufferedPercent(sourceId: String?, bytes: Long, percent: Int) {
        if (canSkip()) return
        listener.onBufferedPercent(sourceId, bytes, percent)
    }

    override fun onBuffering(
        sourceId: String?,
        isBuffering: Boolean,
        bufferingType: Int,
        bufferingReason: Int
    ) {
        if (canSkip()) return
        listener.onBuffering(sourceId, isBuffering, bufferingType, bufferingReason)
    }

    override fun onDecoderBuffering(sourceId: String?, isBuffering: Boolean) {
        if (canSkip()) return
        listener.onDecoderBuffering(sourceId, isBuffering)
    }

    override fun onPaused(sourceId: String?) {
        if (canSkip()) return
        listener.onPaused(sourceId)
    }

    override fun onPlayCompleted(sourceId: String?, playerStatusInfo: PlayerStatusInfo) {
        if (canSkip()) return
        listener.onPlayCompleted(sourceId, playerStatusInfo)
    }

    override fun onPlayFailed(sourceId: String?, code: Int, message: String?) {
        if (canSkip()) return
        listener.onPlayFailed(sourceId, code, message)
    }

    override fun onPlayPrepare(sourceId: String?) {
        if (canSkip()) return
        listener.onPlayPrepare(sourceId)
    }

    override fun onPlaying(sourceId: String?) {
        if (canSkip()) return
        listener.onPlaying(sourceId)
    }

    override fun onRenderFirstFrame(sourceId: String?, extra: String?) {
        if (canSkip()) return
        listener.onRenderFirstFrame(sourceId, extra)
    }

    /**
     * Stop events are filtered too, so a listen-page player that is not current never reports its
     * stop to the wrapped listener.
     */
    override fun onStopped(sourceId: String?) {
        if (canSkip()) return
        listener.onStopped(sourceId)
    }

}
