/*
 * Exposes the views of one inflated standard audio-player layout through the IAudioImmerseUI
 * getters, so code written against that interface can drive this layout without touching the
 * generated binding type. The class keeps no state besides the binding, and every call just
 * returns one of its fields, so the binding must already be inflated before any getter is used.
 */
package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.base.ui.widget.IStatusView
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentBinding
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout
import com.bytedance.auto.lite20.uishell.ui.widget.BackView
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * Adapts the standard-layout binding to IAudioImmerseUI. Each getter reads its view from this
 * binding instance.
 */
class ImmerseAudioUIStd(val binding: ImmerseAudioFragmentBinding) :
    IAudioImmerseUI {
    override fun getRootView(): View = binding.root
    /**
     * Declared nullable here, so callers going through this class must handle a null loading view.
     */
    override fun getImmerseAudioLoading(): IStatusView? = binding.immerseAudioLoading
    override fun getImmerseBtnBack(): BackView = binding.immerseBtnBack
    override fun getImmerseImgAudioLoopModeOrSpeed(): MusicFuncBtnView =
        binding.immerseImgAudioLoopModeOrSpeed
    override fun getImmerseAudioBg(): ImageView = binding.immerseAudioBg
    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar
    override fun getImmerseTvPosition(): TextView = binding.immerseTvPosition
    override fun getImmerseTvDuration(): TextView = binding.immerseTvDuration
    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView = binding.immerseImgAudioPlaylist
    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl
    override fun getImmerseImgAudioNext(): MusicFuncBtnView = binding.immerseImgAudioNext
    override fun getImmerseImgAudioPrevious(): MusicFuncBtnView = binding.immerseImgAudioPrevious
    override fun getImmerseAudioFavoriteImg(): ImageView? = binding.immerseAudioFavoriteImg
    override fun getImmerseFinishLayout(): ImmersePlayFinishLayout = binding.immerseFinishLayout

    /**
     * The getter name and the binding field differ in word order; the field name follows the view
     * id in the layout XML, so renaming that id changes this line.
     */
    override fun getImmerseImgAudioSource(): ImageView = binding.immerseAudioSourceImg

    override fun getImmerseAudioCategoryDropdown(): ImmerseAudioCategoryDropView =
        binding.immerseAudioCategoryDropDown
    /**
     * Returns the binding's immerseAnimSeekbarBuffering field, a LottieAnimationView rather than
     * an ImageView despite the getter name.
     */
    override fun getBufferAnimImageView(): LottieAnimationView = binding.immerseAnimSeekbarBuffering
}
