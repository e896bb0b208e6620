/*
 * Forwards media-widget events to client apps by starting a service with a fixed class name in
 * each registered package. clients, visible within the module, holds the target package names.
 * Each listener callback passes notifyClientService a block that sets the action and extras on a
 * per-client intent.
 */
package com.bytedance.mediaservice

import android.content.ComponentName
import android.content.Intent

import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus
import com.bytedance.auto.lite20.uishell.play.express.IMediaWidgetListener

/**
 * 信息推送给 mediaclient app
 */
object MediaClientNotifier : IMediaWidgetListener {
    private const val ACTION_ON_MEDIA_UPDATE = "com.bytedance.byteautoservice.action.on_media_update"
    private const val ACTION_ON_PLAYBACK_STATE_CHANGE = "com.bytedance.byteautoservice.action.on_playback_state_change"

    private const val KEY_MEDIA_INFO = "key_media_info"
    private const val KEY_PLAYBACK_STATE = "key_playback_state"

    private const val STATE_PAUSE = 0
    private const val STATE_PLAYING = 1

    private const val CLIENT_SERVICE_NAME = "com.bytedance.mediaservice.MediaClientService"

    /**
     * As a set, a package added twice is notified once; when it is empty, events go nowhere.
     */
    internal val clients = mutableSetOf<String>()

    /**
     * A fresh Intent is built per package so extras never carry over between clients; an
     * IllegalStateException skips only that client, and the loop goes on.
     */
    private fun notifyClientService(block: Intent.() -> Unit) {
        clients.forEach { pkg ->
            val intent = Intent()
            intent.component = ComponentName(pkg, CLIENT_SERVICE_NAME)
            block.invoke(intent)
            try {
                CubeContext.getApplication().startService(intent)
            } catch (e: IllegalStateException) {
                // 客户端处于后台时系统不允许启动其服务，跳过该客户端
            }
        }
    }

    override fun onMediaUpdate(media: FeedItemModel) {
        notifyClientService {
            action = ACTION_ON_MEDIA_UPDATE
            // The block runs once per client, so toMediaInfo is evaluated for each registered
            // package.
            putExtra(KEY_MEDIA_INFO, media.toMediaInfo())
        }
    }

    override fun onPlaybackStateChange(state: PlaybackStatus) {
        notifyClientService {
            action = ACTION_ON_PLAYBACK_STATE_CHANGE
            // Any status other than PLAYING is sent as 0 (pause).
            val playbackState = if (state == PlaybackStatus.PLAYING) STATE_PLAYING else STATE_PAUSE
            putExtra(KEY_PLAYBACK_STATE, playbackState)
        }
    }
}
