/*
 * Supplies the wide cover layout's views to IImmerseCoverUI callers; the binding stays private,
 * and every getter except the favorite image reads one of its fields.
 */
package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentWideBinding

class ImmerseCoverUIWide(private val binding: ImmerseAudioCoverFragmentWideBinding) :
    IImmerseCoverUI {
    // The wide cover layout has no favorite image.
    override fun getImmerseAudioFavoriteImg(): Nothing? = null
    override fun getRootView(): View = binding.root
    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv
    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle
    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor
    /**
     * Returns the CardView field, a different view from the ImageView that getImmerseAudioCoverIv
     * returns.
     */
    override fun getImmerseAudioCover(): CardView = binding.immerseAudioCover
}
