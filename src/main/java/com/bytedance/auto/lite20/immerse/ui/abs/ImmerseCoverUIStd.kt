/*
 * Hands a cover screen's views (cover image, its CardView, title, author and favorite image) to
 * code that works against IImmerseCoverUI, using the standard cover layout binding.
 */
package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentBinding

/**
 * The binding is kept privately; each getter reads its view from it.
 */
class ImmerseCoverUIStd(private val binding: ImmerseAudioCoverFragmentBinding) :
    IImmerseCoverUI {
    override fun getRootView(): View = binding.root
    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv
    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle
    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor
    override fun getImmerseAudioCover(): CardView = binding.immerseAudioCover
    /**
     * Nullable in the signature, so callers must null-check it even though it is read from this
     * binding.
     */
    override fun getImmerseAudioFavoriteImg(): ImageView? = binding.immerseAudioFavoriteImg
}
