/*
 * Binds the home shortcut music card to the shared music holder base by handing it views from the
 * generated layout binding and marking itself as a shortcut window. The holder returns null for
 * the lyric cover views and the full lyric view, and gives the single-line lyric view instead. The
 * media browser view model is fetched through the fragment against the shortcut flow graph id. At
 * construction it wires a tap on the cover to play/pause. The playlist button starts playback and
 * then deep-links to a recommend page built from a configured schema.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.player.ui.music.BaseMusicHolder
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaShortcutBinding
import com.bytedance.auto.lite20.main.soda.SodaEnv
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView

class SodaItemHolder(
    parent: ViewGroup,
    fragmentFetcher: () -> Fragment
) : BaseMusicHolder<HomeItemSodaShortcutBinding>(
    parent,
    R.layout.home_item_soda_shortcut,
    fragmentFetcher,
) {
    /**
     * The name is a fixed string returned by a getter, so nothing is stored per holder.
     */
    override val pageName: String
        get() = "MusicShortcutFeeder"

    override fun isShortCutWindow(): Boolean {
        return true
    }

    /**
     * The lazy lookup is resolved at once with value, keyed to the navigation_shortcut_flow graph
     * id rather than to this holder.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        return fragment.safeNavGraphViewModels<MediaListBrowserViewModel>(
            R.id.navigation_shortcut_flow
        ).value
    }


    /**
     * Runs once per holder after the base constructor has finished, so the cover listener is
     * attached a single time.
     */
    init {
        initAddListener()
    }

    // Tapping the cover toggles play/pause
    private fun initAddListener() {
        // The 300 passed here is the debounce interval, which limits rapid repeated toggles from
        // quick taps.
        getImmerseAudioCoverIv().setDebounceOnClickListener(300) {
            vmAudioPlay.togglePlayPause()
        }
    }

    override fun getImmerseSeekBar(): SeekBar {
        return binding.immerseSeekBar
    }

    override fun getMusicSeekProgressTx(): TextView {
        return binding.musicSeekProgressTx
    }

    override fun getMusicTrialListenTips(): TextView {
        return binding.musicTrialListenTips
    }

    override fun getImmerseAudioFavoriteCount(): TextView {
        return binding.musicFavoriteCountTx
    }

    override fun getImmerseAudioFavoriteImg(): CubeFavoriteAnimatorView {
        return binding.immerseAudioFavoriteImg
    }

    override fun getImmerseAudioCoverIv(): ImageView {
        return binding.immerseAudioCoverIv
    }

    /**
     * The Nothing? return type means this and the next three overrides can only return null,
     * because this layout has none of those lyric cover views.
     */
    override fun getImmerseLyricCoverGroup(): Nothing? {
        return null
    }

    override fun getImmerseLyricStateCoverGroup(): Nothing? {
        return null
    }


    override fun getImmerseLyricStateCoverIv(): Nothing? {
        return null
    }

    override fun getMediaLyricView(): Nothing? {
        return null
    }


    override fun getImmerseAudioAuthor(): TextView {
        return binding.immerseAudioAuthor
    }

    override fun getImmerseAudioBg(): ImageView {
        return binding.homeMusicItemBg
    }

    override fun getSingleLineLyricView(): SingleLineLyricView {
        return binding.mediaLyricView
    }

    override fun getImmerseAudioTitleBar(): SodaTittleContainerView {
        return binding.immerseAudioTitleBar
    }

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView {
        return binding.immerseAnimSeekbarBuffering
    }

    override fun getImmerseSeekbarDragStateGroup(): Group {
        return binding.immerseSeekbarDragStateInvisibleGroup
    }

    override fun getImmerseImgAudioLoopMode(): MusicFuncBtnView {
        return binding.immerseImgAudioLoopMode
    }

    override fun getImmerseImgMusicCoverPlayCtl(): ImageView {
        return binding.musicCoverPlayCtrl
    }

    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView {
        return binding.immerseImgAudioPlaylist
    }

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView {
        return binding.immerseImgAudioPlayCtl
    }


    override fun onPlayListBtnClick() {
        val schema = SodaEnv.schemaSodaRecommend
        // With a null or empty schema the click does nothing at all, and playback is not started
        // either.
        if (schema.isNullOrEmpty()) {
            return
        }
        vmAudioPlay.startPlay()
        val soda = Uri.parse(schema).buildUpon().appendQueryParameter(
            "enter_from_page",
            "Main"
        ).appendQueryParameter(
            "show_list", "true"
        ).build()
        // The navigation goes through the root nav controller rather than through this fragment's
        // own controller.
        fragment.findRootNavController().deepLinkNavigateTo(
            DeepLinkDestination.Path(soda)
        )
    }
}
