/*
 * Wraps one TTVideoEngine instance behind IPlayer and ties playback to audio focus through
 * AudioManagerProxy and AudioFocusHandler. Each setDataSource or setVideoModel call goes through
 * initPlayer, which releases any previous engine and builds a fresh one. Listener, surface, speed
 * and target resolution are kept in fields so they can be applied again to each new engine, and
 * resetPlayer uses them to rebuild the engine at the same position. When audio focus is only
 * granted with a delay, playback does not start; resumeOnFocusGain on the handler is set instead.
 */
package com.bytedance.auto.lite.player

import android.content.Context
import android.media.AudioManager
import android.view.Surface
import com.bytedance.auto.lite.adaption.framework.AudioManagerProxy
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.component.AudioFocusHandler
import com.bytedance.auto.lite.player.component.PlayerEngineListener
import com.bytedance.auto.lite.player.component.buildVideoModel
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine

class MediaPlayer(
    private val context: Context,
    private val mediaType: Int
) : IPlayer {

    companion object {
        /**
         * 3 * 1024 * 1024 = 3,145,728, passed to every new engine as option 161 in initPlayer.
         */
        const val SINGLE_MEDIA_MAX_CACHE_SIZE = 3 * 1024 * 1024

        /**
         * Starting target resolution, also returned by getCurrentResolution while no engine
         * exists.
         */
        val DEFAULT_RESOLUTION = Resolution.Standard
    }

    /**
     * Null before the first source is set and after release; every call on it is null-safe, so
     * those calls do nothing without an engine.
     */
    private var videoEngine: TTVideoEngine? = null

    private val audioHandler = AudioFocusHandler(this, mediaType)
    private val audioManager = AudioManagerProxy(context, mediaType, audioHandler)

    /**
     * Kept so resetPlayer can attach the same surface to the rebuilt engine.
     */
    private var surface: Surface? = null
    /**
     * Stored so that initPlayer can attach it to each engine it creates, not only the one current
     * when setPlayListener ran.
     */
    private var playerEngineListener: PlayerEngineListener? = null

    /**
     * Wanted resolution, not necessarily the one in use: setVideoModel and resetPlayer map it to a
     * resolution the model offers via ResolutionCalculator.
     */
    private var resolution: Resolution = DEFAULT_RESOLUTION

    private val defaultSpeed = 1.0f
    private var playSpeed = defaultSpeed
    /**
     * The last stream value handed to the engine; play() compares against it so option 255 is only
     * set again when the proxy reports a new non-negative stream.
     */
    private var audioStream = audioManager.audioStream

    /**
     * Read when an engine is built, to decide whether to request focus, and read live by
     * PlayerEngineListener through a lambda.
     */
    private var autoPlay = true

    /**
     * Global engine settings, applied again each time a MediaPlayer is constructed.
     */
    init {
        TTVideoEngine.setReportLogByEngine(true, context)
        TTVideoEngine.setIntValue(106, 0)
        TTVideoEngine.setIntValue(105, 0)
        TTVideoEngine.setTTDNSServerHost("httpdns.example")
        TTVideoEngine.setStringValue(107, "httpdns.example")
    }

    /**
     * Read from config once, on first use in setResolution.
     */
    private val smoothSwitchResolution: Boolean by lazy {
        CubePlatformConfig.smoothSwitchResolution()
    }

    /**
     * mediaType 0 gives "MediaPlayer_Audio"; any other value gives "MediaPlayer_Video".
     */
    private val tag = "MediaPlayer_${if (mediaType == 0) "Audio" else "Video"}"

    private fun initPlayer() {
        CubeLogger.d(tag, "initPlayer()")
        if (videoEngine != null) {
            videoEngine?.release()
        }
        // The new engine is only assigned to videoEngine once this apply block has finished.
        videoEngine = TTVideoEngine(
            context,
            0,
            mapOf(
                "enable_looper" to true
            )
        ).apply {
            setIntOption(
                12,
                CubePlatformConfig.getGlobalNetworkTimeout()
            )
            // Gets twice the global timeout given to option 12, for example 10 when the config
            // returns 5.
            setIntOption(
                11,
                CubePlatformConfig.getGlobalNetworkTimeout() * 2
            )
            setIntOption(7, 1)
            setIntOption(471, 0)
            setIntOption(509, 1)
            setIntOption(402, 1)
            setIntOption(20, 0)
            setIntOption(415, 1)
            setIntOption(255, audioManager.audioStream)
            setIntOption(160, 1)
            setIntOption(161, SINGLE_MEDIA_MAX_CACHE_SIZE)
            // This resets the stored playSpeed to 1.0, which is why resetPlayer saves the speed
            // first and restores it afterwards.
            this@MediaPlayer.setPlaybackSpeed(defaultSpeed)

            // Attaches a listener registered before this engine existed.
            playerEngineListener?.let {
                setVideoEngineCallback(it)
            }
            setVideoEngineInfoListener {
                if (it == null) return@setVideoEngineInfoListener
                if (it.key.equals("mdlhitcachesize")) {
                    val usingKey = it.usingMDLPlayTaskKey
                    val hitCacheSize = it.usingMDLHitCacheSize
                    CubeLogger.d(this.getTag(), "usingKey: $usingKey hitCacheSize: $hitCacheSize")
                }
            }

            // Focus is requested at every engine build while autoPlay is on; a delayed grant flags
            // the handler to resume once focus arrives.
            if (autoPlay && audioManager.requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_DELAYED)  {
                audioHandler.resumeOnFocusGain = true
            }
        }

        CubeLogger.d(tag, "create new player = ${videoEngine?.hashCode()}")
    }

    override fun abandonAudioFocus() {
        CubeLogger.d(tag, "abandon AudioFocus")
        audioManager.abandonAudioFocus()
    }

    /**
     * Scales the engine's loaded progress by 10, so 45 gives 450; gives 0 without an engine.
     */
    override fun getBufferedProgress(): Int = (videoEngine?.loadedProgress ?: 0) * 10

    override fun getCurrentPosition(): Int = videoEngine?.currentPlaybackTime ?: 0

    override fun getCurrentResolution(): Resolution? {
        return videoEngine?.currentResolution ?: resolution
    }

    override fun getDuration(): Int = videoEngine?.duration ?: 0

    override fun getPlaySpeed(): Float = playSpeed

    /**
     * Example: engine types [Standard, High, ExtremelyHigh, X] are cut after ExtremelyHigh,
     * reduced to APP_SUPPORT_RESOLUTION entries and reversed, giving [ExtremelyHigh, High,
     * Standard]. Without ExtremelyHigh, the list is only reversed, not filtered. Returns null when
     * no engine exists.
     */
    override fun getSupportedResolutions(): Array<Resolution>? {
        val originResolutions = videoEngine?.supportedResolutionTypes() ?: return null

        val index = originResolutions.indexOf(Resolution.ExtremelyHigh)
        return if (index >= 0) {
            originResolutions.copyOfRange(0, index + 1).filter().reversedArray()
        } else {
            originResolutions.reversedArray()
        }
    }


    override fun getVideoHeight(): Int = videoEngine?.videoHeight ?: 0

    override fun getVideoWidth(): Int = videoEngine?.videoWidth ?: 0

    override fun isAudioFocus(): Boolean = audioManager.isAudioFocus

    /**
     * False when no engine exists.
     */
    override fun isPlaying(): Boolean {
        return videoEngine?.run {
            playbackState == 1
                    && loadState != 2
        } ?: false
    }

    override fun pause() {
        CubeLogger.d(tag, "pause()")
        videoEngine?.pause()
        // Clearing the flag keeps a later focus gain from restarting playback.
        audioHandler.resumeOnFocusGain = false
    }

    /**
     * Focus that is already held counts as a gain; a fresh request that is neither granted nor
     * delayed ends the call without touching the engine.
     */
    override fun play() {
        CubeLogger.d(tag, "play(), isAudioFocus = ${audioManager.isAudioFocus}")
        val focusRes: Int = if (audioManager.isAudioFocus) {
            AudioManager.AUDIOFOCUS_GAIN
        } else {
            audioManager.requestAudioFocus().also {
                if (it != AudioManager.AUDIOFOCUS_GAIN && it != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                    return
                }
            }
        }

        videoEngine?.apply {
            if (audioManager.audioStream >= 0 && audioStream != audioManager.audioStream) {
                audioStream = audioManager.audioStream
                CubeLogger.d("MediaPlayer", "set audio stream = $audioStream")
                setIntOption(
                    255,
                    audioStream
                )
            }

            if (focusRes == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                audioHandler.resumeOnFocusGain = true
                CubeLogger.d("MediaPlayer", "play with audio focus delayed")
            } else {
                // Resolves to the engine's play(), the receiver of apply, not to this method.
                play()
            }
        }
    }

    override fun release() {
        CubeLogger.d(tag, "release()")
        // Only the engine is dropped; listener, surface, speed and audio focus stay as they are,
        // so a later source call builds on them.
        videoEngine?.release()
        videoEngine = null
    }

    /**
     * Position, model and speed are read before initPlayer releases the old engine, which would
     * otherwise lose them.
     */
    override fun resetPlayer() {
        val savedSpeed = playSpeed
        val position = getCurrentPosition()
        val videoModel = videoEngine?.iVideoModel
        CubeLogger.d(tag, "resetPlayer(), position: $position, videoModel: $videoModel")
        initPlayer()
        setPlaybackSpeed(savedSpeed)
        videoEngine?.setSurface(this.surface)
        videoEngine?.apply {
            if (videoModel != null) {
                val supportResolutions = videoModel.supportResolutions.filter()
                // Picks the offered resolution nearest below the target, as in setVideoModel.
                configResolution(ResolutionCalculator.compute(supportResolutions, resolution))
            }
            setVideoModel(videoModel)
            if (position > 0) {
                setStartTime(position)
            }
            prepare()
        }
    }

    override fun seekTo(position: Int) {
        CubeLogger.d(tag, "seekTo: $position")

        videoEngine?.seekTo(position, null)
    }

    override fun setAutoPlay(b: Boolean) {
        CubeLogger.d(tag, "setAutoPlay:$b")
        autoPlay = b
    }

    override fun setDataSource(url: String?) {
        setDataSource(url, 0)
    }

    override fun setDataSource(url: String?, startTime: Int) {
        CubeLogger.d(tag, "setDataSource: $url")
        // A null url is ignored and keeps the current engine.
        url?.let {
            initPlayer()
            videoEngine?.let { engine ->
                engine.setDirectURL(it)
                if (startTime > 0) {
                    engine.setStartTime(startTime)
                }
                engine.prepare()
            }
        }
    }

    override fun setHeader(key: String, value: String) {
        CubeLogger.d(tag, "setHeader: $key")
        // Applies only to the current engine; the next setDataSource or setVideoModel creates a
        // fresh engine without it.
        videoEngine?.setCustomHeader(key, value)
    }

    override fun setPlayListener(callback: PlayerCallback?) {
        CubeLogger.d(tag, "videoPlayer setPlayListener: $callback")
        if (callback == null) {
            videoEngine?.run {
                setVideoEngineCallback(null)
            }
            playerEngineListener = null
            return
        }
        // The lambdas read autoPlay, focus and the engine hash at call time, so they follow later
        // changes and engine replacements.
        playerEngineListener = PlayerEngineListener(mediaType, callback, { autoPlay }, { audioManager.isAudioFocus }, { videoEngine?.hashCode() ?: 0} )
        videoEngine?.run {
            setVideoEngineCallback(playerEngineListener)
        }
    }

    override fun setPlaybackSpeed(playSpeed: Float) {
        CubeLogger.d(tag, "setPlaybackSpeed: $playSpeed")
        // Accepted range is (0, 2]: 2.0 is applied, while 0 or 2.5 is logged and the previous
        // speed is kept.
        if (playSpeed <= 0 || playSpeed > 2) {
            CubeLogger.e(tag, "wrong playback speed set: $playSpeed")
        } else {
            this.playSpeed = playSpeed
            // Pitch is set to the same value as speed.
            videoEngine?.setPlaybackParams(
                PlaybackParams().setSpeed(this.playSpeed).setPitch(this.playSpeed)
            )
        }
    }

    override fun setResolution(resolution: Resolution) {
        CubeLogger.d(tag, "setResolution(), ${resolution.name}, smoothSwitchResolution: $smoothSwitchResolution")
        this.resolution = resolution
        // Smooth mode applies the target to the running engine as given; otherwise resetPlayer
        // rebuilds the engine and maps the target to a resolution the model offers.
        if (smoothSwitchResolution) {
            videoEngine?.configResolution(resolution)
        } else {
            resetPlayer()
        }
    }

    override fun setStartTime(time: Int) {
        CubeLogger.d(tag, "setStartTime: $time")
        videoEngine?.setStartTime(time)
    }

    override fun setSurface(surface: Surface?) {
        // Stored even without an engine, so the next resetPlayer can attach it.
        this.surface = surface
        CubeLogger.d(tag, "setSurface videoEngine: $videoEngine surface: $surface")
        videoEngine?.setSurface(surface)
    }

    override fun setVideoModel(source: String?) {
        setVideoModel(source, 0)
    }

    override fun setVideoModel(source: String?, position: Int) {
        if (source == null) {
            return
        }
        CubeLogger.d(tag, "setVideoModel(), position:$position")
        initPlayer()
        videoEngine?.apply {

            // The resolution is configured before the model is set and the engine prepared.
            val model = buildVideoModel(source)
            val supportResolutions = model.supportResolutions.filter()
            val computeResolution = ResolutionCalculator.compute(supportResolutions, resolution)
            CubeLogger.d("MediaPlayer_", "setVideoModel computeResolution:$computeResolution" +
                    " targetResolution:$resolution")
            this.configResolution(computeResolution)
            setVideoModel(model)
            if (position > 0) {
                setStartTime(position)
            }
            prepare()
        }
    }

    override fun setVolume(volume: Float) {
        CubeLogger.d(tag, "setVolume: $volume")
        // The same value goes to both channels.
        videoEngine?.setVolume(volume, volume)
    }

    override fun stop() {
        CubeLogger.d(tag, "stop()")
        videoEngine?.stop()
        // As in pause(), a later focus gain will not restart playback.
        audioHandler.resumeOnFocusGain = false
    }
}
