/*
 * Maps the binding of the player_ui_item_music_wide layout onto the accessors of
 * BaseSodaMusicWideHolder, passing the layout resource and fragment supplier to the superclass.
 * Unlike MusicHolder, this holder supplies no single-line lyric view and no lyric-state cover
 * views. Those three accessors return null, so any caller must treat them as absent. Every other
 * override returns one bound view, or the fragment-scoped view model.
 */
package com.bytedance.auto.lite.player.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.player.ui.R
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemMusicWideBinding
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView

/**
 * Open for further subclasses; fragmentFetcher is forwarded to the superclass constructor
 * unchanged.
 */
open class MusicWideHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseSodaMusicWideHolder<PlayerUiItemMusicWideBinding>(
    parent,
    R.layout.player_ui_item_music_wide,
    fragmentFetcher
) {
    /**
     * Same page name as MusicHolder, so the narrow and wide holders report one identical value.
     */
    override val pageName: String = "MusicImmerseFeeder"


    /**
     * Uses the same fragment-scoped lookup as MusicHolder. Repeated calls on one attached fragment
     * yield the same view model instance.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        return fragment.viewModels<MediaListBrowserViewModel>().value
    }

    override fun getImmerseAudioAuthor(): TextView {
        return binding.immerseAudioAuthor
    }

    override fun getMusicSeekProgressTx(): TextView {
        return binding.musicSeekProgressTx
    }

    override fun getImmerseSeekBar(): SeekBar {
        return binding.immerseSeekBar
    }

    /**
     * A return type of Nothing? means this override can only ever return null. Kotlin accepts it
     * only because the base accessor's return type is nullable, and an override may narrow it.
     */
    override fun getImmerseLyricStateCoverIv(): Nothing? {
        return null
    }

    /**
     * Another null-only override: this holder provides no lyric-state cover group, matching the
     * absent cover image above.
     */
    override fun getImmerseLyricStateCoverGroup(): Nothing? {
        return null
    }

    override fun getImmerseAudioCoverIv(): ImageView {
        return binding.immerseAudioCoverIv
    }

    override fun getImmerseLyricCoverGroup(): CardView {
        return binding.immerseAudioCover
    }

    override fun getImmerseAudioBg(): ImageView {
        return binding.immerseAudioBg
    }

    override fun getMediaLyricView(): ILyricView {
        return binding.mediaLyricView
    }

    /**
     * No single-line lyric view is provided; getMediaLyricView below is the only lyric view this
     * holder exposes.
     */
    override fun getSingleLineLyricView(): Nothing? {
        return null
    }

    override fun getImmerseAudioTitleBar(): SodaTittleContainerView {
        return binding.immerseAudioTitleBar
    }

    override fun getImmerseImgAudioLoopMode(): MusicFuncBtnView {
        return binding.immerseImgAudioLoopMode
    }

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView {
        return binding.immerseImgAudioPlayCtl
    }

    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView {
        return binding.immerseImgAudioPlaylist
    }

    override fun getImmerseAudioFavoriteCount(): TextView {
        return binding.musicFavoriteCountTx
    }

    override fun getImmerseAudioFavoriteImg(): CubeFavoriteAnimatorView {
        return binding.immerseAudioFavoriteImg
    }

    override fun getImmersePreviousBtn(): MusicFuncBtnView {
        return binding.immerseImgAudioPlayPrevious
    }

    override fun getImmerseNextBtn(): MusicFuncBtnView {
        return binding.immerseImgAudioPlayNext
    }

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView {
        return binding.immerseAnimSeekbarBuffering
    }

    override fun getMusicTrialListenTips(): TextView {
        return binding.musicTrialListenTips
    }

    /**
     * This tag differs from both the class name and MusicHolder's tag.
     */
    companion object {
        const val TAG = "ImmerseMusicWideHolder"
    }
}
