/*
 * Maps the fullscreen news player layout onto the view hooks that the base holder reads, one
 * binding view per getter, leaving out the play-list and speed controls.
 */
package com.bytedance.auto.lite30.llm.news.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LlmNewsFullscreenPlayerUiItemBinding

/**
 * Open so other holders can reuse this binding and its getter mapping; the layout id passed up
 * pairs with the binding type parameter.
 */
open class NewsFeedFullscreenHolder(parent: ViewGroup, fragmentFetcher: () -> Fragment) :
    BaseNewsFeedHolder<LlmNewsFullscreenPlayerUiItemBinding>(
        parent,
        R.layout.llm_news_fullscreen_player_ui_item,
        fragmentFetcher
    ) {

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView {
        return binding.immerseAnimSeekbarBuffering
    }

    /**
     * Each getter returns a view from this holder's own binding, so it points at the layout
     * inflated for this item.
     */
    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor

    override fun getImmerseAudioBg(): ImageView = binding.immerseAudioBg

    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv

    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl

    /**
     * This layout has no play-list or speed button, so both getters return null and the base gets
     * nothing to bind for them.
     */
    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView? = null

    override fun getImmerseImgAudioSpeed(): MusicFuncBtnView? = null

    /**
     * Next and previous map to the layout's play-next and play-previous controls.
     */
    override fun getImmerseNextBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayNext

    override fun getImmersePreviousBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayPrevious

    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar

    override fun getMusicSeekProgressTx(): TextView = binding.musicSeekProgressTx


}
