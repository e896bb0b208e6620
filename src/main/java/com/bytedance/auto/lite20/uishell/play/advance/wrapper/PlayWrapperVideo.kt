/*
 * Wraps PlayWrapperBasic for video playback, driving a PlayerVideo and passing the surface and
 * resolution straight to it. A drive-limit flag gates play, next and prev through canPlay and
 * decides, together with the user-pause flag, whether a prepared item starts by itself. playMedia
 * refreshes that flag from the platform limit monitor before each switch, so every new item starts
 * under the current limit.
 */
package com.bytedance.auto.lite20.uishell.play.advance.wrapper

import android.content.Context
import android.view.Surface

import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.play.advance.player.IBasicPlayer
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayerVideo
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.report.PlayReporter
import com.ss.ttvideoengine.Resolution

import kotlinx.coroutines.CoroutineScope

class PlayWrapperVideo(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : PlayWrapperBasic() {

    /**
     * While limited, canPlay is false and nothing starts on prepare. When the limit is lifted,
     * auto-play comes back only if the user has not paused.
     */
    override var driveLimitState: Boolean = false
        set(value) {
            canPlay = !value // 驾驶限制时，不允许播放
            autoPlayOnPrepare = !pauseByUser && !value // value为true是被播放，准备好不播放
            field = value
        }
    override var pauseByUser: Boolean = false
        set(value) {
            CubeLogger.d("PlayWrapperBasic", "pauseByUser value:$value driveLimitState:$driveLimitState")
            // Uses the same rule as the driveLimitState setter, so either flag can be set first
            // and give the same autoPlayOnPrepare.
            autoPlayOnPrepare = !driveLimitState && !value
            field = value
        }

    override val isAudio: Boolean get() = false

    protected override val player: IBasicPlayer =
        PlayerVideo(context, coroutineScope, playerCallback)

    /**
     * Written by the driveLimitState setter.
     */
    var canPlay = true

    override val supportPlayMode: Array<EPlayMode> = arrayOf(EPlayMode.SEQUENCE)

    override val playReporter = PlayReporter(coroutineScope, this)

    override fun setSurface(surface: Surface) {
        player.setSurface(surface)
    }

    override fun play() {
        if (canPlay) {
            super.play()
        } else {
            // A blocked play only logs, and the player is left untouched.
            CubeLogger.d("PlayWrapperBasic", "play disable")
        }
    }

    override fun next(): Boolean {
        if (canPlay) {
            return super.next()
        } else {
            CubeLogger.d("PlayWrapperBasic", "next disable")
        }
        // A blocked move returns false, the same result as having no neighbour.
        return false
    }

    override fun prev(): Boolean {
        if (canPlay) {
            return super.prev()
        } else {
            CubeLogger.d("PlayWrapperBasic", "prev disable")
        }
        return false
    }

    override fun playMedia(playMedia: FeedItemModel, playTime: Int) {
        // 切换视频一定要重写视频的状态，通知到player
        driveLimitState =
            PlatformLoader.getPlatform().limitMonitor.stateLiveData.value ?: false
        // The limit is read first, and a null LiveData value counts as no limit. This way the base
        // playMedia runs with canPlay and autoPlayOnPrepare already matching the current limit.
        super.playMedia(playMedia, playTime)
    }

    override var resolution: Resolution?
        get() = player.resolution
        set(value) {
            // Resolution reads and writes go straight to the player.
            player.resolution = value
        }

    override val supportResolutions: Array<Resolution>?
        get() = player.supportResolutions
}
