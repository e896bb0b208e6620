/*
 * Supplies the NavDirections for leaving the audio cover screen: one action to the lyrics screen
 * that carries only its action id and no arguments.
 */
package com.bytedance.auto.lite20.immerse.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bytedance.auto.lite20.immerse.R

class ImmerseAudioCoverFragmentDirections private constructor() {
  companion object {
    fun actionImmerseAudioCoverFragmentToImmerseLyricsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_immerseAudioCoverFragment_to_immerseLyricsFragment)
  }
}
