/*
 * Advances a feed player automatically once a video finishes: it plays the next item, or at the
 * end of the list it rewinds, pauses, marks a pending autoplay and asks the feed for more data.
 * When the load-more result arrives, the pending mark decides whether playback resumes or moves to
 * the next item. The pending flag in feedViewModel.autoplayDataModel is the shared state.
 * Completion sets it; load, refresh, load-more results and any new playback clear it. bind
 * attaches the player listener and observeForever observers, and unbind must later detach the same
 * instances, or the helper keeps reacting to events.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.autoplay

import android.content.Context
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.HotFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerListener
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.player.PlayerStatusInfo
import com.bytedance.awemeopen.infra.base.task.AoPool

/**
 * 自动播放 helper：播放完成后自动播放下一个，需要时加载更多后继续播放。
 */
class AutoplayHelper(var feedViewModel: FeedViewModel<*>, var callback: Callback = object : Callback {
    /**
     * The default callback supplies the application context, which is used only to show toasts.
     */
    override fun getContext(): Context {
        return AoContext.application
    }
}) : FeedPlayerHelper {

    // Acts only while an autoplay is pending. The "no more" toast appears only when the feed
    // reports no further data. The pending mark is then cleared so a later load-more success
    // cannot start playback.
    private fun onLoadMoreFail() {
        val autoplayDataModel = feedViewModel.autoplayDataModel
        if (autoplayDataModel.pendingAutoplay) {
            if (feedViewModel.feedDataModel.hasMore.not()) {
                AocCompatToastUtils.showToast(callback.getContext(), R.string.aoc_load_no_more)
            }
            autoplayDataModel.cancelPendingAutoplay()
        }
    }

    private fun onLoadMoreSuccess() {
        //是否是自动播放后的触发加载，如果是需要进行下一个视频的播放。
        val autoplayDataModel = feedViewModel.autoplayDataModel
        val feedPlayerDataModel = feedViewModel.feedPlayerDataModel
        if (autoplayDataModel.pendingAutoplay) {
            AoLogger.i("Autoplay", "onLoadMoreSuccess $autoplayDataModel")
            feedViewModel.eventDataModel.autoStart()

            // Hot feeds resume the paused player with the reason "auto_play_next" and skip the
            // index check below. Other feeds play the next item only when the position where
            // autoplay paused still equals the current index.
            if (feedViewModel.feedDataModel is HotFeedDataModel) {
                feedPlayerDataModel.userResume("auto_play_next")
            } else {
                val currentIndex = feedViewModel.currentIndex()
                val lastIndex = autoplayDataModel.lastPausedIndex
                //只有最后暂停播放的位置与当前索引位置相符，才更新自动播放。
                if (lastIndex == currentIndex) {
                    AoLogger.i("Autoplay", "onLoadMoreSuccess $autoplayDataModel")
                    // onPlayCompleted left the player in pause through userPause. Any other state
                    // means playback has already moved on, so nothing is started here.
                    if (feedPlayerDataModel.player.playState == PlayState.STATE_PAUSE) {
                        AoLogger.i(
                            "Autoplay",
                            "onLoadMoreSuccess PlayState.STATE_PAUSE"
                        )

                        if (autoplayDataModel.canAutoplay()) {
                            val success = feedPlayerDataModel.playNext(true)
                            AoLogger.i("Autoplay", "onLoadMoreSuccess playNext=$success")
                        }
                    }
                }
            }
        }
        // Cleared even when the checks above skipped playback, so each load-more success consumes
        // at most one pending request.
        autoplayDataModel.cancelPendingAutoplay()
    }

    // A fresh load or refresh rebuilds the list, so a pending autoplay tied to the old position is
    // dropped, tagged with the event kind.
    private val loadObserver = Observer<Unit> {
        feedViewModel.autoplayDataModel.cancelPendingAutoplay("load")
    }

    private val refreshObserver = Observer<Unit> {
        feedViewModel.autoplayDataModel.cancelPendingAutoplay("refresh")
    }

    // The event payload is ignored; only the fact that load-more finished matters.
    private val loadMoreSuccessObserver = Observer<Any> {
        onLoadMoreSuccess()
    }

    private val loadMoreFailObserver = Observer<Any> {
        onLoadMoreFail()
    }

    // Registered on the player in bind. Most overrides only delegate to the default behaviour;
    // completion, prepare and playing carry the autoplay logic.
    private var playStatusListener = FeedPlayerListener(feedViewModel, object : PlayStatusListener {

        override fun onBufferedPercent(playerId: String?, bufferedMs: Long, percent: Int) {
            super.onBufferedPercent(playerId, bufferedMs, percent)
        }

        override fun onBuffering(playerId: String?, buffering: Boolean, what: Int, extra: Int) {
            super.onBuffering(playerId, buffering, what, extra)
        }

        override fun onDecoderBuffering(playerId: String?, buffering: Boolean) {
            super.onDecoderBuffering(playerId, buffering)
        }

        override fun onPaused(playerId: String?) {
            super.onPaused(playerId)
        }

        // Does nothing unless canAutoplay allows it. The work is wrapped in a task so the listen
        // page can defer it.
        override fun onPlayCompleted(playerId: String?, playerStatusInfo: PlayerStatusInfo) {
            super.onPlayCompleted(playerId, playerStatusInfo)

            val autoplayDataModel = feedViewModel.autoplayDataModel
            val feedPlayerDataModel = feedViewModel.feedPlayerDataModel
            val eventDataModel = feedViewModel.eventDataModel
            val feedDataModel = feedViewModel.feedDataModel

            if (autoplayDataModel.canAutoplay()) {
                val task: () -> Unit = {

                    eventDataModel.autoStart()

                    if (feedPlayerDataModel.canPlayNext()) {
                        // The hot index is read before and after playNext. The toast shows only
                        // when the index changed, for example 2 before and 3 after, meaning
                        // playback crossed into the next hot topic.
                        if (feedDataModel is HotFeedDataModel) {
                            val currentHotIndex = feedDataModel.currentHotIndex()
                            feedPlayerDataModel.playNext(true)
                            val switchNextHot = feedDataModel.currentHotIndex() != currentHotIndex
                            if (switchNextHot) {
                                AocCompatToastUtils.showToast(
                                    callback.getContext(),
                                    R.string.aoc_play_next_hot_topic
                                )
                            }
                        } else {
                            feedPlayerDataModel.playNext(true)
                        }
                    } else {
                        // At the last playable item, the video is rewound to 0 and paused. This
                        // gives onLoadMoreSuccess a STATE_PAUSE player to continue from once new
                        // items arrive.
                        feedPlayerDataModel.seekTo(0)
                        feedPlayerDataModel.userPause()
                        if (feedDataModel.hasMore) {
                            AoLogger.i("Autoplay", "load more onPlayCompleted")
                            //当前索引通告播放完毕，且有更多视频时，即进行加载，并执行pendingAutoplay。
                            autoplayDataModel.pendingAutoplay(feedViewModel)
                            // The load call depends on the feed type: hot feeds also switch topic,
                            // series feeds also switch index, and others just append data. Hot
                            // feeds show the next-topic toast before loading begins.
                            if (feedDataModel is HotFeedDataModel) {
                                AocCompatToastUtils.showToast(
                                    callback.getContext(),
                                    R.string.aoc_play_next_hot_topic
                                )
                                feedDataModel.loadMoreAndSwitchNextHot(AoContext.application)
                            } else if (feedDataModel is SeriesFeedDataModel) {
                                feedDataModel.loadMoreAndSwitchNextIndex(AoContext.application)
                            } else {
                                feedDataModel.loadMoreDatas(AoContext.application)
                            }
                        } else {
                            // Without more data, the rewound, paused video stays in place and only
                            // the "no more" toast tells the user the feed has ended.
                            AocCompatToastUtils.showToast(
                                callback.getContext(),
                                R.string.aoc_load_no_more
                            )
                        }
                    }
                }

                // The listen page posts the task to the UI thread through AoPool with a delay
                // argument of 1. Other pages run it synchronously inside the completion callback.
                if (feedViewModel.feedConfig.isListenPage) {
                    // 听单页面延迟执行
                    AoPool.postUIDelay(task, 1)
                } else {
                    task.invoke()
                }
            }
        }

        override fun onPlayFailed(playerId: String?, errorCode: Int, message: String?) {
            super.onPlayFailed(playerId, errorCode, message)
        }

        override fun onPlayPrepare(playerId: String?) {
            super.onPlayPrepare(playerId)
            // Every prepare asks the feed to preload more, so a next page may be fetched before
            // the list end is reached.
            feedViewModel.feedDataModel.preloadMore()
        }

        override fun onPlaying(playerId: String?) {
            super.onPlaying(playerId)
            val autoplayDataModel = feedViewModel.autoplayDataModel
            // Any playback start, including one the user triggered, clears the pending mark so a
            // later load-more result does not switch videos.
            if (autoplayDataModel.pendingAutoplay) {
                autoplayDataModel.cancelPendingAutoplay("onPlaying")
            }
        }

        override fun onRenderFirstFrame(playerId: String?, url: String?) {
            super.onRenderFirstFrame(playerId, url)
        }

        override fun onStopped(playerId: String?) {
            super.onStopped(playerId)
        }

    })

    // observeForever is not tied to a lifecycle, so every bind needs a matching unbind. Calling
    // bind twice would add the player listener twice.
    override fun bind() {
        feedViewModel.feedPlayerDataModel.player.addPlayStateListener(playStatusListener)
        val feedDataModel = feedViewModel.feedDataModel
        //加载逻辑
        feedDataModel.onLoadSuccessEvent.observeForever(loadObserver)
        // One loadObserver serves both load success and failure, because either outcome
        // invalidates a pending autoplay.
        feedDataModel.onLoadFailEvent.observeForever(loadObserver)

        //刷新逻辑
        feedDataModel.onRefreshSuccessEvent.observeForever(refreshObserver)
        feedDataModel.onRefreshFailEvent.observeForever(refreshObserver)

        //加载更多逻辑
        feedDataModel.onLoadMoreSuccessEvent.observeForever(loadMoreSuccessObserver)
        feedDataModel.onLoadMoreFailEvent.observeForever(loadMoreFailObserver)
    }

    // Removes exactly the instances added in bind, including loadObserver and refreshObserver from
    // both of their events.
    override fun unbind() {
        feedViewModel.feedPlayerDataModel.player.removePlayStateListener(playStatusListener)
        val feedDataModel = feedViewModel.feedDataModel

        feedDataModel.onLoadSuccessEvent.removeObserver(loadObserver)
        feedDataModel.onLoadFailEvent.removeObserver(loadObserver)
        feedDataModel.onRefreshSuccessEvent.removeObserver(refreshObserver)
        feedDataModel.onRefreshFailEvent.removeObserver(refreshObserver)
        feedDataModel.onLoadMoreSuccessEvent.removeObserver(loadMoreSuccessObserver)
        feedDataModel.onLoadMoreFailEvent.removeObserver(loadMoreFailObserver)
    }

    // Lets the owner supply the context used for toasts, instead of the default application
    // context.
    interface Callback {
        fun getContext(): Context
    }
}
