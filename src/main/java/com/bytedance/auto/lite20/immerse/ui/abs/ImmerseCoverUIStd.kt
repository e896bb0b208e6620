package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentBinding

/**
 * The binding is a plain constructor parameter and is not kept. Only the views read from it are
 * held.
 */
class ImmerseCoverUIStd(binding: ImmerseAudioCoverFragmentBinding) :
    IImmerseCoverUI {
    override val rootView: View = binding.root
    override val immerseAudioCoverIv: ImageView = binding.immerseAudioCoverIv
    override val immerseAudioTitle: TextView = binding.immerseAudioTitle
    override val immerseAudioAuthor: TextView = binding.immerseAudioAuthor
    override val immerseAudioCover: CardView = binding.immerseAudioCover
    /**
     * Declared nullable because the wide cover adapter always returns null here.
     */
    override val immerseAudioFavoriteImg: ImageView? = binding.immerseAudioFavoriteImg
}
