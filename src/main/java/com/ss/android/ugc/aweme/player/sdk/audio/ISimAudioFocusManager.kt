/*
 * Declares the audio focus operations a player relies on. Request and abandon each come in two
 * forms: one keyed by an owner object with an ISimAudioFocusChangeListener and a callback Handler,
 * and one taking the platform OnAudioFocusChangeListener with an AudioFocusRequest.
 */
package com.ss.android.ugc.aweme.player.sdk.audio

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler

interface ISimAudioFocusManager {
  fun requestAudioFocus(
    owner: Any,
    audioFocusChangeListener: ISimAudioFocusChangeListener?,
    handler: Handler?
  )

  fun requestAudioFocus(
    focusChangeListener: AudioManager.OnAudioFocusChangeListener?,
    focusRequest: AudioFocusRequest?
  )

  fun abandonAudioFocus(
    owner: Any,
    audioFocusChangeListener: ISimAudioFocusChangeListener?,
    handler: Handler?
  )

  fun abandonAudioFocus(
    focusChangeListener: AudioManager.OnAudioFocusChangeListener?,
    focusRequest: AudioFocusRequest?
  )
}
