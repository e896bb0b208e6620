/*
 * Routes media key codes to actions on the active media session, and drops any key that arrives
 * within 500 ms of the last accepted one. register sets the optional interceptor and fills the
 * shared keyActionMap with default transport actions. onKeyEvent looks up the key code in that map
 * and runs the action.
 */
package com.bytedance.auto.lite.adaption.common

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionPlatformConfig

object MediaKeyHandler {
    const val TAG = "MediaKeyHandler"

    /**
     * The check is strict, so a key exactly 500 ms after the last accepted one is dropped.
     */
    private const val MIN_EVENT_TIME_INTERVAL = 500L

    private val keyActionMap: MutableMap<Int, () -> Unit> by lazy { mutableMapOf() }

    private var lastEventReceivedTime = 0L

    /**
     * Replaces any existing action for keyCode. A later register call overwrites custom entries
     * for the five codes it maps.
     */
    fun addCustomKeyEvent(keyCode: Int, action: () -> Unit) {
        keyActionMap[keyCode] = action
    }

    internal val ignoreAudioFocus: Boolean
        get() = !AdaptionPlatformConfig.enableMediaKeyAudioFocus()

    private var interceptor: () -> Boolean = { false }

    internal val activeController: MediaControllerCompat.TransportControls?
        get() = MediaManager.getActiveMediaSession(ignoreAudioFocus)?.controller?.transportControls

    fun onKeyEvent(keyCode: Int) {
        val now = System.currentTimeMillis()
        // Drop key events that arrive too quickly after the previous one
        if (now - lastEventReceivedTime > MIN_EVENT_TIME_INTERVAL) {
            // Only accepted keys move the timestamp: after 1000 ms, a key at 1400 is dropped and
            // one at 1501 passes. The timestamp moves even if the interceptor then consumes the
            // key.
            lastEventReceivedTime = now

            if (interceptor.invoke()) return

            AdaptionLogger.d(TAG, "keyEvent code = $keyCode")
            keyActionMap[keyCode]?.invoke()
        }
    }

    /**
     * A null interceptor keeps the one already set.
     */
    fun register(interceptor: (() -> Boolean)?) {
        interceptor?.let { this.interceptor = it }

        keyActionMap[KeyEvent.KEYCODE_MEDIA_PREVIOUS] = { activeController?.skipToPrevious() }
        keyActionMap[KeyEvent.KEYCODE_MEDIA_NEXT] = { activeController?.skipToNext() }
        keyActionMap[KeyEvent.KEYCODE_MEDIA_PLAY] = { activeController?.play() }
        keyActionMap[KeyEvent.KEYCODE_MEDIA_PAUSE] = { activeController?.pause() }

        // Only STATE_PLAYING leads to pause; any other state, or a missing playback state, leads
        // to play.
        keyActionMap[KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE] = {
            MediaManager.getActiveMediaSession(ignoreAudioFocus)?.let { session ->
                val playbackState = session.controller.playbackState?.state

                session.controller.transportControls.let {
                    if (playbackState == PlaybackStateCompat.STATE_PLAYING) {
                        it.pause()
                    } else {
                        it.play()
                    }
                }
            }
        }
    }

}
