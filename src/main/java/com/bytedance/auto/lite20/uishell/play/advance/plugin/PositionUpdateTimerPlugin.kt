/*
 * Polls the player's position at a fixed interval once playback starts and hands each value to
 * onPositionUpdate on a background dispatcher. A player callback launches the polling job, init()
 * registers that callback, and release() unregisters it and cancels the job.
 */
package com.bytedance.auto.lite20.uishell.play.advance.plugin

import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 根据播控状态，查询并通知定时器更新进度
 *
 * @property player 播控实例
 * @property coroutineScope 协程域
 * @property updateInterval 定时器更新间隔
 * @property onPositionUpdate 更新播放进度的回调
 *
 * @constructor 构建定时器
 */
class PositionUpdateTimerPlugin(
    private val player: IPlayWrapper,
    private val coroutineScope: CoroutineScope,
    private val updateInterval: Long,
    private val onPositionUpdate: (Long) -> Unit,
) {
    /**
     * Cold flow: it runs only once launched, emits the current position at once and then after
     * each updateInterval milliseconds, until its job is cancelled.
     */
    private val updater = flow {
        while (true) {
            emit(player.position.toLong())
            delay(updateInterval)
        }
    }
        .onEach(onPositionUpdate)
        .flowOn(Dispatchers.Default)

    /** 更新进度的定时任务，当收到播放开始且任务未运行时重建，释放时停止 */
    private var updateJob: Job? = null

    private val callback = object : IPlayCallback {
        override fun onPlaybackStateChange(playing: Boolean) {
            // A pause event does nothing, so polling continues while paused.
            if (playing) {
                startPositionUpdateTimer()
            }
        }
    }

    init {
        if (updateInterval <= 0) {
            throw IllegalArgumentException("UpdateInterval must be positive value")
        }
    }

    private fun startPositionUpdateTimer() {
        // A job is launched only when none exists or the previous one is no longer active, so
        // repeated play events never start a second poller.
        if (updateJob?.isActive != true) {
            updateJob?.cancel()
            updateJob = updater.launchIn(coroutineScope)
        }
    }

    fun init() {
        player.registerCallback(callback)
    }

    fun release() {
        player.unregisterCallback(callback)

        // The callback is unregistered first, so a later play event cannot relaunch the job after
        // it is cancelled.
        if (updateJob?.isActive == true) updateJob?.cancel()
    }

    companion object {
        const val TAG = "TimerPlugin"
    }
}
