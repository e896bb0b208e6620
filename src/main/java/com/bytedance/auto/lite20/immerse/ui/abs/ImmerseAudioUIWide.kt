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
 * Wide-layout counterpart of ImmerseAudioUIStd with the same properties. Views are read once at
 * construction from this binding.
 */
class ImmerseAudioUIWide(val binding: ImmerseAudioFragmentWideBinding) :
    IAudioImmerseUI {
    override val rootView: View = binding.root
    /**
     * Non-null type here, but the standard adapter declares it nullable. Code holding only
     * IAudioImmerseUI must still treat it as possibly null.
     */
    override val immerseAudioLoading: LoadingStatusViewConstraint = binding.immerseAudioLoading
    override val immerseBtnBack: BackView = binding.immerseBtnBack
    override val immerseImgAudioLoopModeOrSpeed: MusicFuncBtnView =
        binding.immerseImgAudioLoopModeOrSpeed
    override val immerseAudioBg: ImageView = binding.immerseAudioBg
    override val immerseSeekBar: SeekBar = binding.immerseSeekBar
    override val immerseTvPosition: TextView = binding.immerseTvPosition
    override val immerseTvDuration: TextView = binding.immerseTvDuration
    override val immerseImgAudioPlaylist: MusicFuncBtnView = binding.immerseImgAudioPlaylist
    override val immerseImgAudioPlayCtl: MusicFuncBtnView = binding.immerseImgAudioPlayCtl
    override val immerseImgAudioNext: MusicFuncBtnView = binding.immerseImgAudioNext
    override val immerseImgAudioPrevious: MusicFuncBtnView = binding.immerseImgAudioPrevious
    /**
     * Non-null here, but the standard adapter declares it nullable. Shared code must not assume
     * the favorite image exists.
     */
    override val immerseAudioFavoriteImg: ImageView = binding.immerseAudioFavoriteImg
    override val immerseFinishLayout: ImmersePlayFinishLayout = binding.immerseFinishLayout

    override val immerseImgAudioSource: ImageView = binding.immerseAudioSourceImg

    override val immerseAudioCategoryDropdown: ImmerseAudioCategoryDropView =
        binding.immerseAudioCategoryDropDown
    override val bufferAnimImageView: LottieAnimationView = binding.immerseAnimSeekbarBuffering
}
