/*
 * Keeps a seek bar in step with a player. A coroutine ticker polls the player's position and
 * buffered progress into LiveData, and it pauses while the user is dragging. The seek bar listener
 * and the gesture listener write the user's chosen position into the same state. When a drag or
 * tap ends, they emit the final position on onSeekbarTrackEnd for the caller to seek to. Call
 * init() to start polling and release() to stop it.
 */
package com.bytedance.auto.lite20.uishell.play.advance.plugin

import android.widget.SeekBar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.seek.ISeekBarListener
import com.bytedance.auto.lite20.uishell.ui.seek.SeekBarViewData

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 控制进度条行为以及管理播放进度相关数据，通过：
 * * [progress]
 * * [position]
 * 获取进度相关数据的 [LiveData]
 *
 * 将 seekbar 进度条的 listener 设为 [onSeekBarChangeListener]
 * 进度条刷新间隔通过 [updateInterval] 可以进行调整
 */
class SeekBarPlugin(
    private val player: IPlayWrapper,
    private val coroutineScope: CoroutineScope,
    private val maxProgress: Int = 1000,
    var updateInterval: Long = 250,
) {
    companion object {
        const val TAG = "SeekBarPlugin"
    }

    /**
     * Read from the player on every access, so conversions always use the current duration.
     */
    private val duration
        get() = player.duration

    // 最新当前播放位置
    private val _position = MutableLiveData<Int>()
    /**
     * Every assignment is pushed into _position, so polling and user input feed the same position
     * and progress streams. The initial player.position is not published until the first
     * assignment.
     */
    private var currentPosition: Int by Delegates.observable(player.position) { _, _, newValue ->
        _position.value = newValue
    }

    /**
     * Returns 0 while duration is not positive and clamps the position into [0, duration]. If less
     * than updateInterval remains, it snaps to maxProgress so the bar can reach the end between
     * polls. With duration 10000 and maxProgress 1000, position 2500 gives 250, and position 9800
     * with a 250 ms interval gives 1000.
     */
    private fun positionToProgress(position: Int): Int {
        val max = duration
        var res = 0
        if (max > 0) {
            val duration = this.duration.coerceAtLeast(1)
            val currPos = position.coerceIn(0, this.duration)
            res = if (duration > 1 && duration - currPos < updateInterval) {
                maxProgress
            } else {
                (currPos.toLong() * maxProgress / duration).toInt()
            }
        }
        return res
    }

    /**
     * Inverse of positionToProgress, multiplied in Long so that long durations cannot overflow
     * Int. Progress 500 of 1000 on a 3600000 ms duration gives 1800000.
     */
    private fun progressToPosition(progress: Int) = (progress.toLong() * duration / maxProgress).toInt()

    val position: LiveData<Int> = _position

    // 最新当前播放进度
    /**
     * 当前的进度，可以通过 [progressToPosition] 方法得到时间（毫秒）。
     */
    val progress: LiveData<Int> = position.map(::positionToProgress)

    // 当进度条操作的取消或结束，结果发射到这里
    private val _onSeekbarTrackEnd = MutableLiveData(0)
    val onSeekbarTrackEnd: LiveData<Int> = _onSeekbarTrackEnd

    // 进度条 track 开始
    private val _onSeekbarTrackStart = MutableLiveData<Unit>()
    val onSeekbarTrackStart: LiveData<Unit> = _onSeekbarTrackStart

    // 手动操作进度标志
    private var isProgressModifyingManually = false

    private var updateJob: Job? = null

    /**
     * Emits once at once, then once per updateInterval, which is re-read on each loop so changes
     * apply from the next tick. Ticks are ignored during a manual drag so a poll cannot overwrite
     * the drag target, and also until the player is prepared.
     */
    private val updater = flow {
        emit(Unit)
        while (true) {
            delay(updateInterval)
            emit(Unit)
        }
    }.onEach {
        if (!isProgressModifyingManually && player.hasPlayerPrepared()) {
            currentPosition = player.position
            _bufferedProgress.value = player.bufferedProgress
        }
    }.flowOn(Dispatchers.Main)

    private val callback = object : IPlayCallback {}

    /**
     * Only user-originated changes move currentPosition, so progress set by code does not feed
     * back into the position.
     */
    val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                currentPosition = progressToPosition(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            isProgressModifyingManually = true
            _onSeekbarTrackStart.value = Unit
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isProgressModifyingManually = false
            _onSeekbarTrackEnd.value = currentPosition
        }
    }

    /***
     * 透传事件：播放器的上下左右滑动信号跟进度条保持同样处理逻辑
     */
     val seekbarListener = object : ISeekBarListener {
        // Only applies while a slide is active, using the duration passed in rather than the
        // player's.
        override fun onSlideSeek(startRatio: Float, ratio: Float, duration: Long) {
            if (isProgressModifyingManually) {
                 currentPosition = (ratio * duration).toInt()
            }
        }

        //点击seek进度条
        override fun onClickSeek(ratio: Float, duration: Long, fromUser: Boolean, data: SeekBarViewData?) {
            // A tap seeks at once, emitting the end event without touching the manual flag.
            currentPosition = (ratio * duration).toInt()
            _onSeekbarTrackEnd.value = currentPosition
        }

        // 拖动进度条
        override fun onStartSlideSeek(startRatio: Float, ratio: Float, duration: Long) {
            isProgressModifyingManually = true
        }

        override fun onStopSlideSeek(
            startRatio: Float,
            ratio: Float,
            duration: Long,
            fromUser: Boolean,
            data: SeekBarViewData?
        ) {
            CubeLogger.d(TAG, "onStopSlideSeek")
            isProgressModifyingManually = false
            _onSeekbarTrackEnd.value = currentPosition
        }

        override fun onForbidSeek() {
            super.onForbidSeek()
            // Forbidding seek ends any drag in progress.
            interruptSlide()
        }
         override fun onStartDragSeekBar(ratio: Float) {
             super.onStartDragSeekBar(ratio)
             CubeLogger.d(TAG, "onStartDragSeekBar")
             // Emits track start only; the manual flag is set by onStartSlideSeek.
             _onSeekbarTrackStart.value = Unit
         }
    }

    // 当前 buffered progress
    private val _bufferedProgress = MutableLiveData(player.bufferedProgress)
    val bufferedProgress: LiveData<Int> = _bufferedProgress

    init {
        if (maxProgress <= 0) {
            throw IllegalArgumentException("Max progress must be positive value")
        }
    }

    private fun startPositionUpdateTimer() {
        // Starts a poller only when none is running, so repeated init() calls never start a second
        // one, and it can restart after release().
        if (updateJob?.isActive != true) {
            updateJob?.cancel()
            updateJob = updater.launchIn(coroutineScope)
        }
    }

    fun init() {
        CubeLogger.d(TAG, "init")
        player.registerCallback(callback)
        startPositionUpdateTimer()
    }

    fun interruptSlide() {
        CubeLogger.d(TAG, "interruptSlide")
        // The guard keeps an end event from being emitted when no drag is active.
        if (isProgressModifyingManually) {
            isProgressModifyingManually = false
            _onSeekbarTrackEnd.value = currentPosition
        }
    }

    fun release() {
        CubeLogger.d(TAG, "release")
        player.unregisterCallback(callback)
        if (updateJob?.isActive == true) {
            updateJob?.cancel()
        }
    }
}
