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
 * Adapts the standard-layout binding to IAudioImmerseUI. Every view is read once at construction,
 * so each property stays tied to this binding instance.
 */
class ImmerseAudioUIStd(val binding: ImmerseAudioFragmentBinding) :
    IAudioImmerseUI {
    override val rootView: View = binding.root
    /**
     * Declared nullable, so code using this adapter must null-check the loading view before use.
     */
    override val immerseAudioLoading: IStatusView? = binding.immerseAudioLoading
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
     * Nullable here, unlike the wide adapter, so callers going through IAudioImmerseUI must handle
     * a missing favorite image.
     */
    override val immerseAudioFavoriteImg: ImageView? = binding.immerseAudioFavoriteImg
    override val immerseFinishLayout: ImmersePlayFinishLayout = binding.immerseFinishLayout

    /**
     * Property and binding names differ here and on the next two views. Renaming a layout id
     * changes only the binding side.
     */
    override val immerseImgAudioSource: ImageView = binding.immerseAudioSourceImg

    override val immerseAudioCategoryDropdown: ImmerseAudioCategoryDropView =
        binding.immerseAudioCategoryDropDown
    override val bufferAnimImageView: LottieAnimationView = binding.immerseAnimSeekbarBuffering
}
