package com.bytedance.auto.lite.player.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.audio.BaseAudioFeedHolder
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemAudioBinding
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * 通用音频FeedHolder
 */
open class AudioFeedHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseAudioFeedHolder<PlayerUiItemAudioBinding>(
    parent,
    R.layout.player_ui_item_audio,
    fragmentFetcher
) {

    override val pageName: String
        get() = "AudioImmerseFeeder"

    /**
     * The ViewModel is scoped to whichever fragment fragmentFetcher returns. The holder therefore
     * shares that fragment's instance instead of owning one. The fetcher is called here, on
     * creation, not when the holder is built.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel = fragment.viewModels<MediaListBrowserViewModel>().value

    /**
     * Each view getter below reads binding on every call rather than caching the view.
     */
    override val immerseAnimSeekbarBuffering: LottieAnimationView
        get() = binding.immerseAnimSeekbarBuffering

    override val immerseAudioAuthor: TextView
        get() = binding.immerseAudioAuthor

    override val immerseAudioBg: ImageView
        get() = binding.immerseAudioBg

    override val immerseAudioCoverIv: ImageView
        get() = binding.immerseAudioCoverIv

    override val immerseAudioTitle: TextView
        get() = binding.immerseAudioTitle

    override val immerseImgAudioPlayCtl: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayCtl

    override val immerseImgAudioPlaylist: MusicFuncBtnView
        get() = binding.immerseImgAudioPlaylist

    override val immerseImgAudioSpeed: MusicFuncBtnView
        get() = binding.immerseImgAudioSpeed

    /**
     * Next and previous map to the PlayNext and PlayPrevious views. The property names leave out
     * "Play".
     */
    override val immerseNextBtn: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayNext

    override val immersePreviousBtn: MusicFuncBtnView
        get() = binding.immerseImgAudioPlayPrevious

    override val immerseSeekBar: SeekBar
        get() = binding.immerseSeekBar

    override val musicSeekProgressTx: TextView
        get() = binding.musicSeekProgressTx
}
