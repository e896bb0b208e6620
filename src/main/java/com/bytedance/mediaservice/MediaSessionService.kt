/*
 * Exposes the app's audio session to media browser clients. onCreate has MediaManager set up the
 * session and publishes its token, while the browse tree is a single root with no children. The
 * other lifecycle methods only log.
 */
package com.bytedance.mediaservice

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger

/**
 * MediaBrowserService implementation.
 */
class MediaSessionService : MediaBrowserServiceCompat() {

    companion object {
        const val TAG = "MediaServiceByte"
    }

    override fun onCreate() {
        super.onCreate()
        CubeLogger.i(TAG, "onCreate()")

        // Init must come before reading audioSession; if it is still null, sessionToken is left
        // unset.
        MediaManager.initAudioSession(this)
        MediaManager.audioSession?.let { session ->
            sessionToken = session.sessionToken
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.i(TAG, "onDestroy()")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CubeLogger.i(TAG, "onStartCommand(), flags = $flags, startId = $startId")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        // Every caller gets the same root id, whatever its package or uid.
        return MediaBrowserServiceCompat.BrowserRoot("root_id", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Any parentId gets an empty list, sent synchronously, since the result must be sent or
        // detached before this method returns.
        result.sendResult(emptyList<MediaBrowserCompat.MediaItem>().toMutableList())
    }
}
