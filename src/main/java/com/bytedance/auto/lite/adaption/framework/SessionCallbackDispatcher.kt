/*
 * Media session callback that forwards transport controls only to the registered
 * MediaSessionCallback instances belonging to the active session. Each control method logs, then
 * walks the fixed list and calls the matching method on every callback that passes
 * isActiveSession. More than one callback can pass, and each receives the call. Media button
 * intents skip this filter and go to MediaManager's current MediaButtonEvent instead.
 */
package com.bytedance.auto.lite.adaption.framework

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import com.bytedance.auto.lite.adaption.common.MediaButtonEvent
import com.bytedance.auto.lite.adaption.common.MediaSessionCallback
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

/**
 * sessionName is a supplier rather than a value, so the active session can change between events
 * without rebuilding the dispatcher.
 */
class SessionCallbackDispatcher(
    private val sessionCallbacks: List<MediaSessionCallback>,
    private val sessionName: () -> String
) : MediaSessionCompat.Callback() {

    /**
     * Read from MediaManager on every access, so a replaced handler takes effect on the next
     * button event.
     */
    private val mediaEvent: MediaButtonEvent
        get() = MediaManager.mediaButtonEvent

    /**
     * The supplier is re-evaluated for each callback. For example, if it returns "x", callbacks
     * named "x" and the audio proxy both pass and every other callback is skipped. The log line is
     * written only on a match.
     */
    private fun isActiveSession(callback: MediaSessionCallback): Boolean {
        val sessionName = callback.sessionName
        return (sessionName == this.sessionName() || sessionName == "session_audio_proxy").apply {
            if (this) AdaptionLogger.d(TAG, "active audio session = $sessionName")
        }
    }

    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
        // The superclass handling runs before forwarding, so both it and the active callbacks see
        // the command.
        super.onCommand(command, extras, cb)
        AdaptionLogger.d(TAG, "onCommand(), command = $command, extras = $extras, cb = $cb")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onCommand(command, extras, cb)
        }
    }

    /**
     * The lambda gives the handler the default superclass behaviour as a fallback, and its Boolean
     * becomes this method's result.
     */
    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean =
        mediaEvent.onMediaButtonEvent(mediaButtonEvent) { super.onMediaButtonEvent(mediaButtonEvent) }

    override fun onPause() {
        AdaptionLogger.d(TAG, "onPause()")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onPause()
        }
    }

    override fun onPlay() {
        AdaptionLogger.d(TAG, "onPlay()")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onPlay()
        }
    }

    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        AdaptionLogger.d(TAG, "onPlayFromMediaId(), mediaId = $mediaId")
        for (callback in sessionCallbacks) {
            // A null or empty mediaId reaches no callback at all. The non-null assertion runs only
            // after the isNullOrEmpty check has passed.
            callback.takeIf { isActiveSession(it) && !mediaId.isNullOrEmpty() }?.onPlayFromMediaId(mediaId!!, extras)
        }
    }

    override fun onSeekTo(posMs: Long) {
        AdaptionLogger.d(TAG, "onSeekTo(), posMs = $posMs")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onSeekTo(posMs)
        }
    }

    override fun onSkipToNext() {
        AdaptionLogger.d(TAG, "onSkipToNext()")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onSkipToNext()
        }
    }

    override fun onSkipToPrevious() {
        AdaptionLogger.d(TAG, "onSkipToPrevious()")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onSkipToPrevious()
        }
    }

    override fun onStop() {
        AdaptionLogger.d(TAG, "onStop()")
        for (callback in sessionCallbacks) {
            callback.takeIf(::isActiveSession)?.onStop()
        }
    }

    companion object {
        const val TAG = "SessionCallbackDispatcher_Audio"
    }

}
