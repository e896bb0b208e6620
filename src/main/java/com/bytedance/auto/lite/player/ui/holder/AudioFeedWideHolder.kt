package com.bytedance.auto.lite.player.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.player.ui.audio.BaseAudioFeedHolder
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemAudioWideBinding
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * Wide-layout audio feed holder. Each view override points the base class at the matching view in
 * player_ui_item_audio_wide.
 */
open class AudioFeedWideHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseAudioFeedHolder<PlayerUiItemAudioWideBinding>(
    parent,
    com.bytedance.auto.lite.player.ui.R.layout.player_ui_item_audio_wide,
    fragmentFetcher
) {

    override val pageName: String = "AudioImmerseFeeder"

    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        // viewModels() is scoped to the fragment from fragmentFetcher, so holders on the same
        // fragment share one MediaListBrowserViewModel; .value creates it right away.
        return fragment.viewModels<MediaListBrowserViewModel>().value
    }

    override val musicSeekProgressTx: TextView
        get() = binding.musicSeekProgressTx

    override val immersePreviousBtn: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayPrevious

    override val immerseNextBtn: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayNext

    override val immerseImgAudioPlayCtl: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayCtl

    override val immerseImgAudioPlaylist: MusicFuncBtnView
        get() = binding.immerseImgAudioPlaylist

    override val immerseImgAudioSpeed: MusicFuncBtnView
        get() = binding.immerseImgAudioSpeed

    override val immerseAnimSeekbarBuffering: LottieAnimationView
        get() = binding.immerseAnimSeekbarBuffering

    override val immerseSeekBar: SeekBar
        get() = binding.immerseSeekBar

    override val immerseAudioBg: ImageView
        get() = binding.immerseAudioBg

    override val immerseAudioCoverIv: ImageView
        get() = binding.immerseAudioCoverIv

    override val immerseAudioTitle: TextView
        get() = binding.immerseAudioTitle

    override val immerseAudioAuthor: TextView
        get() = binding.immerseAudioAuthor

}
