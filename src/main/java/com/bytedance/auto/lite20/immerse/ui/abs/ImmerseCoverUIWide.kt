package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentWideBinding

/**
 * The favorite image is typed Nothing? below, so it is always null for this layout. Callers
 * through IImmerseCoverUI must handle null.
 */
class ImmerseCoverUIWide(binding: ImmerseAudioCoverFragmentWideBinding) :
    IImmerseCoverUI {
    // The wide cover layout has no favorite image.
    override val immerseAudioFavoriteImg: Nothing? = null
    override val rootView: View = binding.root
    override val immerseAudioCoverIv: ImageView = binding.immerseAudioCoverIv
    override val immerseAudioTitle: TextView = binding.immerseAudioTitle
    override val immerseAudioAuthor: TextView = binding.immerseAudioAuthor
    override val immerseAudioCover: CardView = binding.immerseAudioCover
}
