/*
 * Wraps a SharedPlayer as an IAoPlayer so that several wrappers can share one underlying player.
 * Each wrapper attaches its own forwarding listener to the player, and the player's events are
 * logged and then passed to every listener registered on that wrapper. Most controls and queries
 * first call isActive(), which asks the player about this wrapper's listener. When that check
 * fails they do nothing or return a neutral default. The wrapper also tracks whether prepare ran
 * and the requested start position, which drive playId and currentPosition; recycle detaches the
 * wrapper and may release the player.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import android.graphics.Bitmap
import android.view.Surface
import android.widget.FrameLayout
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.PlayRequest
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.player.PlayerStatusInfo
import com.bytedance.awemeopen.infra.base.player.VideoThumbInfo

/**
 * By default each wrapper creates its own SharedPlayer, while the copy constructor passes in
 * another wrapper's player so the two share it.
 */
class IAoPlayerWrapper(val player: SharedPlayer = SharedPlayer()) : IAoPlayer {
    /**
     * Set by prepare and cleared by clear; playId returns an empty string while this is false.
     */
    private var hasPrepared = false
    /**
     * Start position from the last prepare, or null when that request started at 0 or below; it is
     * dropped once the player reports positive progress, and on recycle.
     */
    private var seekToPosition: Long? = null

    /**
     * Every access locks on this list itself, including the dispatch loop below.
     */
    private val playStateListeners = mutableListOf<PlayStatusListener>()

    /**
     * This one object is passed to attach, detach and isActive, so those calls all refer to this
     * wrapper.
     */
    private var playerListener: PlayStatusListener = object : PlayStatusListener {
        private fun dispatch(action: (PlayStatusListener) -> Unit) {
            synchronized(this@IAoPlayerWrapper.playStateListeners) {
                // Loops over a copy so that a callback that adds or removes listeners does not
                // change the list mid-iteration; the lock is reentrant, so such calls on the same
                // thread do not block.
                for (it in this@IAoPlayerWrapper.playStateListeners.toList()) {
                    action(it)
                }
            }
        }

        override fun onBufferedPercent(
            sourceId: String?,
            bufferToTimeMs: Long,
            percent: Int
        ) = run {
            AoLogger.i(
                TAG,
                "onBufferedPercent sourceId=$sourceId, bufferToTimeMs=$bufferToTimeMs, percent=$percent"
            )
            dispatch { it.onBufferedPercent(sourceId, bufferToTimeMs, percent) }
        }

        override fun onBuffering(
            sourceId: String?,
            start: Boolean,
            action: Int,
            code: Int
        ) = run {
            AoLogger.i(
                TAG,
                "onBuffering sourceId=$sourceId, start=$start, action=$action, code=$code"
            )
            dispatch { it.onBuffering(sourceId, start, action, code) }
        }

        override fun onDecoderBuffering(sourceId: String?, start: Boolean) {
            AoLogger.i(TAG, "onDecoderBuffering sourceId=$sourceId, start=$start")
            dispatch { it.onDecoderBuffering(sourceId, start) }
        }

        override fun onPaused(sourceId: String?) {
            AoLogger.i(TAG, "onPaused sourceId=$sourceId")
            dispatch { it.onPaused(sourceId) }
        }

        override fun onPlayCompleted(sourceId: String?, playerStatusInfo: PlayerStatusInfo) {
            AoLogger.i(
                TAG,
                "onPlayCompleted sourceId=$sourceId, playCount=${playerStatusInfo.playCount}"
            )
            dispatch { it.onPlayCompleted(sourceId, playerStatusInfo) }
        }

        override fun onPlayFailed(sourceId: String?, errCode: Int, errMsg: String?) {
            AoLogger.i(TAG, "onPlayFailed sourceId=$sourceId, errCode=$errCode, errMsg=$errMsg")
            dispatch { it.onPlayFailed(sourceId, errCode, errMsg) }
        }

        override fun onPlayPrepare(sourceId: String?) = run {
            AoLogger.i(TAG, "onPlayPrepare sourceId=$sourceId")
            dispatch { it.onPlayPrepare(sourceId) }
        }

        override fun onPlaying(sourceId: String?) {
            AoLogger.i(TAG, "onPlaying sourceId=$sourceId")
            dispatch { it.onPlaying(sourceId) }
        }

        override fun onRenderFirstFrame(sourceId: String?, event: String?) {
            AoLogger.i(TAG, "onRenderFirstFrame sourceId=$sourceId, event=$event")
            dispatch { it.onRenderFirstFrame(sourceId, event) }
        }

        override fun onStopped(sourceId: String?) {
            AoLogger.i(TAG, "onStopped sourceId=$sourceId")
            dispatch { it.onStopped(sourceId) }
        }
    }

    /**
     * Runs after the property initializers above, so playerListener already exists when it is
     * attached.
     */
    init {
        attachPlayer()
    }

    var isRecycled = false

    /**
     * Copies the prepare state of another wrapper; the primary constructor has already attached
     * this wrapper's own listener, so both wrappers stay attached to the same player until one is
     * detached.
     */
    constructor(from: IAoPlayerWrapper) : this(from.player) {
        hasPrepared = from.hasPrepared
        seekToPosition = from.seekToPosition
    }

    fun addPlayStateListener(statusListener: PlayStatusListener) {
        synchronized(playStateListeners) {
            // A listener added twice is stored once and gets one callback per event.
            if (!playStateListeners.contains(statusListener)) {
                playStateListeners.add(statusListener)
            }
        }
    }

    fun attachPlayer() {
        player.attach(playerListener)
    }

    /**
     * Resets only hasPrepared, so playId returns an empty string afterwards; the start position
     * and the player are left as they are.
     */
    fun clear() {
        if (!isActive()) {
            return
        }
        hasPrepared = false
    }

    override val currentPosition: Long get() {
        if (!isActive()) {
            return 0
        }
        var currentPosition = player.currentPosition
        // Example: after prepare with startPlayPosition 5000, a reading of 0 returns 5000; once
        // the player reports 1200, 1200 is returned and the stored 5000 is dropped, so later zero
        // readings return 0.
        if (currentPosition > 0) {
            seekToPosition = null
        } else {
            // Until the player reports progress, fall back to the requested start position
            seekToPosition?.let { currentPosition = it }
        }
        return currentPosition
    }

    override val duration: Long get() {
        if (!isActive()) {
            return 0L
        }
        return player.duration
    }

    /**
     * When inactive, reads report 1f and writes are ignored.
     */
    override var playSpeed: Float
        get() {
            if (!isActive()) {
                return 1f
            }
            return player.playSpeed
        }
        set(speed) {
            if (!isActive()) {
                return
            }
            player.playSpeed = speed
        }

    /**
     * An inactive wrapper reports STATE_RESET whatever the shared player is doing.
     */
    override val playState: PlayState get() {
        if (!isActive()) {
            return PlayState.STATE_RESET
        }
        return player.playState
    }

    /**
     * Read without the active check, so an inactive wrapper still returns the shared player's
     * value; the same holds for videoInfo.
     */
    override val playerType: String get() {
        return player.playerType
    }

    override fun getProgressThumb(positionMs: Long): Bitmap? {
        if (!isActive()) {
            return null
        }
        return player.getProgressThumb(positionMs)
    }

    override val videoInfo: Map<String, Any> get() {
        return player.videoInfo
    }

    override val watchDuration: Long get() {
        if (!isActive()) {
            return 0L
        }
        return player.watchDuration
    }

    override fun hasRenderTarget(): Boolean {
        if (!isActive()) {
            return false
        }
        return player.hasRenderTarget()
    }

    fun isActive(): Boolean {
        return player.isActive(playerListener)
    }

    override val isLoading: Boolean get() {
        if (!isActive()) {
            return false
        }
        return player.isLoading
    }

    override val isPlaying: Boolean get() {
        if (!isActive()) {
            return false
        }
        return player.isPlaying
    }

    override fun pause() {
        if (!isActive()) {
            return
        }
        player.pause()
    }

    /**
     * Depends only on hasPrepared, not on isActive.
     */
    override fun playId(): String {
        return if (hasPrepared) {
            player.playId()
        } else {
            ""
        }
    }

    override fun preRender(surface: Surface, request: PlayRequest) {
        if (!isActive()) {
            return
        }
        player.preRender(surface, request)
    }

    /**
     * Forwarded without the active check, so an inactive wrapper can still preload.
     */
    override fun preload(preloadList: List<PlayRequest>, flag: Boolean, scene: String?) {
        player.preload(preloadList, flag, scene)
    }

    override fun prepare(request: PlayRequest) {
        if (!isActive()) {
            return
        }
        // Example: startPlayPosition 3000 stores 3000, while 0 stores null; both fields are set
        // before the player is prepared.
        seekToPosition = if (request.startPlayPosition > 0) request.startPlayPosition else null
        hasPrepared = true
        player.prepare(request)
    }

    /**
     * Clears the listeners first so that later events reach none of them, then detaches. It
     * releases the shared player only when canRelease allows, and catches any exception from
     * release so that recycle runs to the end.
     */
    fun recycle() {
        isRecycled = true
        seekToPosition = null
        synchronized(playStateListeners) {
            playStateListeners.clear()
        }
        player.detach(playerListener)
        if (player.canRelease()) {
            try {
                player.release()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Unlike recycle, this keeps the listener attached and the registered listeners in place, and
     * does nothing when the wrapper is inactive.
     */
    override fun release() {
        if (!isActive()) {
            return
        }
        player.release()
    }

    fun removePlayStateListener(statusListener: PlayStatusListener) {
        synchronized(playStateListeners) {
            playStateListeners.remove(statusListener)
        }
    }

    override fun reset(flag: Boolean) {
        if (!isActive()) {
            return
        }
        player.reset(flag)
    }

    override fun resume() {
        if (!isActive()) {
            return
        }
        player.resume()
    }

    override fun seekTo(position: Long) {
        if (!isActive()) {
            return
        }
        player.seekTo(position)
    }

    override fun setIsMute(mute: Boolean) {
        if (!isActive()) {
            return
        }
        player.setIsMute(mute)
    }

    /**
     * The listener passed here is ignored; callers register through addPlayStateListener instead.
     */
    override fun setPlayStatusListener(listener: PlayStatusListener?) {
        // no ops
    }

    override fun setRenderTarget(surface: Surface?) {
        if (!isActive()) {
            return
        }
        player.setRenderTarget(surface)
    }

    override fun setVideoLayout(layout: FrameLayout?) {
        if (!isActive()) {
            return
        }
        player.setVideoLayout(layout)
    }

    override fun setVolume(left: Float, right: Float) {
        if (!isActive()) {
            return
        }
        player.setVolume(left, right)
    }

    override fun startLoadThumbs(videoThumbInfo: VideoThumbInfo) {
        if (!isActive()) {
            return
        }
        player.startLoadThumbs(videoThumbInfo)
    }

    override fun stop() {
        if (!isActive()) {
            return
        }
        player.stop()
    }

    companion object {
        /**
         * Log tag for every event logged by the forwarding listener.
         */
        const val TAG = "IAoPlayerWrapper"
    }
}
