/*
 * Turns recognized voice commands into app and media actions, and optionally reports each
 * command's outcome back through its voice callback. init stores the application context and
 * registers one handler per command. When callbacks are enabled, it also subscribes to foreground
 * changes and to a combined audio/video playback listener. Handlers park the callback in a field.
 * The matching observer answers it when the next foreground, play-state or item change arrives and
 * then clears it. Media commands carry a start time, so replies that come more than TIME_OUT ms
 * late are dropped.
 */
package com.bytedance.auto.lite.adaption.common

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.framework.VOICE_RESULT
import com.bytedance.auto.lite.adaption.framework.VoiceCallback
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

/**
 * Description: 通用的语音指令处理
 **/
object CommonVoiceHandler {
    private const val TAG = "CommonVoiceHandler"
    private const val TIME_OUT = 3000

    private lateinit var context: Application
    private var openAppCallback: VoiceCallback? = null
    private var closeAppCallback: VoiceCallback? = null
    /**
     * Each pending media reply pairs the elapsedRealtime at which the command arrived with its
     * callback, so the observer can check it against TIME_OUT.
     */
    private var playCallback: Pair<Long, VoiceCallback?>? = null
    private var pauseCallback: Pair<Long, VoiceCallback?>? = null
    private var nextCallback: Pair<Long, VoiceCallback?>? = null
    private var preCallback: Pair<Long, VoiceCallback?>? = null
    /**
     * Both platform flags are read once, when the object is first touched, so changing the config
     * later has no effect.
     */
    private val ignoreAudioFocus = !AdaptionPlatformConfig.enableVoiceAudioFocus()
    private val enableVoiceCallback = AdaptionPlatformConfig.enableVoiceCallback()

    /**
     * If this app holds audio focus, its own audio session is driven. Otherwise the active media
     * session is looked up, passing true when the app is in the foreground or audio focus is
     * ignored.
     */
    private fun getMediaControl(): MediaControllerCompat.TransportControls? {
        var control: MediaControllerCompat.TransportControls? = null
        if (AudioFocusManager.isAudioFocus) {
            control = MediaManager.audioSession?.controller?.transportControls
        } else {
            control = MediaManager.getActiveMediaSession(AppLifecycle.isForeground() || ignoreAudioFocus)
                ?.controller?.transportControls
        }
        return control
    }

    // A pending callback older than TIME_OUT ms is no longer answered
    private fun isTimeout(startTime: Long) =
        startTime > 0L && SystemClock.elapsedRealtime() - startTime > TIME_OUT

    /**
     * observeForever delivers the current value at once, but all pending callbacks are still null
     * when init calls this, so nothing is answered early.
     */
    private fun observe() {
        AppLifecycle.foregroundEvent.observeForever {
            // Opening counts as a success only if the app is in the foreground after the change;
            // closing is the reverse. Each callback is answered at most once and then cleared.
            openAppCallback?.callbackResult(if (AppLifecycle.isForeground()) VOICE_RESULT.SUCCESS else VOICE_RESULT.FAILED)
            openAppCallback = null

            closeAppCallback?.callbackResult(if (AppLifecycle.isForeground()) VOICE_RESULT.FAILED else VOICE_RESULT.SUCCESS)
            closeAppCallback = null
        }
        MediaManager.addAudioListener(mediaListener)
        MediaManager.addVideoListener(mediaListener)
        mediaListener.playState.observeForever {
            // Example: PLAY arrives at 10000 ms and the state changes at 13500 ms. The 3500 ms gap
            // exceeds 3000, so the callback is skipped, but it is still cleared on the next line.
            playCallback?.takeIf { !isTimeout(it.first) }?.second?.callbackResult(
                if (mediaListener.isPlaying) VOICE_RESULT.SUCCESS else VOICE_RESULT.FAILED
            )
            playCallback = null

            pauseCallback?.takeIf { !isTimeout(it.first) }?.second?.callbackResult(
                if (mediaListener.isPause) VOICE_RESULT.SUCCESS else VOICE_RESULT.FAILED
            )
            pauseCallback = null
        }
        mediaListener.itemChange.observeForever {
            // A previous or next request succeeds only if the new item's media id differs from the
            // last one seen.
            preCallback?.takeIf { !isTimeout(it.first) }?.second?.callbackResult(
                if (it) VOICE_RESULT.SUCCESS else VOICE_RESULT.FAILED
            )
            preCallback = null
            nextCallback?.takeIf { !isTimeout(it.first) }?.second?.callbackResult(
                if (it) VOICE_RESULT.SUCCESS else VOICE_RESULT.FAILED
            )
            nextCallback = null
        }
    }

    private fun registerCommonVoice() {
        // If the app is already in the foreground, nothing is launched and the command is answered
        // with NO_RESPONSE, but only when callbacks are enabled.
        VoiceManager.registerVoiceActionWithCallback("OPEN_车鱼视听") { _, callback ->
            if (AppLifecycle.isForeground()) {
                if (enableVoiceCallback) {
                    callback?.callbackResult(VOICE_RESULT.NO_RESPONSE)
                }
                return@registerVoiceActionWithCallback
            }
            openAppCallback = callback
            startActivityByLink("byted://deeplink/main")
        }

        VoiceManager.registerVoiceActionWithCallback("CLOSE_车鱼视听") { _, callback ->
            closeAppCallback = callback
            getMediaControl()?.pause()
            AppLifecycle.finishAllActivity()
        }

        VoiceManager.registerVoiceActionWithCallback("PLAY") { _, callback ->
            if (enableVoiceCallback) {
                // When playback is already running, no play command is sent. Clearing
                // pauseCallback ensures the coming state change answers only this request.
                if (mediaListener.isPlaying) {
                    callback?.callbackResult(VOICE_RESULT.NO_RESPONSE)
                    return@registerVoiceActionWithCallback
                } else {
                    playCallback = SystemClock.elapsedRealtime() to callback
                    pauseCallback = null
                }
            }
            getMediaControl()?.play()
        }

        VoiceManager.registerVoiceActionWithCallback("PAUSE") { _, callback ->
            if (enableVoiceCallback) {
                if (mediaListener.isPause) {
                    callback?.callbackResult(VOICE_RESULT.NO_RESPONSE)
                    return@registerVoiceActionWithCallback
                } else {
                    pauseCallback = SystemClock.elapsedRealtime() to callback
                    playCallback = null
                }
            }
            getMediaControl()?.pause()
        }

        // Next and previous cancel each other's pending reply, so one item change answers only the
        // latest skip command.
        VoiceManager.registerVoiceActionWithCallback("NEXT") { _, callback ->
            if (enableVoiceCallback) {
                nextCallback = SystemClock.elapsedRealtime() to callback
                preCallback = null
            }
            getMediaControl()?.skipToNext()
        }

        VoiceManager.registerVoiceActionWithCallback("PAST") { _, callback ->
            if (enableVoiceCallback) {
                preCallback = SystemClock.elapsedRealtime() to callback
                nextCallback = null
            }
            getMediaControl()?.skipToPrevious()
        }

        // The spoken content is URI-encoded so spaces or reserved characters cannot break the
        // query parameter.
        VoiceManager.registerVoiceActionWithCallback("SEARCH_#") { content, _ ->
            startActivityByLink("byted://deeplink/search?key=${Uri.encode(content)}")
        }
    }

    /**
     * Merges the audio and video playback states into a single playState. When a video is playing,
     * an audio state other than playing is not published. Example: video PLAYING, audio goes
     * PAUSED, so playState stays PLAYING.
     */
    private class MediaListener : AudioPlaybackListener, VideoPlaybackListener {
        private var videoState = PlaybackStateCompat.STATE_PAUSED
        private var audioState = PlaybackStateCompat.STATE_PAUSED
        private val _playState = MutableLiveData<Int>(PlaybackStateCompat.STATE_PAUSED)
        val playState = _playState as LiveData<Int>
        val itemChange = MutableLiveData<Boolean>(false)
        private var currentItem: MediaMetadataCompat? = null

        val isPause
            get() = _playState.value == PlaybackStateCompat.STATE_PAUSED
        val isPlaying
            get() = _playState.value == PlaybackStateCompat.STATE_PLAYING

        override fun onAudioPlaybackState(state: Int, position: Long, speed: Float) {
            audioState = state
            if (videoState != PlaybackStateCompat.STATE_PLAYING || audioState == PlaybackStateCompat.STATE_PLAYING) {
                // Audio updates use postValue and may arrive off the main thread. Video updates
                // set the value directly, so they must come on the main thread.
                _playState.postValue(state)
            }
        }

        override fun onAudioPlaylist(playlist: List<MediaSessionCompat.QueueItem>, topic: String?) {
        }

        override fun onMediaChanged(metadata: MediaMetadataCompat) {
            // The first item is compared against a null previous item, so it counts as a change
            // whenever it has a media id.
            itemChange.value = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != currentItem?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            currentItem = metadata
        }

        override fun onVideoPlaybackState(state: Int, position: Long) {
            videoState = state
            if (audioState != PlaybackStateCompat.STATE_PLAYING || videoState == PlaybackStateCompat.STATE_PLAYING) {
                _playState.value = state
            }
        }
    }

    private val mediaListener = MediaListener()

    private fun startActivityByLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The package restriction keeps the deep link inside this app. NEW_TASK is needed
            // because the start comes from an Application context rather than an Activity.
            intent.setPackage(context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is reported and logged, not rethrown, so the voice command simply
            // has no effect.
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "startActivityByLink",
                "No Activity found to handle Intent link: $link"
            )
            AdaptionLogger.e(TAG, "No Activity found to handle Intent link: $link")
        }
    }

    /**
     * Must run before any command arrives, because the handlers read the lateinit context when
     * they launch deep links.
     */
    fun init(context: Application) {
        this.context = context
        registerCommonVoice()
        if (enableVoiceCallback) {
            observe()
        }
    }
}
