/*
 * Wraps a MediaSessionCallback as a MediaSessionCompat.Callback, so transport commands reach it
 * only while the isActive check returns true. Each command is logged first with that check's
 * result and the session name. When the check is false, the command is logged and dropped. Media
 * button intents skip this gate and go to the shared MediaManager.mediaButtonEvent handler, with
 * the default base-class handling passed in as a fallback.
 */
package com.bytedance.auto.lite.adaption.common

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

class SessionCallbackProxy(
    private val sessionCallback: MediaSessionCallback,
    val isActive: () -> Boolean
) : MediaSessionCompat.Callback() {
    companion object {
        const val TAG = "SessionCallbackProxy_Video"
    }

    /**
     * Read from MediaManager on each access, so a replaced handler takes effect without rebuilding
     * the proxy.
     */
    private val mediaEvent: MediaButtonEvent
        get() = MediaManager.mediaButtonEvent

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        // The lambda runs the base-class handling. The MediaButtonEvent handler decides whether to
        // call it and which Boolean to return.
        return mediaEvent.onMediaButtonEvent(mediaButtonEvent) {
            super.onMediaButtonEvent(mediaButtonEvent)
        }
    }

    override fun onPause() {
        AdaptionLogger.d(
            TAG, "onPause()" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onPause()
    }

    override fun onPlay() {
        AdaptionLogger.d(
            TAG, "onPlay()" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onPlay()
    }

    /**
     * mediaId and extras are passed through unchanged; only the active check can block them.
     */
    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
        AdaptionLogger.d(
            TAG,
            "onPlayFromMediaId()" +
                    ", mediaId = $mediaId" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onPlayFromMediaId(mediaId, extras)
    }

    override fun onSeekTo(time: Long) {
        AdaptionLogger.d(
            TAG, "onSeekTo()" +
                    ", posMs = $time" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        // time is the seek position in milliseconds and is forwarded as given.
        if (isActive.invoke()) sessionCallback.onSeekTo(time)
    }

    override fun onSkipToNext() {
        AdaptionLogger.d(
            TAG, "onSkipToNext()" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onSkipToNext()
    }

    override fun onSkipToPrevious() {
        AdaptionLogger.d(
            TAG, "onSkipToPrevious()" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onSkipToPrevious()
    }

    override fun onStop() {
        AdaptionLogger.d(
            TAG, "onStop()" +
                    ", isActive = ${isActive.invoke()}" +
                    ", session = ${sessionCallback.getSessionName()}"
        )

        if (isActive.invoke()) sessionCallback.onStop()
    }
}
