/*
 * Adapts the generated binding for the player_ui_item_music layout to the accessors that
 * BaseSodaMusicHolder asks for. The constructor passes the layout resource and the fragment
 * supplier to the superclass. Each override then returns either one bound view or the view model
 * that the base class works with. Apart from the fixed page name, the holder keeps no state of its
 * own, and it reads the binding and fragment through superclass members.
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
import com.bytedance.auto.lite.player.ui.databinding.PlayerUiItemMusicBinding
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView

/**
 * Open, so subclasses can override individual accessors; fragmentFetcher goes to the superclass
 * constructor unchanged.
 */
open class MusicHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseSodaMusicHolder<PlayerUiItemMusicBinding>(
    parent,
    R.layout.player_ui_item_music,
    fragmentFetcher
) {

    /**
     * Holds the same value as MusicWideHolder's pageName, so both holders supply an identical page
     * name.
     */
    override val pageName: String = "MusicImmerseFeeder"

    /**
     * viewModels() returns a Lazy backed by the fragment's ViewModelStore. Reading value creates
     * the view model on first use and returns that same instance on later calls for the same
     * fragment. It throws if the fragment is not yet attached.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        return fragment.viewModels<MediaListBrowserViewModel>().value
    }

    override fun getMediaLyricView(): ILyricView {
        return binding.mediaLyricView
    }


    override fun getSingleLineLyricView(): SingleLineLyricView {
        return binding.immerseSingleLyricView
    }

    override fun getImmerseAudioTitleBar(): SodaTittleContainerView {
        return binding.immerseAudioTitleBar
    }

    /**
     * This is the only accessor in this class whose return type is nullable, so callers must
     * handle a null view here.
     */
    override fun getImmerseLyricStateCoverIv(): ImageView? {
        return binding.immerseLyricStateCoverIv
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

    override fun getImmerseAudioCoverIv(): ImageView {
        return binding.immerseAudioCoverIv;
    }

    override fun getImmerseLyricCoverGroup(): CardView {
        return binding.immerseAudioCover
    }

    override fun getImmerseLyricStateCoverGroup(): CardView {
        return binding.immerseLyricStateCover
    }

    override fun getImmerseAudioBg(): ImageView {
        return binding.immerseAudioBg
    }

    override fun getMusicSeekProgressTx(): TextView {
        return binding.musicSeekProgressTx
    }

    override fun getImmerseSeekBar(): SeekBar {
        return binding.immerseSeekBar
    }

    override fun getImmerseAudioAuthor(): TextView {
        return binding.immerseAudioAuthor
    }

    /**
     * The favorite count comes from the musicFavoriteCountTx binding field, which does not follow
     * the immerse naming of the accessor.
     */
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

    /**
     * Returns the Lottie view that the base class can use for the seek-bar buffering animation.
     */
    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView {
        return binding.immerseAnimSeekbarBuffering
    }

    override fun getMusicTrialListenTips(): TextView {
        return binding.musicTrialListenTips
    }

    /**
     * Log tag, different from MusicWideHolder's tag so that output from the two holders can be
     * told apart.
     */
    companion object {
        const val TAG = "MusicHolder"
    }
}
