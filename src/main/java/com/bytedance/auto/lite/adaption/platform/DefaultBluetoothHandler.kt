/*
 * Reacts to Bluetooth connection changes by cycling audio focus, but only while focus is currently
 * held. On connect, focus is released, the listener is told of a transient loss, and focus is
 * requested again, with a gain reported if that succeeds. On disconnect, focus is released and the
 * listener is told of a permanent loss.
 */
package com.bytedance.auto.lite.adaption.platform

import android.media.AudioManager
import com.bytedance.auto.lite.adaption.common.IAudioFocus
import com.bytedance.auto.lite.adaption.common.IBluetoothHandler
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

class DefaultBluetoothHandler(
    private val audioFocus: IAudioFocus,
    private val audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
) : IBluetoothHandler {

    override fun onBluetoothConnected() {
        if (audioFocus.isAudioFocus()) {
            AdaptionLogger.d(TAG, "handle bluetooth connected.")
            audioFocus.release()
            audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            // If the new request fails, the listener is left with only the transient-loss notice.
            if (audioFocus.requestAudioFocus()) {
                audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
            }
        }
    }

    override fun onBluetoothDisconnected() {
        if (audioFocus.isAudioFocus()) {
            AdaptionLogger.d(TAG, "handle bluetooth disconnected.")
            audioFocus.release()
            audioFocusChangeListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        }
    }

    companion object {
        private const val TAG = "DefaultBluetoothHandler"
    }
}
