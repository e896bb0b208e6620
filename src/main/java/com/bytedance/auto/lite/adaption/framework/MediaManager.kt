/*
 * Coordinates one global audio MediaSessionCompat with per-activity video sessions, decides which
 * session should receive media controls, and forwards metadata and playback state to listeners
 * through a lazily created NotificationDispatcher. Each video session's life follows its owner's
 * lifecycle: it is created on ON_CREATE, listed on ON_START, made active on ON_RESUME, made
 * inactive on ON_PAUSE, unlisted on ON_STOP and released on ON_DESTROY. Audio metadata updates
 * activate the audio session and video metadata updates deactivate it. When the last video session
 * stops, audio is reactivated if an audio id is known. Methods that touch audioSession do nothing
 * until initAudioSession has run.
 */
package com.bytedance.auto.lite.adaption.framework

import android.app.Activity
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
import android.support.v4.media.session.MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.auto.lite.adaption.common.AudioFocusManager
import com.bytedance.auto.lite.adaption.common.AudioPlaybackListener
import com.bytedance.auto.lite.adaption.common.DrivingLimitCallback
import com.bytedance.auto.lite.adaption.common.MediaButtonEvent
import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.adaption.common.SessionCallbackProxy
import com.bytedance.auto.lite.adaption.common.VideoPlaybackListener
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig
import com.bytedance.auto.lite.adaption.platform.DefaultMediaButtonEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object MediaManager {

  const val TAG = "MediaManager"
  /**
   * Uses a SupervisorJob so that one failing child coroutine does not cancel the other work
   * started in this scope.
   */
  internal val appScope = CoroutineScope(SupervisorJob())
  internal val platform = PlatformLoader.getPlatform()

  var mediaButtonEvent: MediaButtonEvent = DefaultMediaButtonEvent()
    set(value) {
      AdaptionLogger.d(TAG, "setMediaButtonEvent(), $value")
      field = value
    }

  /**
   * Stays null until initAudioSession runs, so every use below goes through a null-safe call.
   */
  var audioSession: MediaSessionCompat? = null
    private set

  const val MEDIA_TYPE_AUDIO = 0
  const val MEDIA_TYPE_VIDEO = 1
  const val METADATA_KEY_MEDIA_SCHEMA = "media.widget.schema"
  const val METADATA_KEY_MEDIA_PAGE_SOURCE = "media.page.source"

  const val SESSION_AUDIO_PROXY = "session_audio_proxy"

  /**
   * Stays empty until the first audio metadata arrives. The ON_STOP handler treats an empty id as
   * "no audio to resume".
   */
  var currentAudioId = ""
    private set
  /**
   * Is read through a lambda each time the dispatcher handles a callback, so it always reflects
   * the most recent updateAudioMetadata call.
   */
  internal var currentAudioSessionName = ""
  private var currentVideoId = ""
  /**
   * Holds the last accepted state, and is used only to skip logging when a state repeats.
   */
  private var audioPlaybackState = PlaybackStateCompat.STATE_NONE
  private var videoPlaybackState = PlaybackStateCompat.STATE_NONE
  private val audioSessionCallbacks = mutableListOf<MediaSessionCallback>()

  private val notificationDispatcher by lazy { NotificationDispatcher(appScope) }
  /**
   * Holds the sessions whose owners are between ON_START and ON_STOP, in insertion order. The
   * first active entry wins in getActiveMediaSession and getVideoSession.
   */
  internal val videoSessionList = mutableListOf<MediaSessionCompat>()
  internal val drivingLimitCallbackList = mutableListOf<DrivingLimitCallback>()

  fun addAudioListener(audioPlaybackListener: AudioPlaybackListener) {
    AdaptionLogger.d(TAG, "addAudioListener(), $audioPlaybackListener")
    notificationDispatcher.addAudioListener(audioPlaybackListener)
  }

  fun addVideoListener(videoPlaybackListener: VideoPlaybackListener) {
    AdaptionLogger.d(TAG, "addVideoListener(), $videoPlaybackListener")
    notificationDispatcher.addVideoListener(videoPlaybackListener)
  }

  /**
   * Media-button handling is claimed only when the platform config enables it. Transport controls
   * are always handled. The session starts active, and the lifecycle observer toggles it after
   * that.
   */
  internal fun createVideoSession(activity: Activity, name: String): MediaSessionCompat {
    AdaptionLogger.d(TAG, "createVideoSession(), $name, activity = ${activity.hashCode()}, $activity")
    val keyFlags = if (AdaptionPlatformConfig.enableMediaSession()) {
      FLAG_HANDLES_MEDIA_BUTTONS or FLAG_HANDLES_TRANSPORT_CONTROLS
    } else {
      FLAG_HANDLES_TRANSPORT_CONTROLS
    }
    return MediaSessionCompat(activity, name).apply {
      setFlags(keyFlags)
      setMediaButtonReceiver(null)
      setPlaybackState(
        PlaybackStateCompat.Builder()
          .setActions(
            ACTION_PLAY_PAUSE or ACTION_PAUSE
                or ACTION_PLAY or ACTION_SKIP_TO_NEXT
                or ACTION_SKIP_TO_PREVIOUS
          ).build()
      )
      setActive(true)
    }
  }

  /**
   * Picks the first active video session unless audio focus is held. For example, with
   * onlyAudioFocus=false, isVideoFocus=true and isAudioFocus=false, it returns the first active
   * video session, or null if none is active. With isAudioFocus=true, video is never chosen and it
   * returns audioSession, which may be null. With onlyAudioFocus=true, video focus is ignored.
   */
  fun getActiveMediaSession(onlyAudioFocus: Boolean): MediaSessionCompat? {
    val activeSession = videoSessionList.filter {
      it.isActive && (onlyAudioFocus || AudioFocusManager.isVideoFocus) && !AudioFocusManager.isAudioFocus
    }.firstOrNull()
    return when {
      activeSession != null -> activeSession
      onlyAudioFocus || AudioFocusManager.isAudioFocus -> audioSession
      else -> null
    }
  }

  fun getAudioController(): MediaControllerCompat.TransportControls? {
    return audioSession?.controller?.transportControls
  }

  /**
   * Ignores the focus flags and returns the first active video session in list order.
   */
  fun getVideoSession(): MediaSessionCompat? {
    return videoSessionList.find { it.isActive }
  }

  /**
   * Starts the session with STATE_NONE, position 0 and speed 1. A play-from-media-id action is
   * advertised here, while video sessions do not advertise it.
   */
  fun initAudioSession(context: Context) {
    AdaptionLogger.d(TAG, "initAudioSession()")
    val keyFlags = if (AdaptionPlatformConfig.enableMediaSession()) {
      FLAG_HANDLES_MEDIA_BUTTONS or FLAG_HANDLES_TRANSPORT_CONTROLS
    } else {
      FLAG_HANDLES_TRANSPORT_CONTROLS
    }
    audioSession = MediaSessionCompat(context, "GlobalAudio").apply {
      setFlags(keyFlags)
      setPlaybackState(
        PlaybackStateCompat.Builder()
          .setActions(
            ACTION_PLAY_FROM_MEDIA_ID or ACTION_PLAY_PAUSE or ACTION_PAUSE or ACTION_PLAY
                or ACTION_SKIP_TO_NEXT or ACTION_SKIP_TO_PREVIOUS
          )
          .setState(PlaybackStateCompat.STATE_NONE, 0, 1f)
          .build()
      )
      // Hands the shared callback list and a name supplier to the dispatcher, so that the
      // receiving callback can be chosen by the current audio session name.
      setCallback(SessionCallbackDispatcher(audioSessionCallbacks) { currentAudioSessionName })
    }
  }

  /**
   * The callback is in drivingLimitCallbackList only between ON_START and ON_STOP. The observer
   * itself is never removed from the lifecycle.
   */
  fun observeDrivingLimit(lifecycleOwner: LifecycleOwner, callback: DrivingLimitCallback) {
    AdaptionLogger.d(TAG, "observeDrivingLimit() -> ${callback.hashCode()}")
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
          Lifecycle.Event.ON_START -> {
            AdaptionLogger.d(TAG, "add DrivingLimitCallback -> $callback")
            drivingLimitCallbackList.add(callback)
          }
          Lifecycle.Event.ON_RESUME -> {
            val drivingLimit = platform.limitMonitor
            val originLimitState = drivingLimit.stateLiveData.value
            AdaptionLogger.d(
              TAG,
              "updateLimitState()， old state = $originLimitState"
            )
            // Compares the limit state before and after onVideoPageResume. Only a non-null state
            // that did not change is re-sent here, so the resumed page still receives the current
            // limit.
            drivingLimit.onVideoPageResume()
            val newLimitState = drivingLimit.stateLiveData.value
            if (newLimitState != null && newLimitState == originLimitState) {
              onDrivingLimitUpdate(newLimitState)
            }
          }
          Lifecycle.Event.ON_STOP -> {
            AdaptionLogger.d(TAG, "remove DrivingLimitCallback -> $callback")
            drivingLimitCallbackList.remove(callback)
          }
          else -> Unit
        }
      }
    })
  }

  /**
   * The flag joins the session name with the activity hash, so several instances of the same
   * screen get distinct sessions.
   */
  fun observeVideoSession(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    sessionCallback: MediaSessionCallback
  ) {
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
      // Is assigned on ON_CREATE. A lifecycle observer added later still receives ON_CREATE first,
      // because the lifecycle replays events up to its current state.
      private lateinit var mediaSession: MediaSessionCompat
      val flag = "${sessionCallback.sessionName}_${activity.hashCode()}"
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AdaptionLogger.d(TAG, "VideoSession: $flag, onStateChanged: ${event.name}")
        when (event) {
          Lifecycle.Event.ON_CREATE -> {
            mediaSession = createVideoSession(activity, flag).apply {
              // The active check is evaluated when each callback arrives, so the proxy sees
              // whether the session is active at that moment.
              setCallback(SessionCallbackProxy(sessionCallback) { isActive })
            }
          }
          Lifecycle.Event.ON_START -> {
            AdaptionLogger.d(TAG, "add videoSession: $flag, $mediaSession")
            videoSessionList.add(mediaSession)
          }
          Lifecycle.Event.ON_RESUME -> {
            mediaSession.setActive(true)
          }
          Lifecycle.Event.ON_PAUSE -> {
            mediaSession.setActive(false)
          }
          Lifecycle.Event.ON_STOP -> {
            AdaptionLogger.d(TAG, "remove videoSession: $flag, $mediaSession")
            videoSessionList.remove(mediaSession)
            // 如果videoSession全部注销，则恢复audioSession焦点
            if (videoSessionList.isEmpty()) {
              if (AdaptionPlatformConfig.enableMediaSession()) {
                mediaSession.setPlaybackState(
                  PlaybackStateCompat.Builder()
                    .setActions(ACTION_STOP)
                    .setState(PlaybackStateCompat.STATE_STOPPED, 0, 1f)
                    .build()
                )
              }
              audioSession?.let {
                // Audio is reactivated only if it is inactive and an audio item has been set
                // before.
                if (!it.isActive && !TextUtils.isEmpty(currentAudioId)) {
                  it.setActive(true)
                }
              }
            }
          }
          Lifecycle.Event.ON_DESTROY -> {
            mediaSession.release()
          }
          else -> Unit
        }
      }
    })
  }

  /**
   * Only the first registered callback is notified. With an empty list, the update is dropped.
   */
  fun onDrivingLimitUpdate(limit: Boolean) {
    if (drivingLimitCallbackList.isNotEmpty()) {
      AdaptionLogger.d(
        TAG,
        "onDrivingLimitUpdate() -> $limit, callback = ${drivingLimitCallbackList.first()}"
      )
      drivingLimitCallbackList.first().onVideoLimit(limit)
    }
  }

  fun registerSessionCallback(audioSessionCallback: MediaSessionCallback) {
    AdaptionLogger.d(TAG, "registerSessionCallback(), ${audioSessionCallback.sessionName}")
    audioSessionCallbacks.add(audioSessionCallback)
  }

  fun removeAudioListener(audioPlaybackListener: AudioPlaybackListener) {
    AdaptionLogger.d(TAG, "removeAudioListener(), $audioPlaybackListener")
    notificationDispatcher.removeAudioListener(audioPlaybackListener)
  }

  fun removeVideoListener(videoPlaybackListener: VideoPlaybackListener) {
    AdaptionLogger.d(TAG, "removeVideoListener(), $videoPlaybackListener")
    notificationDispatcher.removeVideoListener(videoPlaybackListener)
  }

  fun unregisterSessionCallback(audioSessionCallback: MediaSessionCallback) {
    AdaptionLogger.d(
      TAG,
      "unregisterSessionCallback(), ${audioSessionCallback.sessionName}, $audioSessionCallback"
    )
    audioSessionCallbacks.remove(audioSessionCallback)
  }

  /**
   * Activates the audio session so that it, rather than a video session, becomes the target for
   * controls. It also records the id that later playback-state updates must match.
   */
  fun updateAudioMetadata(sessionName: String, metadata: MediaMetadataCompat) {
    val id = metadata.getString(METADATA_KEY_MEDIA_ID)
    currentAudioId = id
    currentAudioSessionName = sessionName

    audioSession?.let {
      if (!it.isActive) {
        it.setActive(true)
      }
    }

    AdaptionLogger.d(TAG, "updateAudioMetadata() -> $sessionName, id = $currentAudioId")
    notificationDispatcher.audioDispatcher.onMediaChanged(metadata)
  }

  /**
   * Returns false only when a different id reports STATE_PLAYING. For example, with currentAudioId
   * "a": update("b", PLAYING) returns false, update("b", PAUSED) returns true without dispatching,
   * and update("a", PAUSED, -5) dispatches position 0.
   */
  fun updateAudioPlaybackState(
    mediaId: String,
    state: Int,
    position: Long,
    speed: Float = 1f
  ): Boolean {
    // Negative states are ignored but still return true.
    if (mediaId == currentAudioId && state >= 0) {
      if (audioPlaybackState != state) {
        AdaptionLogger.d(
          TAG,
          "updateAudioPlaybackState() -> id = $mediaId, $state, $position, $speed"
        )
      }
      audioPlaybackState = state
      notificationDispatcher.audioDispatcher.onAudioPlaybackState(
        state,
        if (position > 0L) position else 0L,
        speed
      )
    } else if (mediaId != currentAudioId && state == PlaybackStateCompat.STATE_PLAYING) {
      AdaptionLogger.d(
        TAG,
        "updateAudioPlaybackState() -> id = $mediaId, currentAudioId = $currentAudioId"
      )
      return false
    }
    return true
  }

  fun updateAudioPlaylist(sessionName: String, queue: List<MediaSessionCompat.QueueItem>, title: String?) {
    AdaptionLogger.d(TAG, "updateAudioPlaylist() -> $sessionName, ${queue.count()}, $title")
    notificationDispatcher.audioDispatcher.onAudioPlaylist(queue, title)
  }

  /**
   * Deactivates the audio session so that getActiveMediaSession's focus rules can favour video. It
   * also records the id that updateVideoPlaybackState must match.
   */
  fun updateVideoMetadata(sessionName: String, metadata: MediaMetadataCompat) {
    val id = metadata.getString(METADATA_KEY_MEDIA_ID)
    currentVideoId = id

    // 释放AudioSession的焦点
    audioSession?.let {
      if (it.isActive) {
        it.setActive(false)
      }
    }

    AdaptionLogger.d(TAG, "updateVideoMetadata() -> $sessionName, id = $currentVideoId")
    notificationDispatcher.videoDispatcher.onMediaChanged(metadata)
  }

  /**
   * Updates for a different id or a negative state are dropped silently. Unlike the audio path,
   * the position is passed through without clamping.
   */
  fun updateVideoPlaybackState(mediaId: String, state: Int, position: Long = 0L) {
    if (mediaId == currentVideoId && state >= 0) {
      if (videoPlaybackState != state) {
        AdaptionLogger.d(
          TAG,
          "updateVideoPlaybackState() -> mediaId = $mediaId, state = $state position = $position"
        )
      }
      videoPlaybackState = state
      notificationDispatcher.videoDispatcher.onVideoPlaybackState(state, position)
    }
  }
}
