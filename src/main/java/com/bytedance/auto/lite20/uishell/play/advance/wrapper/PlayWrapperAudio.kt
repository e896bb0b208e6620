/*
 * Wraps PlayWrapperBasic for audio-only playback, driving a PlayerAudio built with the shared
 * coroutine scope and the inherited playerCallback, and reporting through a PlayReporter. Calling
 * play on an empty selected list loads the list instead of starting playback, and load failures go
 * to listeners. Seeks during trial playback are shifted by the preview's start time. Failed
 * prev/next calls show a toast, surfaces and resolutions are ignored, and the offered play modes
 * depend on whether the list pages.
 */
package com.bytedance.auto.lite20.uishell.play.advance.wrapper

import android.content.Context
import android.view.Surface

import com.bytedance.auto.lite.adaption.framework.SceneManager
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.play.advance.player.IBasicPlayer
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayerAudio
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.play.report.PlayReporter
import com.ss.ttvideoengine.Resolution

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayWrapperAudio(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : PlayWrapperBasic() {

    /**
     * Keeps autoPlayOnPrepare the inverse of a user pause, so after the user pauses, the next
     * prepared item waits instead of starting on its own.
     */
    override var pauseByUser: Boolean = false
        set(value) {
            CubeLogger.d("PlayWrapperBasic", "pauseByUser value:$value")
            autoPlayOnPrepare = !value
            field = value
        }

    init {
        // Registers the inherited sceneEventCallback as soon as the wrapper is built.
        SceneManager.registerSceneCallback(sceneEventCallback)
    }

    override val isAudio: Boolean get() = true

    protected override val player: IBasicPlayer =
        PlayerAudio(context, coroutineScope, playerCallback)

    override val playReporter = PlayReporter(coroutineScope, this)

    /**
     * Audio has nothing to draw, so the surface is ignored.
     */
    override fun setSurface(surface: Surface) {

    }

    override fun stop() {
        super.stop()
        // Clears the saved progress of the last played entry, so a stopped track is not resumed
        // from its old position.
        selectedMediaList.lastPlayedMsg?.apply {
            this.progress = 0
        }
    }

    override fun play() {
        // With nothing selected, play only starts a forward load on the main dispatcher; this
        // method itself does not start the player afterwards.
        if (selectedMediaList.list.isEmpty()) {
            coroutineScope.launch(Dispatchers.Main) {
                CubeLogger.d("PlayWrapperBasic", "load play list by play action")
                try {
                    selectedMediaList.load(ILoader.LoadMode.Forward())
                } catch (e: LoaderException) {
                    CubeLogger.d("PlayWrapperBasic", "receive LoaderException by play action")
                    // A LoaderException is passed to every listener through onMediaListLoadFail.
                    dispatch {
                        it.onMediaListLoadFail(e)
                    }
                }
            }
        } else {
            super.play()
        }
    }

    override fun seekTo(targetSeekTime: Int) {
        val isPlayTrials = player.isTrials()
        val previewInfo = playingMedia.previewInfo
        // In trial playback the target is made relative to the preview start and clamped at 0,
        // e.g. startTime 30000 and target 45000 give 15000, target 10000 gives 0.
        if (isPlayTrials && previewInfo != null) {
            super.seekTo(
                (targetSeekTime - previewInfo.startTime).coerceAtLeast(
                    0
                )
            )
        } else {
            super.seekTo(targetSeekTime)
        }
    }

    override fun prev(): Boolean {
        val result = super.prev()
        if (!result) {
            // A false result from the base class means no earlier item, and the user gets a toast;
            // prev still returns that false result.
            ToastUtils.show(
                context.resources.getString(R.string.audio_player_cannot_prev),
                context
            )
        }
        return result
    }

    override fun next(): Boolean {
        val result = super.next()
        if (!result) {
            ToastUtils.show(
                context.resources.getString(R.string.audio_player_cannot_next),
                context
            )
        }
        return result
    }

    /**
     * Audio offers no resolutions: the getter always returns null and assignments are dropped.
     */
    override val supportResolutions: Array<Resolution>? = null
    override var resolution: Resolution?
        get() = null
        set(value) {

        }

    override val supportPlayMode: Array<EPlayMode>
        get() {
            // Paged lists offer SEQUENCE, other lists offer LOOP, and SINGLE is offered in both
            // cases.
            return if (selectedMediaList.supportPaging) {
                arrayOf(EPlayMode.SEQUENCE, EPlayMode.SINGLE)
            } else {
                arrayOf(EPlayMode.LOOP, EPlayMode.SINGLE)
            }
        }
}
