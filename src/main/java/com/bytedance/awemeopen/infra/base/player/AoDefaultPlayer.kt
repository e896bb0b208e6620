/*
 * Wraps one IBdpPlayer from AoPlayerService and keeps its own PlayState, so that pause and resume
 * can be requested before the underlying player reports prepared. prepare clears three flags and
 * sets STATE_PREPARE. Until onPlayPrepare arrives, pause and resume only record the wanted state
 * and mark mStateChangedBeforePrepared. The first onPlayPrepare then either replays that state or
 * moves to STATE_START. Status callbacks are forwarded to the given PlayStatusListener, and
 * onPlayPrepare and onRenderFirstFrame are passed on at most once per prepare. Most other members
 * pass straight through to the player, and thumbnails come from AoVideoThumbFetcher.
 */
package com.bytedance.awemeopen.infra.base.player

import android.graphics.Bitmap
import android.view.Surface
import android.widget.FrameLayout

import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_PAUSE
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_PREPARE
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_RELEASE
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_RESET
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_START
import com.bytedance.awemeopen.infra.base.player.PlayState.STATE_STOP
import com.bytedance.awemeopen.infra.base.settings.AoSettings
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusInfo
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusListener
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer

import java.util.concurrent.atomic.AtomicBoolean

class AoDefaultPlayer : IAoPlayer {
    companion object {
        /**
         * The debug flag and channel come from the current environment, and each AoDefaultPlayer
         * uses this config to create its own player.
         */
        fun getConfig(): BdpPlayerConfig {
            return BdpPlayerConfig().apply {
                debugMode = AoDebug.isDebug()
                appChannel = AoEnv.getChannel()
            }
        }
    }

    /**
     * Each wrapper creates its own player at construction, and every delegating member below acts
     * on this instance.
     */
    private val bdpPlayer = ServiceManager.getService(AoPlayerService::class.java)
        .createPlayer(getConfig())

    /**
     * mState is the state the wrapper was last asked for, not a value read back from the player,
     * and playState returns it.
     */
    private var mState: PlayState = STATE_RESET
    /**
     * Read once per instance on first use; when the settings entry or the key is missing,
     * pre-rendering stays on.
     */
    private val isPreRender by lazy {
        AoSettings.getSettings("video_prerender")?.optBoolean("is_prerender", true) ?: true
    }
    private val videoThumbFetcher = AoVideoThumbFetcher()
    /**
     * This is set only when pause or resume runs after prepare and before onPlayPrepare, and it
     * tells the prepare callback to replay the wanted state.
     */
    private var mStateChangedBeforePrepared: AtomicBoolean = AtomicBoolean(false)

    /**
     * Both flags are cleared in prepare; getAndSet lets only the first callback of each kind get
     * through until the next prepare.
     */
    private val onPlayPrepareCalled = AtomicBoolean(false)
    private val onRenderFirstFrameCalled = AtomicBoolean(false)

    /**
     * A null listener yields null, which is what setPlayStatusListener then hands to the player.
     */
    private fun bindBdpPlayerStatusListener(statusListener: PlayStatusListener?): BdpPlayStatusListener? {
        if (statusListener == null) return null
        return object : BdpPlayStatusListener() {
            override fun onBufferedPercent(playId: String?, time: Long, bufferedPercent: Int) {
                statusListener.onBufferedPercent(playId, time, bufferedPercent)
            }

            override fun onBuffering(playId: String?, isBuffering: Boolean, arg1: Int, arg2: Int) {
                statusListener.onBuffering(playId, isBuffering, arg1, arg2)
            }

            override fun onDecoderBuffering(playId: String?, isBufferingFirstData: Boolean) {
                statusListener.onDecoderBuffering(playId, isBufferingFirstData)
            }

            override fun onPaused(playId: String?) {
                statusListener.onPaused(playId)
            }

            override fun onPlayCompleted(playId: String?, statusInfo: BdpPlayStatusInfo) {
                // If completion arrives while the wrapper is in STATE_PAUSE, the player is paused
                // again before the listener hears of the completion.
                if (mState == STATE_PAUSE) {
                    bdpPlayer.pause()
                }
                statusListener.onPlayCompleted(playId,
                    AoPlayerHelper.fromBdpPlayerStatusInfo(statusInfo)
                )
            }

            override fun onPlayFailed(playId: String?, errorCode: Int, errorMsg: String?) {
                statusListener.onPlayFailed(playId, errorCode, errorMsg)
            }

            override fun onPlayPrepare(playId: String?) {
                // 防覆调
                if (onPlayPrepareCalled.getAndSet(true)) return
                // The state is captured before the listener runs, so a pause or resume made inside
                // the listener shows up as a change.
                val currentState = mState
                if (mStateChangedBeforePrepared.get()) {
                    statusListener.onPlayPrepare(playId)
                    // 如果 user 继续做了 pause/start，则 return
                    if (mState != currentState) return
                    // Example: the caller pauses before prepared, so currentState is STATE_PAUSE.
                    // The listener leaves it alone, so pause() runs again, and now that
                    // onPlayPrepareCalled is true it reaches bdpPlayer.pause(). Any other state,
                    // such as STATE_PREPARE, does nothing.
                    when (currentState) {
                        STATE_PAUSE -> {
                            pause()
                        }
                        STATE_START -> {
                            resume()
                        }
                        else -> {
                            /*no-op*/
                        }
                    }
                } else {
                    // With no pause or resume before prepared, the state becomes STATE_START
                    // before the listener runs, so playState already reads STATE_START inside the
                    // callback.
                    mState = STATE_START
                    statusListener.onPlayPrepare(playId)
                }
            }

            override fun onPlaying(playId: String?) {
                statusListener.onPlaying(playId)
            }

            override fun onRenderFirstFrame(playId: String?, frameInfo: String?) {
                // Only the first rendered frame after each prepare is reported.
                if (!onRenderFirstFrameCalled.getAndSet(true)) {
                    statusListener.onRenderFirstFrame(playId, frameInfo)
                }
            }

            override fun onStopped(playId: String?) {
                statusListener.onStopped(playId)
            }
        }
    }

    override val currentPosition: Long get() {
        return bdpPlayer.getCurrentPosition()
    }

    override val duration: Long get() {
        return bdpPlayer.getDuration()
    }

    override var playSpeed: Float
        get() {
            return bdpPlayer.getPlaybackSpeed()
        }
        set(speed) {
            bdpPlayer.setPlaybackSpeed(speed)
        }

    override val playState: PlayState get() {
        return mState
    }

    override val playerType: String get() {
        return bdpPlayer.getPlayerType()
    }

    override fun getProgressThumb(position: Long): Bitmap? {
        return videoThumbFetcher.fetchThumb(position)
    }

    @Suppress("UNCHECKED_CAST")
    override val videoInfo: Map<String, Any> get() {
        return bdpPlayer.getVideoInfo() as Map<String, Any>
    }

    override val watchDuration: Long get() {
        return bdpPlayer.getWatchDuration()
    }

    override fun hasRenderTarget(): Boolean {
        return bdpPlayer.hasRenderTarget()
    }

    override val isLoading: Boolean get() {
        return bdpPlayer.isLoading()
    }

    override val isPlaying: Boolean get() {
        return bdpPlayer.isPlaying()
    }

    /**
     * Before prepared, only mState and the flag change; the real pause is sent later from
     * onPlayPrepare.
     */
    override fun pause() {
        // 当播放器 prepared 前，先不能调用
        if (onPlayPrepareCalled.get()) {
            bdpPlayer.pause()
        }
        mState = STATE_PAUSE
        if (!onPlayPrepareCalled.get()) {
            mStateChangedBeforePrepared.set(true)
        }
    }

    override fun playId(): String {
        return bdpPlayer.getPlayId()
    }

    /**
     * When the prerender setting is off, this does nothing.
     */
    override fun preRender(surface: Surface, request: PlayRequest) {
        if (isPreRender) {
            bdpPlayer.preRender(surface, AoPlayerHelper.toBdpPlayRequest(request))
        }
    }

    /**
     * A null userStr is sent as "ao_simplayer".
     */
    override fun preload(preloadList: List<PlayRequest>, lowerPriority: Boolean, userStr: String?) {
        bdpPlayer.preload(
            AoPlayerHelper.toBdpPlayInfoList(preloadList), lowerPriority, userStr ?: "ao_simplayer"
        )
    }

    /**
     * The flags are cleared before bdpPlayer.prepare so that callbacks from this prepare are
     * counted fresh rather than being blocked by the previous one.
     */
    override fun prepare(request: PlayRequest) {
        // 设置前先清理标志
        mStateChangedBeforePrepared.set(false)
        onPlayPrepareCalled.set(false)
        onRenderFirstFrameCalled.set(false)

        mState = STATE_PREPARE
        bdpPlayer.prepare(AoPlayerHelper.toBdpPlayRequest(request))
        // 播放器状态为 5 或 6 时，先 stop 再重新 prepare 一次
        if (bdpPlayer.playState() == 5 || bdpPlayer.playState() == 6) {
            // stop() sets mState to STATE_STOP, so after the second prepare the state is set to
            // STATE_START; the flags are not cleared again here.
            stop()
            bdpPlayer.prepare(AoPlayerHelper.toBdpPlayRequest(request))
            mState = STATE_START
        }
    }

    override fun release() {
        // release and reset change mState but leave the prepare flags alone; only prepare clears
        // them.
        bdpPlayer.release()
        mState = STATE_RELEASE
    }

    override fun reset(resetRenderTarget: Boolean) {
        bdpPlayer.reset(resetRenderTarget)
        mState = STATE_RESET
    }

    /**
     * Mirrors pause: before prepared it only records STATE_START, and the real resume is sent from
     * onPlayPrepare.
     */
    override fun resume() {
        // 当播放器 prepared 前，先不能调用 resume
        if (onPlayPrepareCalled.get()) {
            bdpPlayer.resume()
        }
        mState = STATE_START
        if (!onPlayPrepareCalled.get()) {
            mStateChangedBeforePrepared.set(true)
        }
    }

    override fun seekTo(position: Long) {
        bdpPlayer.seekTo(position)
    }

    override fun setIsMute(isMute: Boolean) {
        bdpPlayer.setIsMute(isMute)
    }

    override fun setPlayStatusListener(statusListener: PlayStatusListener?) {
        // Each call wraps the listener in a new adapter, replacing the one given to the player
        // before.
        bdpPlayer.setPlayStatusListener(bindBdpPlayerStatusListener(statusListener))
    }

    override fun setRenderTarget(surface: Surface?) {
        bdpPlayer.setRenderTarget(surface)
    }

    override fun setVideoLayout(surfaceView: FrameLayout?) {
        bdpPlayer.setVideoLayout(surfaceView)
    }

    override fun setVolume(left: Float, right: Float) {
        bdpPlayer.setVolume(left, right)
    }

    override fun startLoadThumbs(videoThumbInfo: VideoThumbInfo) {
        videoThumbFetcher.downLoadThumb(videoThumbInfo)
    }

    override fun stop() {
        bdpPlayer.stop()
        mState = STATE_STOP
    }
}
