/*
 * Adapts the base audio feed holder to the wide item layout. Each getter returns the matching view
 * from the generated binding, so the base class runs the seek bar, transport buttons, buffering
 * animation, cover and text through these views. The media browser view model comes from the host
 * fragment.
 */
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

open class AudioFeedWideHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseAudioFeedHolder<PlayerUiItemAudioWideBinding>(
    parent,
    com.bytedance.auto.lite.player.ui.R.layout.player_ui_item_audio_wide,
    fragmentFetcher
) {

    /**
     * Fixed page name handed to the base holder; it is the same for every instance of this holder.
     */
    override val pageName: String = "AudioImmerseFeeder"

    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        // viewModels() returns a Lazy, and reading value creates or fetches the instance at once.
        // The fragment is the owner, so all holders built from the same fragment share one
        // MediaListBrowserViewModel.
        return fragment.viewModels<MediaListBrowserViewModel>().value
    }

    override fun getMusicSeekProgressTx(): TextView = binding.musicSeekProgressTx

    override fun getImmersePreviousBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayPrevious

    override fun getImmerseNextBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayNext

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl

    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView = binding.immerseImgAudioPlaylist

    override fun getImmerseImgAudioSpeed(): MusicFuncBtnView = binding.immerseImgAudioSpeed

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView = binding.immerseAnimSeekbarBuffering

    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar

    override fun getImmerseAudioBg(): ImageView = binding.immerseAudioBg

    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv

    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle

    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor

}
