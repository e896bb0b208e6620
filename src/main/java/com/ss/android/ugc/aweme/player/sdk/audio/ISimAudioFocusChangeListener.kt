/*
 * Callback for audio focus changes: whether focus is held, and fromSelfCompete.
 */
package com.ss.android.ugc.aweme.player.sdk.audio


interface ISimAudioFocusChangeListener {
    fun onAudioFocusChange(hasFocus: Boolean, fromSelfCompete: Boolean)

}
