/*
 * Wraps a platform-provided AoAudioFocusManager, which is created lazily through
 * AoAudioFocusService on first use, and turns its focus changes into boolean callbacks. Raw
 * focusChange codes become (focus, permanentLoss) pairs for the single registered
 * AudioFocusChangeListener. Successful requests and abandons also notify that listener directly,
 * so it sees state changes this class causes as well as ones the system reports. One shared
 * non-video instance is kept in the companion object.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.audiofocus

import android.media.AudioManager
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusChangeListener
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

class AudioFocusManager(var isVideo: Boolean) {

    companion object {
        val globalAudioFocusManager = AudioFocusManager(false)
    }

    private var audioFocusManager : AoAudioFocusManager? = null

    private var listener: AudioFocusChangeListener? = null

    private fun createAudioFocusManager() : AoAudioFocusManager {
        return CarplayEnv.getService(AoAudioFocusService::class.java)
            .createAudioFocusManager(
                AoContext.application,
                isVideo,
                object : AoAudioFocusChangeListener {
                    override fun onAudioFocusChange(focusChange: Int, stream: Int) {
                        AoLogger.i(
                            "awemecarsdk_3.20.0.0-rc.17feed",
                            "onAudioFocusChange focusChange=$focusChange stream=$stream isVideo=${isVideo} listener=${listener}"
                        )
                        // Gain maps to (true, false). AUDIOFOCUS_LOSS maps to (false, true). Any
                        // other code, such as a transient loss, maps to (false, false), meaning
                        // focus is gone but not permanently.
                        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                            listener?.onAudioFocusChange(true, false, stream)
                        } else {
                            listener?.onAudioFocusChange(
                                false,
                                focusChange == AudioManager.AUDIOFOCUS_LOSS,
                                stream
                            )
                        }
                    }
                })
    }

    /**
     * Creates the wrapped manager on first call and reuses it afterwards; the getters below and
     * requestAudioFocus all go through this.
     */
    private fun obtainAudioFocusManager() : AoAudioFocusManager {
        var tmpAudioFocusManager = audioFocusManager
        if (tmpAudioFocusManager == null) {
            tmpAudioFocusManager = createAudioFocusManager()
            audioFocusManager = tmpAudioFocusManager
        }
        return tmpAudioFocusManager
    }

    fun abandonAudioFocus() {
        val tmpAudioFocusManager = audioFocusManager
        // If nothing was ever created, there is no focus to give up, so neither abandon nor the
        // listener is called.
        if (tmpAudioFocusManager != null) {
            tmpAudioFocusManager.abandonAudioFocus()
            listener?.onAudioFocusChange(false, tmpAudioFocusManager.getAudioStream())
        }
    }

    val audioStream : Int get() = obtainAudioFocusManager().getAudioStream()

    val isAudioFocus : Boolean get() = obtainAudioFocusManager().isAudioFocus()

    fun requestAudioFocus(): Boolean {
        val tmpAudioFocusManager = obtainAudioFocusManager()
        // Only AUDIOFOCUS_REQUEST_GRANTED counts as success. Any other result returns false
        // without notifying the listener.
        val success = tmpAudioFocusManager.requestAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (success) {
            listener?.onAudioFocusChange(
                true,
                false,
                tmpAudioFocusManager.getAudioStream()
            )
        }
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "requestAudioFocus, success=$success")
        return success
    }

    /**
     * Holds one listener at a time; passing null detaches it, and the callbacks above then do
     * nothing.
     */
    fun setAudioFocusChangeListener(listener: AudioFocusChangeListener?) {
        this.listener = listener
    }

    interface AudioFocusChangeListener {
        /**
         * Used when losing focus through abandon; the three-argument form also says whether the
         * loss is permanent.
         */
        fun onAudioFocusChange(audioFocus: Boolean, audioStream: Int)
        fun onAudioFocusChange(audioFocus: Boolean, audioFocusLoss: Boolean, audioStream: Int)
    }
}
