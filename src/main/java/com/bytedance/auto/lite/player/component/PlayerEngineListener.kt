/*
 * Forwards video engine callbacks to a PlayerCallback on the main thread, so the owner sees engine
 * events as PlayerState changes, errors and size changes. Most callbacks compare the engine's
 * hashCode with currentPlayerId() and drop events from any other engine, so an engine that was
 * replaced cannot drive the UI. The three lambdas are read at each callback, so they report the
 * owner's settings at that moment, not values fixed at construction.
 */
package com.bytedance.auto.lite.player.component

import android.os.Handler
import android.os.Looper
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.PlayerCallback
import com.bytedance.auto.lite.player.PlayerState
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback

/**
 * 播放器 Listener 事件处理
 */
class PlayerEngineListener(private val mediaType: Int,
                           private val playerCallback: PlayerCallback,
                           private val autoPlay: () -> Boolean,
                           private val checkFocus: () -> Boolean,
                           private val currentPlayerId: () -> Int) : VideoEngineCallback {

    /**
     * All PlayerCallback calls are posted through this handler, so they run on the main looper in
     * the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val logTag: String = "MediaPlayer_${when(mediaType){0->{"Audio"}else->{"Video"}}}"

    override fun onCompletion(engine: TTVideoEngine?) {
        CubeLogger.d(logTag, "onCompletion, player = ${engine.hashCode()}")
        // A null engine hashes to 0, so its events pass only when currentPlayerId() is also 0.
        if (currentPlayerId() == engine.hashCode()) {
            mainHandler.post { playerCallback.onStateChanged(PlayerState.COMPLETION) }
        }
    }

    override fun onRenderStart(engine: TTVideoEngine?) {
        CubeLogger.d(logTag, "onRenderStart, player = ${engine.hashCode()}")
        if (currentPlayerId() == engine.hashCode()) {
            mainHandler.post { playerCallback.onStateChanged(PlayerState.START_RENDER) }
        }
    }

    override fun onPrepare(engine: TTVideoEngine?) {
    }

    override fun onPrepared(engine: TTVideoEngine?) {
        CubeLogger.d(logTag, "onPrepared, autoPlay = ${autoPlay()}, audioFocus = ${checkFocus()}," +
                " player = ${engine.hashCode()}")
        if (currentPlayerId() == engine.hashCode()) {
            mainHandler.post {
                playerCallback.onStateChanged(PlayerState.PREPARED)
                // Both lambdas are read again when the post runs, not when onPrepared arrived. If
                // either is false, the prepared engine is paused instead of started.
                if (autoPlay() && checkFocus()) {
                    engine?.play()
                } else {
                    engine?.pause()
                }
            }
        }
    }

    override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {

    }

    override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
        CubeLogger.d(logTag, "onLoadStateChanged, loadState = $loadState, player = ${engine.hashCode()}")
        // Stale engines are dropped here before any branch runs.
        if (currentPlayerId() != engine.hashCode()) return
        when (loadState) {
            // load error
            3 -> {
                mainHandler.post { playerCallback.onError(loadState) }
            }
            // stalled
            2 -> {
                mainHandler.post { playerCallback.onStateChanged(PlayerState.LOADING) }
            }
            // playable
            1 -> {
                mainHandler.post { playerCallback.onStateChanged(PlayerState.LOAD_DONE) }
                // LOAD_DONE is posted first and so reaches the callback before the PLAY or PAUSE
                // that follows. That choice reads the engine's current playbackState, where 1
                // means playing.
                val state = if (engine != null && engine.playbackState == 1) {
                    PlayerState.PLAY
                } else {
                    PlayerState.PAUSE
                }
                mainHandler.post { playerCallback.onStateChanged(state) }
            }
        }
    }

    override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
        CubeLogger.d(logTag, "onPlaybackStateChanged, playbackState = $playbackState, player = ${engine.hashCode()}")
        val state = when (playbackState) {
            // playing
            1 -> {
                // A playing report that comes while the load state is an error is dropped without
                // any callback.
                if (engine != null && engine.loadState == 3) {
                    CubeLogger.d(logTag, "playback_state_playing but load error return")
                    return
                }
                PlayerState.PLAY
            }
            // stopped
            0 -> {
                PlayerState.STOP
            }
            // Playback state 3 is reported as LOADING, and any other value not listed becomes
            // PAUSE.
            3 -> {
                PlayerState.LOADING
            }
            else -> {
                PlayerState.PAUSE
            }
        }
        if (currentPlayerId() == engine.hashCode()) {
            mainHandler.post { playerCallback.onStateChanged(state) }
        }
    }

    override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
    }

    override fun onVideoStatusException(status: Int) {
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
        CubeLogger.d(logTag, "onVideoSizeChanged, size = $width / $height, player = ${engine.hashCode()}")
        if (currentPlayerId() == engine.hashCode()) {
            mainHandler.post { playerCallback.onVideoSizeChanged(width, height) }
        }
    }

    /**
     * No engine is passed here, so errors are forwarded without the current-player check, and a
     * null error is ignored.
     */
    override fun onError(error: com.ss.ttvideoengine.utils.Error?) {
        error?.let {
            CubeLogger.d(logTag, "onError, ${error.code}")
            mainHandler.post { playerCallback.onError(error.code) }
        }
    }

}
