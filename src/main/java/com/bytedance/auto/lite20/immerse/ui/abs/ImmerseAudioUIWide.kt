/*
 * Maps the wide audio-player layout's binding onto the same IAudioImmerseUI getters, so the
 * standard and wide layouts can be used interchangeably through the interface. Each getter returns
 * a binding field directly; nothing is cached or created here.
 */
package com.bytedance.auto.lite20.immerse.ui.abs

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentWideBinding
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout
import com.bytedance.auto.lite20.uishell.ui.widget.BackView
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * Wide-layout counterpart of ImmerseAudioUIStd with the same getters. Views are read from this
 * binding.
 */
class ImmerseAudioUIWide(val binding: ImmerseAudioFragmentWideBinding) :
    IAudioImmerseUI {
    override fun getRootView(): View = binding.root
    /**
     * Unlike the standard adapter, the loading view is returned as a non-null
     * LoadingStatusViewConstraint, a narrower type than the standard version's IStatusView?.
     */
    override fun getImmerseAudioLoading(): LoadingStatusViewConstraint = binding.immerseAudioLoading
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
    /**
     * The favorite image is non-null here, whereas the standard adapter declares it nullable.
     */
    override fun getImmerseAudioFavoriteImg(): ImageView = binding.immerseAudioFavoriteImg
    override fun getImmerseFinishLayout(): ImmersePlayFinishLayout = binding.immerseFinishLayout

    /**
     * Binding fields follow the layout XML ids, so the getter names here do not always match them;
     * check the field when renaming an id.
     */
    override fun getImmerseImgAudioSource(): ImageView = binding.immerseAudioSourceImg

    override fun getImmerseAudioCategoryDropdown(): ImmerseAudioCategoryDropView =
        binding.immerseAudioCategoryDropDown
    override fun getBufferAnimImageView(): LottieAnimationView = binding.immerseAnimSeekbarBuffering
}
