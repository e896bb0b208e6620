/*
 * Exposes a process-wide media widget facade over one shared audio play wrapper and relays the
 * wrapper's events back to a single optional listener. Widget commands such as play, next,
 * previous and seek are launched on the main dispatcher in a supervisor scope, while position,
 * focus and playing queries read the wrapper synchronously. The init block registers one callback
 * on the wrapper, which forwards media changes and maps the playing flag to PLAYING or PAUSED for
 * the listener. Opening the app from the widget builds a deep-link intent and starts it from the
 * application context, reporting and logging any failure instead of throwing it.
 */
package com.bytedance.auto.lite20.uishell.play.express

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.auto.lite.base.ext.toParamsMap
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus
import com.bytedance.auto.lite20.uishell.play.advance.medialist.IMediaList
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayCallback
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object MediaWidgetPlayer {
    private const val TAG = "MediaWidgetPlayer"

    /**
     * Single receiver for media and playback-state updates; while it is null, callback events are
     * dropped, and assigning it replaces any earlier receiver.
     */
    var listener: IMediaWidgetListener? = null

    /**
     * SupervisorJob keeps one failed command from cancelling the scope, so later widget commands
     * still launch; nothing in this object cancels the scope.
     */
    internal val scope = CoroutineScope(SupervisorJob())

    /**
     * Lazy, but the init block reads it, so the wrapper is obtained as soon as this object is
     * first touched.
     */
    internal val player: IPlayWrapper by lazy {
        GlobalAudio.obtainAudioPlay()
    }

    val widget: IMediaWidget by lazy {
        object : IMediaWidget {
            /**
             * Clamps the raw position for display: with duration 200000 and position 199300, 700
             * ms remain, so 200000 is returned; with a duration of 0 or less, 0 is returned
             * whatever the position.
             */
            override fun getCurrentPosition(): Int {
                var position = player.position
                val duration = player.duration
                if (duration > 0) {
                    if (duration - position <= 1000) { // 如果剩余1s内，直接认为已播完
                        position = duration
                    }
                } else {
                    position = 0
                }
                return position
            }

            override fun isAudioFocus() = player.isAudioFocus()

            override fun isPlaying() = player.isPlaying()

            override fun getMediaInfo() = player.selectedMedia

            override fun pause() {
                CubeLogger.d(TAG, "pause")
                player.pause()
            }

            /**
             * Restores the widget's saved list when existProperMediaList accepts the id and
             * source, otherwise opens a search for that item.
             */
            override fun enterAppWithMediaInfo(id: String, source: String) {
                CubeLogger.d(TAG, "enterAppWithMediaInfo: $id, $source")
                if (MediaWidgetPlayer.existProperMediaList(id, source)) {
                    enterImmerseAndRestoreMediaList()
                } else {
                    enterImmerseAndCreateMediaList(id, source)
                }
            }

            override fun playFromMediaId(mediaId: String, bundle: Bundle?) {

            }

            /**
             * The caller does not wait for the switch; the wrapper's result is only logged.
             */
            override fun next() {
                scope.launch(Dispatchers.Main) {
                    val result = player.next()
                    CubeLogger.d(TAG, "next(), result: $result")
                }
            }

            override fun play() {
                scope.launch(Dispatchers.Main) {
                    CubeLogger.d(TAG, "play")
                    player.play()
                }
            }

            override fun playList(schema: String) {
                val uri = Uri.parse(schema)
                val params = uri.toParamsMap()
                try {
                    // Casting a missing source or item_id to String throws, which lands in the
                    // catch below and is reported rather than propagated.
                    val source = params["source"] as String
                    val itemId = params["item_id"] as String
                    // A missing or non-digit play_index gives 0, e.g. "3" gives 3 but "-1" gives
                    // 0; an all-digit value too large for Int makes parseInt throw into the catch.
                    val index = (params["play_index"] as String?)?.run {
                        if (TextUtils.isDigitsOnly(this)) {
                            Integer.parseInt(this)
                        } else {
                            0
                        }
                    } ?: 0
                    CubeLogger.d(TAG, "playList()," +
                            "\nsource: $source" +
                            "\nitemId: $itemId" +
                            "\nindex: $index")
                } catch (e: Throwable) {
                    // Reported at p2 and logged, so a bad schema never reaches the widget caller.
                    CubeNpth.reportCustomException(
                        ExceptionPriority.p2,
                        ExceptionBusinessType.Base,
                        "playList",
                        "playList() error",
                        e
                    )
                    CubeLogger.e(TAG, "playList() error: $e")
                }
            }

            override fun previous() {
                scope.launch(Dispatchers.Main) {
                    val result = player.prev()
                    CubeLogger.d(TAG, "prev(), result: $result")
                }
            }

            override fun seek(position: Int) {
                scope.launch(Dispatchers.Main) {
                    CubeLogger.d(TAG, "seek: $position")
                    player.seekTo(position)
                }
            }
        }
    }

    init {
        // Object init runs once per process, so exactly one callback is registered; list selection
        // events are ignored.
        player.registerCallback(object : IPlayCallback {
            override fun onMediaSetToPlayer(media: FeedItemModel) {
                CubeLogger.d(TAG, "Media change, title: ${media.title}")
                listener?.onMediaUpdate(media)
            }

            override fun onMediaListSelected(mediaList: IMediaList) {
            }

            // Collapses the boolean into the two-state PlaybackStatus the listener expects.
            override fun onPlaybackStateChange(isPlaying: Boolean) {
                CubeLogger.d(TAG, "onPlaybackStateChange(), isPlaying: $isPlaying")
                listener?.onPlaybackStateChange(
                    if (isPlaying) {
                        PlaybackStatus.PLAYING
                    } else {
                        PlaybackStatus.PAUSED
                    }
                )
            }
        })
    }

    // Rewrites "byted://link/" schemes to "byted://deeplink/".
    private fun ensureDeepLink(link: String) =
        if (link.startsWith("byted://deeplink/")) {
            link
        } else if (link.startsWith("byted://link/")) {
            link.replace("//link/", "//deeplink/")
        } else {
            link
        }

    internal fun enterImmerseAndCreateMediaList(id: String, source: String) {
        try {
            CubeLogger.d(TAG, "enterImmerseAndCreateMediaList, start")
            // Requests an audio search for the item, so the immersive screen builds a fresh media
            // list around it.
            val deepLinkUri = DeepLinkDestination.SearchItem(id, source, "audio").uri
            val deepLink = ensureDeepLink(deepLinkUri)
            CubeLogger.d(TAG, "enterImmerseAndCreateMediaList, schema: $deepLink")
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(deepLink)
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            Utils.startActivity(CubeContext.getApplication(), intent)
            CubeLogger.d(TAG, "enterImmerseAndCreateMediaList, success")
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "enterImmerseAndCreateMediaList",
                "enterImmerseAndCreateMediaList, error",
                e
            )
            CubeLogger.e(TAG, "enterImmerseAndCreateMediaList, error: $e")
        }
    }

    internal fun enterImmerseAndRestoreMediaList() {
        try {
            CubeLogger.d(TAG, "enterImmerseAndRestoreMediaList, start")
            // Restores playback saved under the widget's key rather than running a new search.
            val deepLinkUri = DeepLinkDestination.RestorePlayByKey("key_widget").uri
            val deepLink = ensureDeepLink(deepLinkUri)
            CubeLogger.d(TAG, "enterImmerseAndRestoreMediaList, schema: $deepLink")
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(deepLink)
                // CLEAR_TOP removes activities above an existing instance of the target so that
                // instance comes back to the front.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            Utils.startActivity(CubeContext.getApplication(), intent)
            CubeLogger.d(TAG, "enterImmerseAndRestoreMediaList, success")
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "enterImmerseAndRestoreMediaList",
                "enterImmerseAndRestoreMediaList, error",
                e
            )
            CubeLogger.e(TAG, "enterImmerseAndRestoreMediaList, error: $e")
        }
    }

    internal fun existProperMediaList(id: String, source: String): Boolean {
        return false
    }
}
