/*
 * Turns player status callbacks into watch-time and playback events on the view model's event data
 * model. Each callback looks up the aweme for the reported source id in the player's play history.
 * It records nothing when no entry exists. A watch-time span opens on playing and closes on pause,
 * failure, completion or unbind. Bind must therefore run before any span is recorded, and unbind
 * closes the span still open for the current aweme. Background and foreground changes go straight
 * to the event data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.event

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerListener
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.player.PlayerStatusInfo

/**
 * 该辅助类用于维护一次播放或则一次“观看时长”的声明周期及回调，如下所示
 * onPlaying，表明开始或则继续播放
 * onRenderFirst，通知视频首帧出现（功能）
 * onCompleted，播放自然结束，需处理自动连播逻辑
 */
class FeedEventHelper(val viewModel: FeedViewModel<*>) : FeedPlayerHelper {

    /**
     * Shared with the view model; its player and play history drive every callback below.
     */
    val feedPlayer: FeedPlayerDataModel = viewModel.feedPlayerDataModel
    val eventDataModel: FeedEventDataModel = viewModel.eventDataModel

    private var playStatusListener = FeedPlayerListener(viewModel, object : PlayStatusListener {

        override fun onPlaying(sourceId: String?) {
            // A null or unknown source id finds no entry, so nothing is recorded.
            feedPlayer.playHistory[sourceId]?.let { aweme ->
                eventDataModel.playTimeStart(aweme)
            }
        }

        override fun onRenderFirstFrame(sourceId: String?, extra: String?) {
            feedPlayer.playHistory[sourceId]?.let { aweme ->
                eventDataModel.performanceEnd(aweme)
                eventDataModel.videoPlay(aweme)
            }
        }

        override fun onPlayCompleted(sourceId: String?, playerStatusInfo: PlayerStatusInfo) {
            feedPlayer.playHistory[sourceId]?.let { aweme ->
                if (playerStatusInfo.playCount == 1) {
                    eventDataModel.videoPlayFinish(aweme)
                }
                eventDataModel.playTimeEnd(aweme)
                // Outside autoplay mode a new span for the same aweme opens right after the old
                // one closes; in autoplay mode none is opened here.
                if (!viewModel.autoplayDataModel.isAutoplayMode()) {
                    eventDataModel.playTimeStart(aweme)
                }
            }
        }

        override fun onPaused(sourceId: String?) {
            feedPlayer.playHistory[sourceId]?.let { aweme ->
                eventDataModel.playTimeEnd(aweme)
            }
        }

        override fun onPlayFailed(sourceId: String?, errorCode: Int, errorMessage: String?) {
            feedPlayer.playHistory[sourceId]?.let { aweme ->
                eventDataModel.playTimeEnd(aweme)
            }
        }
    })

    override fun bind() {
        feedPlayer.player.addPlayStateListener(playStatusListener)
    }

    override fun unbind() {
        feedPlayer.player.removePlayStateListener(playStatusListener)
        // Listen pages skip this. Otherwise the open span is closed here, because the removed
        // listener can no longer deliver a pause.
        if (!viewModel.feedConfig.isListenPage) {
            // With no current aweme there is no span to end.
            val aweme = viewModel.currentAweme() ?: return
            eventDataModel.playTimeEnd(aweme)
        }
    }

    fun onEnterBackground() {
        eventDataModel.onEnterBackground()
    }

    fun onEnterForeground() {
        eventDataModel.onEnterForeground()
    }
}
