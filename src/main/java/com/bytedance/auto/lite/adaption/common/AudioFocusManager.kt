/*
 * Keeps a list of IAudioFocus holders and answers focus queries by scanning it in registration
 * order, so activeAudioFocus is the earliest registered holder that reports focus.
 */
package com.bytedance.auto.lite.adaption.common

object AudioFocusManager {
    private val audioFocusRecord: MutableList<IAudioFocus> =
        mutableListOf()

    val activeAudioFocus: IAudioFocus?
        get() = audioFocusRecord.firstOrNull { it.isAudioFocus }

    val hasAudioFocus: Boolean
        get() = audioFocusRecord.firstOrNull { it.isAudioFocus } != null

    // Media type 0: audio
    val isAudioFocus: Boolean
        get() = audioFocusRecord.firstOrNull { it.mediaType == 0 && it.isAudioFocus } != null

    // Media type 1: video
    val isVideoFocus: Boolean
        get() = audioFocusRecord.firstOrNull { it.mediaType == 1 && it.isAudioFocus } != null

    fun registerAudioFocus(audioFocus: IAudioFocus) {
        audioFocusRecord.add(audioFocus)
    }

    /**
     * remove drops only one matching entry, so a holder registered twice stays until unregistered
     * twice.
     */
    fun unregisterAudioFocus(audioFocus: IAudioFocus) {
        audioFocusRecord.remove(audioFocus)
    }
}
