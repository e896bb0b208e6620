/*
 * Adapts a MediaPlayer engine to IBasicPlayer: it turns engine callbacks into PlayState values and
 * IPlayerCallback notifications, and turns playback requests into engine calls. playMedia resets
 * the engine and publishes the new item. It then resolves play info in a main-dispatcher coroutine
 * and passes a successful result to playByInfo, which feeds the engine either a video model or a
 * data source. A failed resolution is kept so a later play() can retry it. Engine state changes
 * enter through playCallback, are mapped by convert and written to currentPlayState, whose
 * observer forwards them; hasStopped, currentPlayInfo and the pending-error pair are shared state
 * that stop, release, reset and play keep in step.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

import android.view.Surface

import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.MediaPlayer
import com.bytedance.auto.lite.player.PlayerCallback
import com.bytedance.auto.lite.player.PlayerState
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.canPlayByVideoModel
import com.bytedance.auto.lite20.uishell.play.parse.PlayInfo
import com.bytedance.auto.lite20.uishell.play.parse.obtainPlayInfo
import com.ss.ttvideoengine.Resolution

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 接入[MediaPlayer]播放器,对播放业务进行具体代理
 *
 * @property coroutineScope [CoroutineScope]MainScope,此处应该提供主线程
 * @property player MediaPlayer
 */
open class AbsPlayer internal constructor(
    name: String,
    internal val player: MediaPlayer,
    private val coroutineScope: CoroutineScope,
    private val callback: IPlayerCallback,
) : IBasicPlayer {

    private val tag = "Player_$name"

    /**
     * 最后失败的播放项
     */
    private var pendingPlayInfoByError: Pair<FeedItemModel, Int>? = null
    /**
     * Set only after a successful resolution and cleared at the start of playMedia, so isTrials
     * reads false while a new item is still resolving.
     */
    private var currentPlayInfo: PlayInfo? = null
    /**
     * The resolution coroutine; playMedia, stop, release and reset each cancel it so a late result
     * cannot start playback of an item that is no longer wanted.
     */
    private var job: Job? = null
    /**
     * Set by stop and release, cleared by resetInner and play; while set, hasPrepared and
     * hasPlayerPrepared report false whatever the engine or state says.
     */
    private var hasStopped: Boolean = false

    private var dataReportParams: Map<String, Any?> = hashMapOf()

    override fun getDataReportParams(): Map<String, Any?> = dataReportParams

    override fun setDataReportParams(params: Map<String, Any?>) {
        dataReportParams = params
    }

    /**
     * 是否正在切换分辨率
     */
    private var switchResolutionPending: Boolean = false

    /**
     * Every assignment calls onPlaybackStateChange, but onPlayStateChange is skipped when both old
     * and new are PlayStatePlay, since START_RENDER and PLAY both convert to PlayStatePlay and
     * would otherwise report the same transition twice.
     */
    protected var currentPlayState: PlayState by
    Delegates.observable(PlayStateIdle.INSTANCE as PlayState) { _, old, new ->
        if (!(old is PlayStatePlay && new is PlayStatePlay)) {
            callback.onPlayStateChange(old, new)
        }
        CubeLogger.d(tag, "currentPlayState update, new: $new, old: $old isPlaying: ${isPlaying()}" + "selectMedia:" + getPlayingMedia())
        callback.onPlaybackStateChange(isPlaying())
    }

    /**
     * Read at callback time, so a state built from an engine callback carries the id of whichever
     * item is set when the callback arrives.
     */
    private val mediaId get() = getPlayingMedia().itemId

    /**
     * Every assignment, including EMPTY_MEDIA from reset, triggers onMediaSet with the new value.
     */
    private var _playingMedia: FeedItemModel by Delegates.observable(FeedItemModel.EMPTY_MEDIA) { _, old, new ->
        CubeLogger.d(tag, "Media update, old: ${old.itemId}, new: ${new.itemId}")
        callback.onMediaSet(new)
    }

    /**
     * 播放信息code转换为player监听
     */
    private val playCallback: PlayerCallback = object : PlayerCallback {
        override fun onError(errorCode: Int) {
            // No pending retry is saved here, so a following play() takes the resetPlayer branch
            // rather than re-resolving.
            currentPlayState = PlayStateError(mediaId, errorCode)
        }

        override fun onStateChanged(state: PlayerState) {
            CubeLogger.d(tag, "onStateChanged(), mediaId: $mediaId, state: $state")
            // convert returns null for engine states it does not map, such as LOAD_DONE, leaving
            // the state unchanged while the event below is still sent.
            val updateState = state.convert(mediaId)
            if (updateState != null) {
                currentPlayState = updateState
            }
            when (state) {
                PlayerState.PREPARED -> {
                    // Duration is re-reported here because the state was just set to
                    // PlayStatePrepare, so hasPrepared can now be true and getDuration may use the
                    // engine's own value.
                    callback.onDurationUpdate(getDuration())
                    // The flag set by setResolution is consumed by the next PREPARED, which is
                    // taken as the end of the switch, so the toast shows once per switch.
                    if (switchResolutionPending) {
                        switchResolutionPending = false
                        ToastUtils.show(R.string.uishell_switch_resolution_finish, CubeContext.getApplication())
                    }
                }
                PlayerState.START_RENDER -> {
                    callback.onPlayEvent(PlayEvent.RENDER_START)
                }

                PlayerState.LOADING -> {
                    callback.onPlayEvent(PlayEvent.LOADING_START)
                }

                PlayerState.LOAD_DONE -> {
                    callback.onPlayEvent(PlayEvent.LOADING_DONE)
                }

                else -> {}
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            callback.onVideoSizeUpdate(width, height)
        }
    }

    init {
        player.setPlayListener(playCallback)
    }

    /**
     * 通过播放信息设置播放
     */
    private fun playByInfo(info: PlayInfo) {
        CubeLogger.d(tag, "playByInfo(): $info")
        val media = info.media
        val key = info.key
        val start = info.start
        val id = media.itemId
        CubeLogger.d(tag, "Reset duration and progress before media play")
        // The start position is reported before the engine gets its source, so the UI progress
        // resets to the new item's start at once.
        callback.onPositionUpdate(start)
        callback.onMediaDataPrepared(media, info.isTrails)
        // Both branches pass the same key and start offset; the media type alone decides whether
        // the key is treated as a video model or as a URL.
        if (media.canPlayByVideoModel()) {
            CubeLogger.d(tag, "setVideoModel()\nid: $id\nstart: $start")
            player.setVideoModel(key, start)
        } else {
            CubeLogger.d(tag, "setDataSource()\nid: $id\nurl: $key\nstart: $start")
            player.setDataSource(key, start)
        }
        // Reads the speed back from the engine after the source is set, rather than assuming a
        // value.
        callback.onSpeedUpdate(getSpeed())
    }

    /**
     * 播放前重置播放器
     */
    private fun resetInner() {
        // Clearing hasStopped lets hasPrepared become true again once the next item prepares.
        player.release()
        hasStopped = false
    }

    override fun abandonAudioFocus() = player.abandonAudioFocus()

    override fun getBufferedProgress(): Int = player.getBufferedProgress()

    /**
     * 返回视频长度，单位毫秒
     */
    override fun getDuration(): Int {
        val media: FeedItemModel = getPlayingMedia()
        // The engine value is used only for video-model media that has prepared and is not a
        // trial, and an engine result of 0 counts as unknown; e.g. media.duration 90 with engine 0
        // gives 90 * 1000 = 90000 ms.
        val realDuration: Int? = media.takeIf { it.canPlayByVideoModel() && hasPrepared() && !isTrials() }?.let {
            // 已预准备好，可以直接获取播放器解析的视频时长。
            val mediaPlayerDuration = player.getDuration() // 单位毫秒
            mediaPlayerDuration.takeIf { it != 0 }
        }
        return realDuration ?: media.duration * 1000 // 播放器无法获取 则服务端数据
    }

    override fun getPlayState(): PlayState = currentPlayState

    override fun getPlayingMedia(): FeedItemModel = _playingMedia

    /**
     * 返回当前视频进度，单位毫秒
     */
    override fun getPosition(): Int = if (isTrials()) {
        // In a trial the engine position is relative to the preview clip, so previewInfo.startTime
        // (0 if absent) is added; e.g. engine 5000 with startTime 30000 gives 35000.
        player.getCurrentPosition() + (getPlayingMedia().previewInfo?.startTime ?: 0)
    } else player.getCurrentPosition()

    override fun getResolution(): Resolution? = player.getCurrentResolution()

    override fun setResolution(resolution: Resolution?) {
        if (resolution == null) return
        // A null resolution is ignored; the flag is set before the engine call so the following
        // PREPARED shows the completion toast.
        switchResolutionPending = true
        player.setResolution(resolution)
    }

    override fun getSpeed(): Float = player.getPlaySpeed()

    override fun setSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        // Reports the requested speed directly instead of reading it back from the engine.
        callback.onSpeedUpdate(speed)
    }

    override fun getSupportResolutions(): Array<Resolution>? = player.getSupportedResolutions()

    /**
     * Stricter than hasPrepared: it requires the engine to be playing, not just a play, pause,
     * prepare or loading state.
     */
    override fun hasPlayerPrepared() = player.isPlaying() && !hasStopped

    override fun hasPrepared() =
        (getPlayState() is PlayStatePlay ||
                getPlayState() is PlayStatePause ||
                getPlayState() is PlayStatePrepare ||
                getPlayState() is PlayStateLoading ||
                player.isPlaying()) &&
                !hasStopped

    override fun isAudioFocus(): Boolean = player.isAudioFocus()

    /**
     * Counting PlayStatePrepare as playing lets the UI show a playing state while the engine is
     * still preparing.
     */
    override fun isPlaying(): Boolean = player.isPlaying() || currentPlayState is PlayStatePrepare

    override fun isTrials() = currentPlayInfo?.isTrails ?: false

    override fun pause() = player.pause()

    override fun play() {
        // 首先判断版权，没有版权抛出copyright返回，再播放
        val copyright = getPlayingMedia().unavailable == false
        if (copyright) {
            val pendingPlayInfo = pendingPlayInfoByError
            // 重置停止状态，表明下方回调开始准备
            hasStopped = false
            // Three cases in order: retry a failed resolution if it belongs to the current item
            // (compared with equals), reset the engine after an error state, otherwise resume the
            // engine.
            if (pendingPlayInfo != null && pendingPlayInfo.first == getPlayingMedia()) {
                CubeLogger.d(tag, "replay by pending error")
                playMedia(pendingPlayInfo.first, pendingPlayInfo.second)
            } else if (currentPlayState is PlayStateError) {
                CubeLogger.d(tag, "reset cuz playback state error")
                player.resetPlayer()
            } else {
                player.play()
            }
        } else {
            CubeLogger.d(tag, "throws copyright error")
            // 版权错误码
            currentPlayState = PlayStateError(mediaId, 2147483646)
        }
    }

    override fun playMedia(media: FeedItemModel, start: Int) {
        CubeLogger.d(tag, "playMedia name: ${media.title} extra:${media.extra}")
        // 重置播放器。
        resetInner()
        // The item and its server duration are published before resolution so the UI updates at
        // once; e.g. duration 90 s gives 90000 ms.
        this._playingMedia = media
        callback.onDurationUpdate(TimeUnit.SECONDS.toMillis(media.duration.toLong()).toInt())
        currentPlayInfo = null
        job?.cancel() // 停止上一个任务。
        // Runs on Dispatchers.Main, so playByInfo and the state writes below happen on the main
        // thread.
        job = coroutineScope.launch(Dispatchers.Main) {
            CubeLogger.d(tag, "playMedia(), media: $media, start: $start")
            val info = obtainPlayInfo(media, position = start, forceParse = false)
            CubeLogger.d(tag, "parse result isActive:$isActive media: $media")
            if (isActive) { // 协程激活，parse执行比较耗时，此处判断下，防止没有取消完成，错误回调错误项
                // 是当前播放项 才进行播放。
                if (info.success) {
                    // 成功则清空最后播放项
                    pendingPlayInfoByError = null
                    // 成功获取播放的视频信息。
                    this@AbsPlayer.currentPlayInfo = info
                    playByInfo(info)
                } else { // 错误保存当前正在播放
                    // The saved item and start let play() call playMedia again with the same start
                    // position.
                    pendingPlayInfoByError = media to start
                    // 最新的播放错误，应该抛出。
                    currentPlayState = PlayStateError(media.itemId, info.errorCode)
                }
            }
        }
    }

    override fun release() {
        // The job is cancelled before the engine is released so a resolution still in flight
        // cannot feed a released engine; clearing the pending pair stops play() from retrying.
        job?.cancel()
        player.release()
        hasStopped = true
        currentPlayState = PlayStateIdle.INSTANCE
        pendingPlayInfoByError = null // 释放播放器停止保存的播放项，此时不需要回调重试
    }

    override fun replay() {
        // If a failed resolution is pending, play() re-runs playMedia with the saved start, so the
        // seek to 0 does not decide where that retry begins.
        seekTo(0)
        play()
    }

    /**
     * 释放解码器，清空[_playingMedia]
     */
    override fun reset() {
        // Unlike release, this leaves currentPlayState and the pending-error pair as they are and
        // only empties the current item.
        job?.cancel()
        resetInner()
        _playingMedia = FeedItemModel.EMPTY_MEDIA
    }

    /**
     * Seek to the position
     * @param position Time in millisecond
     */
    override fun seekTo(position: Int) = player.seekTo(position)

    override fun setAutoPlay(autoPlay: Boolean) = player.setAutoPlay(autoPlay)

    override fun setSurface(surface: Surface) = player.setSurface(surface)

    /**
     * The engine is stopped before the job is cancelled and the flag is set; the state is then
     * written with the id of the item still current.
     */
    override fun stop() {
        player.stop()
        job?.cancel()
        hasStopped = true
        currentPlayState = PlayStateStop(mediaId)
    }

}
