/*
 * Connects a feed's player status callbacks to its FeedPlayerDataModel, to detector timers and to
 * optional UI listeners. Each callback in the wrapped PlayStatusListener logs, reports a named
 * event to the debug service, and starts or stops the buffering and playing detectors before it
 * notifies the listeners. bind must run before any callbacks can arrive. It attaches three
 * observeForever observers, and unbind removes them together with the privacy listener. The
 * lastBuffering flag carries buffering state from prepare and buffering callbacks to onPlaying.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.status

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.lifecycle.Observer

import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.serviceapi.api.CubeUserPrivacyService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.debug.AoPlayerDebugService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerDataModel
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.feed.player.FeedPlayerListener
import com.bytedance.awemeopen.biz.carplay.feed.player.PlayStoppedInfo
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.player.AoPlayerService

/**
 * Each instance serves one FeedViewModel and reads its feedPlayerDataModel once, at construction.
 * All listener parameters are optional, and a null listener only skips that notification.
 */
class PlayStatusHelper(
    val viewModel: FeedViewModel<*>,
    val callback: Callback? = null,
    val firstFrameListener: FirstFrameListener? = null,
    val bufferingListener: BufferingListener? = null,
    val pauseListener: PauseListener? = null
) : FeedPlayerHelper {
    companion object {
        const val TAG = "awemecarsdk_3.20.0.0-rc.17PlayStatusHelper"

        const val LOG_ENABLE = true

        const val PLAYER_TYPE_SIM_PLAYER = 0
        const val PLAYER_TYPE_EXO = 1

        /**
         * Shared by every instance because it lives in the companion. It decides whether onPaused
         * forwards to pauseListener and how onPlaying picks between entering and exiting
         * buffering.
         */
        var playerType: Int = PLAYER_TYPE_SIM_PLAYER

        const val EVENT_BUFFERED_PERCENT = "onBufferedPercent"
        const val EVENT_BUFFERING = "onBuffering"
        const val EVENT_DECODE_BUFFERING = "onDecoderBuffering"
        const val EVENT_PAUSED = "onPaused"
        const val EVENT_PLAY_FAILED = "onPlayFailed"
        const val EVENT_PLAY_PREPARE = "onPlayPrepare"
        const val EVENT_PLAYING = "onPlaying"
        const val EVENT_FIRST_FRAME = "onRenderFirstFrame"
        const val EVENT_STOPPED = "onStopped"
    }

    /**
     * Toasts use the callback's activity when one exists, and the application context otherwise.
     */
    private val context: Context?
        get() = callback?.activity ?: AoContext.application

    private val playerDebugService: AoPlayerDebugService by lazy {
        CarplayEnv.getService(
            AoPlayerDebugService::class.java
        )
    }

    private val playerService: AoPlayerService by lazy {
        ServiceManager.getService(
            AoPlayerService::class.java
        )
    }

    /**
     * Set to true by onPlayPrepare and overwritten by every buffering callback. Only onPlaying
     * reads it, and only when playerType is the sim player.
     */
    private var lastBuffering = false
    val feedPlayer: FeedPlayerDataModel = viewModel.feedPlayerDataModel

    private val playStatusListener = FeedPlayerListener(viewModel, object : PlayStatusListener {
        override fun onBufferedPercent(sourceId: String?, duration: Long, bufferPercent: Int) {
            log("onBufferedPercent $bufferPercent")
            playerDebugService.onPlayerStatus(
                EVENT_BUFFERED_PERCENT, mapOf(
                    "percent" to bufferPercent
                )
            )
            // A buffered-percent update counts as progress, so the buffering detector stops and
            // the playing detector restarts for this source.
            feedPlayer.stopBufferingDetector()
            feedPlayer.startPlayingDetector(sourceId)
        }

        override fun onBuffering(sourceId: String?, start: Boolean, code: Int, extra: Int) {
            log("onBuffering $start")
            playerDebugService.onPlayerStatus(
                EVENT_BUFFERING, mapOf(
                    "start" to start
                )
            )
            lastBuffering = start
            if (start) {
                feedPlayer.startBufferingDetector(sourceId)

                bufferingListener?.enterBuffering()
            } else {
                feedPlayer.stopBufferingDetector()

                bufferingListener?.exitBuffering()
            }

            // The playing detector restarts for this source whether buffering began or ended.
            feedPlayer.startPlayingDetector(sourceId)
        }

        override fun onDecoderBuffering(sourceId: String?, start: Boolean) {
            log("onDecoderBuffering $start")
            playerDebugService.onPlayerStatus(
                EVENT_DECODE_BUFFERING, mapOf(
                    "start" to start
                )
            )
            lastBuffering = start
            if (start) {
                feedPlayer.startBufferingDetector(sourceId)

                bufferingListener?.enterBuffering()
            } else {
                feedPlayer.stopBufferingDetector()

                bufferingListener?.exitBuffering()
            }

            feedPlayer.startPlayingDetector(sourceId)
        }

        override fun onPaused(sourceId: String?) {
            log("onPaused")
            playerDebugService.onPlayerStatus(EVENT_PAUSED, null)
            feedPlayer.stopPlayingDetector()

            // With the EXO player type, pauses are recorded but pauseListener is never told.
            if (playerType == PLAYER_TYPE_SIM_PLAYER) {
                pauseListener?.onPaused()
            }
        }

        override fun onPlayFailed(sourceId: String?, errorCode: Int, errorDesc: String?) {
            log("onPlayFailed")
            playerDebugService.onPlayerStatus(EVENT_PLAY_FAILED, null)
            // The error code and description become a display tip, which is handed to playRecord.
            // If playRecord is null, nothing is recorded.
            val localErrorDesc = playerService.parseTips(errorCode, errorDesc)
            feedPlayer.playRecord?.detectStopped(sourceId, localErrorDesc)

            val aweme = viewModel.currentAweme()
            // Failure handling runs only for the currently shown item. Stale callbacks from other
            // sources are ignored, and a null current aweme matches only a null sourceId.
            if (aweme?.aid == sourceId) {
                feedPlayer.onFailed()
            }
        }

        override fun onPlayPrepare(sourceId: String?) {
            log("onPlayPrepare")
            playerDebugService.onPlayerStatus(EVENT_PLAY_PREPARE, null)
            // Playback is treated as buffering until a buffering callback says otherwise, so an
            // early onPlaying still shows the buffering state.
            lastBuffering = true
            feedPlayer.playRecord?.onPlayPrepare(sourceId)
            feedPlayer.startPlayingDetector(sourceId)

            firstFrameListener?.beforeFirstFrame()
        }

        override fun onPlaying(sourceId: String?) {
            log("onPlaying")
            playerDebugService.onPlayerStatus(EVENT_PLAYING, null)
            feedPlayer.startPlayingDetector(sourceId)

            // Worked order for the sim player: onPlayPrepare sets lastBuffering to true, so
            // onPlaying calls enterBuffering. A later onBuffering(false) then calls exitBuffering.
            // For EXO, onPlaying always exits buffering.
            when (playerType) {
                PLAYER_TYPE_SIM_PLAYER -> {
                    if (lastBuffering) {
                        bufferingListener?.enterBuffering()
                    } else {
                        bufferingListener?.exitBuffering()
                    }
                }

                PLAYER_TYPE_EXO -> {
                    bufferingListener?.exitBuffering()
                }
            }
        }

        override fun onRenderFirstFrame(sourceId: String?, playInfo: String?) {
            log("onRenderFirstFrame")
            playerDebugService.onPlayerStatus(EVENT_FIRST_FRAME, null)
            feedPlayer.videoAlready()
        }

        override fun onStopped(sourceId: String?) {
            log("onStopped")
            playerDebugService.onPlayerStatus(EVENT_STOPPED, null)
            // Stops are passed to playRecord only on API 26 and above. On older versions this
            // callback only logs and reports the event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                feedPlayer.playRecord?.detectStopped(sourceId)
            }
        }
    })

    /**
     * The observers are attached with observeForever, so they are not tied to a lifecycle. Without
     * a matching unbind they keep this helper reachable.
     */
    override fun bind() {
        feedPlayer.player.addPlayStateListener(playStatusListener)
        feedPlayer.onDetectedStopped.observeForever(onDetectedStoppedObserver)
        feedPlayer.onBufferingTimeout.observeForever(onBufferingTimeoutObserver)
        feedPlayer.policyEvent.observeForever(onPolicyEventObserver)
    }

    /**
     * Both detectors are cancelled so they cannot fire while the app is in the background. Nothing
     * restarts them on return, so they resume only when the next player callback calls
     * startPlayingDetector.
     */
    fun onEnterBackground() {
        feedPlayer.stopBufferingDetector()
        feedPlayer.stopPlayingDetector()
    }

    fun onEnterForeground() {

    }

    /**
     * The privacy listener is also unregistered here, in case a policy event registered it and no
     * agreement arrived before teardown.
     */
    override fun unbind() {
        feedPlayer.player.removePlayStateListener(playStatusListener)
        feedPlayer.onDetectedStopped.removeObserver(onDetectedStoppedObserver)
        feedPlayer.onBufferingTimeout.removeObserver(onBufferingTimeoutObserver)
        feedPlayer.policyEvent.removeObserver(onPolicyEventObserver)
        PlatformConfigManager.unregisterPrivacyListener(privacyListener)
    }

    /**
     * These fields hold the exact instances that bind adds and unbind removes, so removal matches
     * the earlier registration.
     */
    private var onDetectedStoppedObserver: Observer<PlayStoppedInfo> = Observer {
        userPauseAndShowNetworkUnavailableToast(it)
    }

    /**
     * The emitted value is not used. Every buffering timeout shows the same network-not-good
     * toast.
     */
    private var onBufferingTimeoutObserver: Observer<String?> = Observer {
        AocCompatToastUtils.showToast(
            context, R.string.aoc_network_not_good,
            Toast.LENGTH_LONG
        )
    }

    /**
     * Policy events share one privacy listener, registered at most once at a time. It removes
     * itself after its first onAgreed.
     */
    private val privacyListener = object : CubeUserPrivacyService.PrivacyListener {
        override fun onAgreed() {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "policy agreed")
            feedPlayer.tryToApplyAudioFocus("car_policy_agreed")
            PlatformConfigManager.unregisterPrivacyListener(this)
        }
    }

    /**
     * Unregistering first means a repeated policy event replaces the registration instead of
     * adding a second one.
     */
    private var onPolicyEventObserver: Observer<Unit?> = Observer {
        PlatformConfigManager.unregisterPrivacyListener(privacyListener)
        PlatformConfigManager.registerPrivacyListener(privacyListener)
    }

    /**
     * This method acts only when the stopped source is the current item and the player is still in
     * STATE_START. Any other stop report is dropped without side effects.
     */
    private fun userPauseAndShowNetworkUnavailableToast(playStoppedInfo: PlayStoppedInfo) {
        val aweme = viewModel.currentAweme()
        if (aweme?.aid == playStoppedInfo.sourceId
            && feedPlayer.player.playState == PlayState.STATE_START) {
            // The detectors are cancelled before the forced pause, so they cannot report this
            // stall a second time.
            feedPlayer.stopPlayingDetector()
            feedPlayer.stopBufferingDetector()
            feedPlayer.userPause()
            pauseListener?.userPauseAndShowNetworkUnavailableToast()
            // Posting with a 1 ms delay, instead of running inline, sets the ERROR playback state
            // after userPause and the listener call in this method.
            AoPool.postUIDelay({
                val sourceId = playStoppedInfo.sourceId!!
                feedPlayer.updatePlaybackState(
                    sourceId,
                    PlaybackStateCompat.STATE_ERROR
                )
            }, 1)
            // When playRecord produced no parsed tip, the generic network-unavailable message is
            // shown instead.
            if (playStoppedInfo.parseTips.isNullOrEmpty()) {
                AocCompatToastUtils.showToast(
                    context, R.string.aoc_network_unavailable,
                    Toast.LENGTH_LONG
                )
            } else {
                AocCompatToastUtils.showToast(
                    context, playStoppedInfo.parseTips,
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    private fun log(message: String) {
        // LOG_ENABLE is a compile-time true, so every status callback is logged at debug level
        // under TAG.
        if (LOG_ENABLE) {
            AoLogger.d(TAG, message)
        }
    }

    /**
     * Supplies the activity that the context property prefers for showing toasts.
     */
    interface Callback {
        val activity: Activity?
    }
}
