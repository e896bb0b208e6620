/*
 * Binds the news player item layout to the view accessors that BaseNewsFeedHolder declares, so the
 * shared holder logic can drive this layout's seek bar, buffering animation, cover, title, author
 * and playback buttons. Each accessor hands back a view from the generated binding for that
 * layout.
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
import com.bytedance.auto.lite30.llm.databinding.LlmNewsPlayerUiItemBinding


/**
 * Passes the parent, the layout resource and the fragment supplier unchanged to the base class;
 * the accessors below read their views from its binding.
 */
class NewsFeedHolder(parent: ViewGroup, fragmentFetcher: () -> Fragment) :
    BaseNewsFeedHolder<LlmNewsPlayerUiItemBinding>(
        parent, R.layout.llm_news_player_ui_item, fragmentFetcher
    ) {

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView = binding.immerseAnimSeekbarBuffering
    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor
    override fun getImmerseAudioBg(): ImageView = binding.immerseAudioBg
    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv
    override fun getImmerseAudioTitle(): TextView = binding.immerseAudioTitle
    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl
    /**
     * Playlist and speed controls return null, so this holder offers no view for either of them.
     */
    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView? = null
    override fun getImmerseImgAudioSpeed(): MusicFuncBtnView? = null
    override fun getImmerseNextBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayNext
    override fun getImmersePreviousBtn(): MusicFuncBtnView = binding.immerseImgAudioPlayPrevious
    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar
    override fun getMusicSeekProgressTx(): TextView = binding.musicSeekProgressTx
}
