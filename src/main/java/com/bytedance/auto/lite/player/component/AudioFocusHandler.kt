/*
 * Turns Android audio focus changes into player actions and scene events for one player. Each
 * handled change is first reported to SceneManager under AUDIO_FOCUS_CHANGE, with a scene name
 * built from the media type and the kind of change. A loss then pauses the player, and a gain
 * resumes it only when resumeOnFocusGain says a transient loss cut off playback. The flag is
 * public, so other code may set or clear it between callbacks.
 */
package com.bytedance.auto.lite.player.component

import android.media.AudioManager
import com.bytedance.auto.lite.adaption.framework.SceneManager
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.IPlayer

/**
 * 音频焦点事件处理
 */
class AudioFocusHandler(private val player: IPlayer,
                        val mediaType: Int) : AudioManager.OnAudioFocusChangeListener {

    companion object {
        const val TAG = "AudioFocusHandler"
    }

    /**
     * Used only in the log line of onAudioFocusChange.
     */
    private val mediaTag: String
    /**
     * Set by a transient loss that caught the player playing, and cleared after resuming or on a
     * permanent loss.
     */
    var resumeOnFocusGain: Boolean = false

    init {
        // media type 0 is audio, anything else is video
        mediaTag = when (mediaType) {
            0 -> {
                "Audio"
            }
            else -> {
                "Video"
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        CubeLogger.d(TAG, "onAudioFocusChange(), $focusChange, isResumeOnFocusGain = $resumeOnFocusGain, MediaType = $mediaTag")
        // Any value not listed, such as a transient loss that allows ducking, matches no branch
        // and changes nothing.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> {
                val scene = when (mediaType) {
                    0 -> {
                        "AUDIO_GAIN"
                    }
                    else -> {
                        "VIDEO_GAIN"
                    }
                }
                SceneManager.notifySceneEvent("AUDIO_FOCUS_CHANGE", scene)
                // A gain after a permanent loss, or after a transient loss while already paused,
                // only notifies and leaves the player paused.
                if (!resumeOnFocusGain) return
                player.play()
                resumeOnFocusGain = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                val scene = when (mediaType) {
                    0 -> {
                        "AUDIO_LOSS"
                    }
                    else -> {
                        "VIDEO_LOSS"
                    }
                }
                SceneManager.notifySceneEvent("AUDIO_FOCUS_CHANGE", scene)
                player.pause()
                // Cleared so that a later gain does not restart playback that was lost for good.
                resumeOnFocusGain = false
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                val scene = when (mediaType) {
                    0 -> {
                        "AUDIO_LOSS_TRANSIENT"
                    }
                    else -> {
                        "VIDEO_LOSS_TRANSIENT"
                    }
                }
                SceneManager.notifySceneEvent("AUDIO_FOCUS_CHANGE", scene)
                // Read from isPlaying only while still false: on a second transient loss the
                // player is already paused, and reading it again would wipe the earlier true.
                if (!resumeOnFocusGain) {
                    resumeOnFocusGain = player.isPlaying
                }
                // pause() may reset the flag, so keep the value across the call
                val isTempResume = resumeOnFocusGain
                player.pause()
                resumeOnFocusGain = isTempResume
            }
        }
    }
}
