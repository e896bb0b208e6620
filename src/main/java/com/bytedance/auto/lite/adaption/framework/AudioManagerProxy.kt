/*
 * Wraps a platform-specific IAudioFocus that is built and initialised with the media type and
 * listener when the proxy is constructed. The first request registers the focus with
 * AudioFocusManager and sets isValid, so repeated requests do not register it again.
 * abandonAudioFocus releases and unregisters the focus and clears the flag, so a later request
 * registers it again.
 */
package com.bytedance.auto.lite.adaption.framework

import android.content.Context
import android.media.AudioManager
import com.bytedance.auto.lite.adaption.common.AudioFocusManager
import com.bytedance.auto.lite.adaption.common.IAudioFocus
import com.bytedance.auto.lite.infra.core.log.CubeLogger

class AudioManagerProxy(
    val context: Context,
    private val mediaType: Int,
    private val onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener?
) {
    private var isValid = false
    private val TAG = "AudioManagerProxy"

    /**
     * Although lazy, the init block below forces creation during construction.
     */
    private val audioFocus: IAudioFocus by lazy { PlatformLoader.platform.createAudioFocus() }

    init {
        audioFocus.init(context, mediaType, onAudioFocusChangeListener)
    }

    fun abandonAudioFocus() {
        CubeLogger.d(TAG, "abandonAudioFocus()_called, mediaType= $mediaType, $this")
        audioFocus.release()
        AudioFocusManager.unregisterAudioFocus(audioFocus)
        isValid = false
    }

    val audioStream: Int
        get() = audioFocus.audioStream()

    val isAudioFocus: Boolean
        get() = audioFocus.isAudioFocus()

    /**
     * Returns the platform's raw integer result; requestAudioFocusGranted uses the same
     * registration guard but returns a boolean.
     */
    fun requestAudioFocus(): Int {
        if (!isValid) {
            AudioFocusManager.registerAudioFocus(audioFocus)
            isValid = true
        }
        return audioFocus.requestAudioFocusResult()
    }

    fun requestAudioFocusGranted(): Boolean {
        if (!isValid) {
            AudioFocusManager.registerAudioFocus(audioFocus)
            isValid = true
        }
        return audioFocus.requestAudioFocus()
    }
}
