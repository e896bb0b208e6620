/*
 * Maps voice actions to player operations while the given lifecycle owner is resumed. Actions are
 * registered on ON_RESUME and unregistered on ON_PAUSE, and each one forwards to the supplied
 * Command. Play-mode actions report SUCCESS or NO_RESPONSE through the voice callback, while the
 * favourite and speed actions report nothing. Each action string appears in both registerSemantic
 * and unregisterSemantic, so adding an action means editing both.
 */
package com.bytedance.auto.lite.player.ui.voice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.auto.lite.adaption.framework.VOICE_RESULT
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

class PlayerVoiceCmdHandler(lifecycleOwner: LifecycleOwner, private val command: Command) {

    /**
     * Implemented by the caller to carry out each voice action. performFavorite gets true for LIKE
     * and COLLECT and false for DISLIKE and CANCEL_COLLECT.
     */
    interface Command {
        fun performFavorite(isCollect: Boolean) // true => 收藏， false => 取消收藏
        fun setPlayMode(mode: EPlayMode): Boolean
        fun currentPlayMode(): EPlayMode?
        fun setPlaySpeed(speed: Float)
    }

    init {
        // The observer is added at construction and is not removed by this class.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        registerSemantic()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        unregisterSemantic()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun registerPlayMode(mode: EPlayMode) {
        // Used as an expression with no else, so each EPlayMode case must map to an action string
        // for this to compile.
        val action = when (mode) {
            EPlayMode.LOOP -> "PLAY_MODE_LOOP"
            EPlayMode.SINGLE -> "PLAY_MODE_SINGLE"
            EPlayMode.RANDOM -> "PLAY_MODE_RANDOM"
            EPlayMode.SEQUENCE -> "PLAY_MODE_SEQ"
        }
        VoiceManager.registerVoiceActionWithCallback(action) { _, callback ->
            callback?.callbackResult(
                if (command.currentPlayMode() != mode && command.setPlayMode(mode)) {
                    VOICE_RESULT.SUCCESS
                } else {
                    VOICE_RESULT.NO_RESPONSE
                }
            )
        }
    }

    private fun registerSemantic() {
        registerPlayMode(EPlayMode.SEQUENCE)
        registerPlayMode(EPlayMode.LOOP)
        registerPlayMode(EPlayMode.SINGLE)
        registerPlayMode(EPlayMode.RANDOM)

        // 喜欢当前歌曲/不喜欢当前歌曲
        VoiceManager.registerVoiceActionWithCallback("LIKE") { _, _ ->
            command.performFavorite(true)
        }

        // Like LIKE and COLLECT, each phrasing pair shares one Command call, so the two pairs
        // behave the same.
        VoiceManager.registerVoiceActionWithCallback("DISLIKE") { _, _ ->
            command.performFavorite(false)
        }

        // 收藏当前歌曲/取消收藏当前歌曲
        VoiceManager.registerVoiceActionWithCallback("COLLECT") { _, _ ->
            command.performFavorite(true)
        }

        VoiceManager.registerVoiceActionWithCallback("CANCEL_COLLECT") { _, _ ->
            command.performFavorite(false)
        }

        // '#'倍速播放
        VoiceManager.registerVoiceActionWithCallback("PLAY_SPEED_#") { param ,_->
            val speed = param.toFloatOrNull()
            // The parameter must parse and equal a PlaybackSpeed value exactly. Text that does not
            // parse becomes null and matches no entry, so nothing is applied.
            PlaybackSpeed.values().firstOrNull { it.value == speed }?.let {
                command.setPlaySpeed(it.value)
            }
        }
    }

    private fun unregisterSemantic() {
        // Names must match the registered strings exactly, so SEQUENCE is removed as
        // PLAY_MODE_SEQ.
        VoiceManager.unregisterVoiceAction("PLAY_MODE_SEQ")
        VoiceManager.unregisterVoiceAction("PLAY_MODE_LOOP")
        VoiceManager.unregisterVoiceAction("PLAY_MODE_RANDOM")
        VoiceManager.unregisterVoiceAction("PLAY_MODE_SINGLE")

        VoiceManager.unregisterVoiceAction("LIKE")
        VoiceManager.unregisterVoiceAction("DISLIKE")

        VoiceManager.unregisterVoiceAction("COLLECT")
        VoiceManager.unregisterVoiceAction("CANCEL_COLLECT")

        VoiceManager.unregisterVoiceAction("PLAY_SPEED_#")
    }

}
