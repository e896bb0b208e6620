/*
 * Connects the generic audio feed item layout to BaseAudioFeedHolder. Each getter hands one view
 * from PlayerUiItemAudioBinding to the base class, which uses them for the title, author, cover,
 * background, seek bar, progress text, buffering animation and control buttons. The media view
 * model comes from the viewModels scope of the holder's fragment. The class is open, so subclasses
 * can override any of these hooks or the page name.
 */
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
     * viewModels(...).value returns the instance held in that fragment's ViewModelStore. Holders
     * that resolve to the same fragment therefore share one view model, and so do other code paths
     * that ask that fragment for this class.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel = fragment.viewModels<MediaListBrowserViewModel>().value

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView = binding.immerseAnimSeekbarBuffering

    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor

    override fun getImmerseAudioBg(): ImageView = binding.immerseAudioBg

    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv

    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl

    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView = binding.immerseImgAudioPlaylist

    override fun getImmerseImgAudioSpeed(): MusicFuncBtnView = binding.immerseImgAudioSpeed

    /**
     * The next and previous buttons map to the play-next and play-previous views, whose binding
     * names differ from the getter names.
     */
    override fun getImmerseNextBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayNext

    override fun getImmersePreviousBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayPrevious

    /**
     * This is the uishell SeekBar widget, not android.widget.SeekBar.
     */
    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar

    override fun getMusicSeekProgressTx(): TextView = binding.musicSeekProgressTx
}
