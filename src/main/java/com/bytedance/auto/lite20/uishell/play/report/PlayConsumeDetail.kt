/*
 * Tracks per-playback consumption stats for reporting: seconds played, seconds played in the
 * background, furthest progress percentage, speed and resolution. bindPlayer must run first, since
 * it stores the player and registers a callback that starts a one-second ticker while the player
 * is playing and cancels it otherwise. Each tick raises pct from the player's position and counts
 * one second, plus one background second when the app is not in the foreground. The millisecond
 * getters convert the second counters on read. reset returns pct to 1 and the counters to zero,
 * leaving speed, resolution and any running ticker untouched.
 */
package com.bytedance.auto.lite20.uishell.play.report

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayEvent
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayState
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.util.ForeBack
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlayConsumeDetail(
    private val scope: CoroutineScope
) {

    companion object {
        const val DEFAULT_UNDEFINED_VALUE = "NULL"
    }

    private var duration = 0L//播放时长，单位是秒
    private var playBackground = 0L//播放时长(后台)，单位是秒
    private lateinit var playerWrapper: IPlayWrapper

    private var timerJob: Job? = null
    /**
     * Cold flow: each launchIn starts a fresh loop whose first tick comes one second after launch,
     * so a play stretch under one second counts nothing.
     */
    private val timer = flow {
        delay(1000L)
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }.onEach {
        updatePct()
        duration++

        if (!ForeBack.isAppForeground) {
            playBackground++
        }
    }.flowOn(Dispatchers.Main)

    var speed = DEFAULT_UNDEFINED_VALUE //倍速

    private var resolution = DEFAULT_UNDEFINED_VALUE //清晰度

    var pct = 1 // 当前播放百分比
    /**
     * Does nothing when the player reports no positive duration.
     */
    private fun updatePct() {
        playerWrapper.duration.toInt()
            .takeIf { it > 0 }
            ?.let { duration ->
                val totalPos = playerWrapper.position.coerceAtLeast(0)
                // Position times 100 over duration, clamped to 1..100; for example, position 30000
                // of 120000 gives 25. pct only grows, so seeking back never lowers it.
                val progress = ((totalPos * 100 / duration)).coerceIn(1,100)

                if (progress > pct) {
                    pct = progress
                }
            }
    }

    fun bindPlayer(playerWrapper: IPlayWrapper) {
        this.playerWrapper = playerWrapper
        this.playerWrapper.registerCallback(object : IPlayCallback {
            override fun onPlaybackStateChange(playing: Boolean) {
                if (playing) {
                    // Cancel any running ticker before launching another, so two loops never count
                    // the same second twice.
                    timerJob?.cancel()
                    timerJob = timer.launchIn(scope)
                } else timerJob?.cancel()
            }

            override fun onSpeedUpdate(value: Float) {
                speed = "$value"
            }

            override fun onResolutionUpdate(resolution: Resolution) {
                this@PlayConsumeDetail.resolution = resolution.toString(VideoRef.TYPE_VIDEO)
            }
        })
    }

    val durationMs get() = TimeUnit.SECONDS.toMillis(duration) // 播放时长， 毫秒
    val playBackgroundMs get() = TimeUnit.SECONDS.toMillis(playBackground) // 播放时间(后台)

    val resolutionName get() = if (resolution.isNotEmpty()) resolution else DEFAULT_UNDEFINED_VALUE

    fun reset() {
        pct = 1
        duration = 0
        playBackground = 0
    }

}
