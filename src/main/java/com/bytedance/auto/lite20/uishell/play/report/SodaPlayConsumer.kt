/*
 * Measures how long soda media plays in the foreground versus the background, and reports start,
 * segment-over and finish events through SodaDataReport. bindPlayer must run first: it sets the
 * lateinit playerWrapper that every other method reads. It also registers a callback that runs the
 * tick timer while playback is on, closes a segment on pause and reports a start on render start.
 * Each closed segment goes into a history list, which playFinish sums into one finish report and
 * then clears.
 */
package com.bytedance.auto.lite20.uishell.play.report

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayEvent
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStatePause
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.util.ForeBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SodaPlayConsumer(
    internal val scope: CoroutineScope
) {

    /**
     * Tick counts for one segment; the fields are mutable so the timer can increment them in
     * place.
     */
    data class PlayDuration(
        var playBackground: Long = 0,
        var playForeground: Long = 0
    ) {
        fun reset() {
            playForeground = 0
            playBackground = 0
        }
    }

    /**
     * Set only by reportStartPlay. While it is null, reportPlayOver does nothing and playFinish
     * returns early.
     */
    private var lastStartPlayModel: FeedItemModel? = null

    /**
     * Reading this before bindPlayer has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var playerWrapper: IPlayWrapper

    // Ticks once per interval and counts the tick as foreground or background play time
    internal val timer = flow {
        while (true) {
            delay(TIMER_INTERVAL)
            emit(Unit)
        }
    }
        .onEach {
            // Each tick adds one count, not milliseconds. For example, 90 ticks with 30 spent in
            // the background give foreground 60 and background 30. flowOn runs this onEach on
            // Main.
            if (ForeBack.isAppForeground) {
                currentPlayDuration.playForeground += 1
            } else {
                currentPlayDuration.playBackground += 1
            }
        }
        .flowOn(Dispatchers.Main)

    /**
     * The timer is always cancelled before a new launch, so two collections never count the same
     * tick twice.
     */
    internal var timerJob: Job? = null

    private var currentPlayDuration: PlayDuration = PlayDuration()

    /**
     * Filled by reportPlayOver, then summed and emptied by reportPlayFinish.
     */
    private val historyPlayDuration: ArrayList<PlayDuration> = arrayListOf()


    internal fun reportPlayOver() {
        if (lastStartPlayModel == null) {
            return
        }
        // The stored object is replaced below with a fresh one, so later ticks or reset() do not
        // change the segment already in the history.
        historyPlayDuration.add(currentPlayDuration)
        SodaDataReport.reportSodaPlayOver(
            playerWrapper.playingMedia,
            currentPlayDuration.playForeground,
            currentPlayDuration.playBackground,
            playerWrapper.selectedMediaList.reportInfo
        )
        currentPlayDuration = PlayDuration()
    }

    private fun reportPlayFinish(isAutoJump: Boolean) {
        CubeLogger.d(TAG, "reportPlayFinish playingMedia: ${playerWrapper.playingMedia.title}")
        // Segments (foreground 10, background 2) and (5, 3) give totals of 15 and 5.
        val (totalForegroundPlayDuration, totalBackgroundPlayDuration) = historyPlayDuration.fold(initial = Pair<Long, Long>(0, 0)) { acc, durationMs ->
            acc.copy(
                first = acc.first + durationMs.playForeground,
                second = acc.second + durationMs.playBackground
            )
        }
        SodaDataReport.reportSodaPlayFinish(
            playerWrapper.playingMedia,
            totalForegroundPlayDuration,
            totalBackgroundPlayDuration,
            isAutoJump,
            playerWrapper.selectedMediaList.reportInfo
        )
        // Clearing here makes the next finish report start from zero.
        historyPlayDuration.clear()
    }

    fun bindPlayer(playerWrapper: IPlayWrapper) {
        this.playerWrapper = playerWrapper
        playerWrapper.registerCallback(object : IPlayCallback {
            override fun onPlayStateChange(oldState: PlayState, newState: PlayState) {
                super.onPlayStateChange(oldState, newState)
                // Non-soda media is ignored in all three callbacks.
                if (!playerWrapper.playingMedia.isSodaMedia()) {
                    return
                }
                if (newState is PlayStatePause) {
                    reportPlayOver()
                }
            }

            override fun onPlaybackStateChange(playing: Boolean) {
                CubeLogger.d(TAG, "onPlaybackStateChange isPlaying: $playing")
                if (!playerWrapper.playingMedia.isSodaMedia()) {
                    return
                }
                if (playing) {
                    // Cancelling before the relaunch stops a repeated playing=true from starting a
                    // second timer.
                    timerJob?.cancel()
                    timerJob = timer.launchIn(scope)
                } else {
                    timerJob?.cancel()
                }
            }

            override fun onPlayEvent(event: PlayEvent) {
                super.onPlayEvent(event)
                if (!playerWrapper.playingMedia.isSodaMedia()) {
                    return
                }
                CubeLogger.d(TAG, "onPlayEvent event:$event")
                if (event == PlayEvent.RENDER_START) {
                    reportStartPlay()
                }
            }
        })
    }

    fun playFinish(isAutoJump: Boolean) {
        CubeLogger.d(TAG, "playFinish")
        // Finish is reported only for the media whose start was reported. A null
        // lastStartPlayModel gives a null itemId here and returns unless the playing itemId is
        // also null.
        if (lastStartPlayModel?.itemId != playerWrapper.playingMedia.itemId) {
            return
        }
        CubeLogger.d(TAG, "playFinish cancel")
        // Stops counting before the final segment is stored and summed.
        timerJob?.cancel()
        reportPlayOver()
        reportPlayFinish(isAutoJump)
    }

    fun reportStartPlay() {
        lastStartPlayModel = playerWrapper.playingMedia
        SodaDataReport.reportSodaStartPlay(
            playerWrapper.playingMedia,
            playerWrapper.selectedMediaList.reportInfo
        )
    }

    /**
     * Zeroes only the open segment; closed segments in the history are kept.
     */
    fun reset() {
        currentPlayDuration.reset()
    }

    companion object {
        const val TAG = "SodaPlayConsumer"
        /**
         * Milliseconds between ticks; each tick adds one count.
         */
        const val TIMER_INTERVAL = 1000L
    }
}
