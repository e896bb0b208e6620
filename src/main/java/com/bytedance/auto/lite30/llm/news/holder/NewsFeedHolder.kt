package com.bytedance.auto.lite30.llm.news.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LlmNewsPlayerUiItemBinding

import kotlin.jvm.functions.Function0

/**
 * Binds the news player item layout to the views the base holder expects.
 */
class NewsFeedHolder(parent: ViewGroup, fragmentFetcher: Function0<out Fragment>) :
    BaseNewsFeedHolder<LlmNewsPlayerUiItemBinding>(
        parent, R.layout.llm_news_player_ui_item, fragmentFetcher
    ) {

    /**
     * Each getter reads from the binding on every access instead of caching the view.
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
    /**
     * This layout has no playlist or speed button, so both stay null.
     */
    override val immerseImgAudioPlaylist: MusicFuncBtnView? = null
    override val immerseImgAudioSpeed: MusicFuncBtnView? = null
    /**
     * Next and previous map to the play-next and play-previous views of the binding.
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
