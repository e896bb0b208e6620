/*
 * Binds the wide music shortcut card to the shared music holder base class. Each view getter hands
 * the base class a view from the generated binding, and the lyric cover and full lyric getters
 * return null because this layout lacks those views. The media list view model is scoped to the
 * shortcut navigation graph through the host fragment. Tapping the cover toggles playback, and the
 * playlist button starts playback before deep-linking into the recommend list.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.player.ui.music.BaseMusicHolder
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeItemSodaShortcutWideBinding
import com.bytedance.auto.lite20.main.soda.SodaEnv
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView

class SodaItemWideHolder(
    parent: ViewGroup,
    fragmentFetcher: Function0<Fragment>,
) : BaseMusicHolder<HomeItemSodaShortcutWideBinding>(
    parent,
    R.layout.home_item_soda_shortcut_wide,
    fragmentFetcher
) {

    /**
     * Runs after the base class constructor, so the cover view getter can already be read here.
     */
    init {
        initAddListener()
    }

    private fun initAddListener() {
        // The debounce of 300 stops a burst of taps from toggling play and pause many times.
        immerseAudioCoverIv.setDebounceOnClickListener(300) {
            vmAudioPlay.togglePlayPause()
        }
    }

    /**
     * The lazy is read at once with value, so the model is resolved here against the
     * navigation_shortcut_flow graph. Store and factory both come from the fragment captured in
     * hostFragment, so both lambdas use the same fragment.
     */
    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        val hostFragment = fragment
        return hostFragment.createNavViewModelLazy(
            R.id.navigation_shortcut_flow,
            null,
            MediaListBrowserViewModel::class,
            { hostFragment.viewModelStore },
            { hostFragment.defaultViewModelProviderFactory }
        ).value
    }

    override fun getImmerseAnimSeekbarBuffering(): LottieAnimationView = binding.immerseAnimSeekbarBuffering

    override fun getImmerseAudioAuthor(): TextView = binding.immerseAudioAuthor

    override fun getImmerseAudioBg(): ImageView = binding.homeMusicItemBg

    override fun getImmerseAudioCoverIv(): ImageView = binding.immerseAudioCoverIv

    override fun getImmerseAudioFavoriteCount(): TextView = binding.musicFavoriteCountTx

    override fun getImmerseAudioFavoriteImg(): CubeFavoriteAnimatorView = binding.immerseAudioFavoriteImg

    override fun getImmerseAudioTitleBar(): SodaTittleContainerView = binding.immerseAudioTitleBar

    override fun getImmerseImgAudioLoopMode(): MusicFuncBtnView = binding.immerseImgAudioLoopMode

    override fun getImmerseImgAudioPlayCtl(): MusicFuncBtnView = binding.immerseImgAudioPlayCtl

    override fun getImmerseImgAudioPlaylist(): MusicFuncBtnView = binding.immerseImgAudioPlaylist

    override fun getImmerseImgMusicCoverPlayCtl(): ImageView = binding.musicCoverPlayCtrl

    override fun getImmerseSeekBar(): SeekBar = binding.immerseSeekBar

    override fun getImmerseSeekbarDragStateGroup(): Group = binding.immerseSeekbarDragStateInvisibleGroup

    // This layout has no lyric cover views.
    override fun getImmerseLyricStateCoverGroup(): Nothing? = null
    override fun getImmerseLyricStateCoverIv(): Nothing? = null
    override fun getImmerseLyricCoverGroup(): Nothing? = null

    override fun isShortCutWindow(): Boolean = true
    override fun getMusicSeekProgressTx(): TextView = binding.musicSeekProgressTx

    override fun getMusicTrialListenTips(): TextView? = binding.musicTrialListenTips

    override fun getSingleLineLyricView(): SingleLineLyricView = binding.mediaLyricView

    override fun getMediaLyricView(): Nothing? = null

    override val pageName: String
        get() = "MusicShortcutFeeder"

    override fun onPlayListBtnClick() {
        val listUrl = SodaEnv.schemaSodaRecommend
        // A null or empty schema returns before startPlay, so the button does nothing in that
        // case.
        if (listUrl.isNullOrEmpty()) return
        vmAudioPlay.startPlay()
        // The builder appends to any existing query. A schema with no query ends with
        // "?enter_from_page=Main&show_list=true", and one that already has a query gets both pairs
        // after an "&".
        val uri = Uri.parse(listUrl)
            .buildUpon()
            .appendQueryParameter("enter_from_page", "Main")
            .appendQueryParameter("show_list", true.toString())
            .build()
        // Navigation goes through the root controller, so the deep link is resolved against the
        // root graph rather than the shortcut flow.
        val navController: NavController = fragment.findRootNavController()
        navController.deepLinkNavigateTo(DeepLinkDestination.Path(uri))
    }
}
