/*
 * Shows the cover page of the immersive audio flow: the title, author, cover image and favorite
 * button of the selected media, plus an automatic switch to the lyrics page after a delay. Most
 * view models are owned by the grandparent fragment (or the activity), so their state is shared
 * with other pages under that owner. Each newly selected media cancels the pending lyric check,
 * rebinds the title popup, restarts the timer, re-renders and preloads lyrics. Once isLyricShowing
 * turns true, the page navigates to immerseLyricsFragment. The pending runnable is removed in
 * onDestroyView so it cannot run against a destroyed view.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.music.toCollectStateImage
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite.player.ui.util.LongTextExpandPopupManager
import com.bytedance.auto.lite.player.ui.vm.PlayerAudioFragViewModel
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentBinding
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioCoverFragmentWideBinding
import com.bytedance.auto.lite20.immerse.ui.abs.IImmerseCoverUI
import com.bytedance.auto.lite20.immerse.ui.abs.ImmerseCoverUIStd
import com.bytedance.auto.lite20.immerse.ui.abs.ImmerseCoverUIWide
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.util.LyricDownloadManager
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImmerseAudioCoverFragment : BaseFragment() {
    companion object {
        const val TAG = "ImmerseAudioCoverFragment"
        /**
         * Delay in milliseconds (3000 ms = 3 s) between a trigger and the auto-switch check in
         * lyricSwitchRunnable.
         */
        const val LYRIC_DELAY = 3000L
    }

    /**
     * Grandparent fragment; checkNotNull throws IllegalStateException if this fragment is not
     * nested two levels deep. Being lazy, it is resolved on first use, after attachment.
     */
    private val audioFragment by lazy {
        checkNotNull(parentFragment?.parentFragment)
    }
    /**
     * Built with the navigation_immerse_flow id and the grandparent as owner, the same arguments
     * used for vm below.
     */
    private val vmAudioPlay: MediaListBrowserViewModel by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        { audioFragment },
        MediaListBrowserViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Owned by the grandparent, so hasExeAutoSwitch2Lyrics, displayStatusLiveData and
     * isLyricShowing are shared with other fragments using that owner.
     */
    private val vmAudioFragment by viewModels<PlayerAudioFragViewModel>(
        ownerProducer = { audioFragment }
    )
    /**
     * Activity-scoped, so favorite state is shared across every fragment of the activity.
     */
    private val vmAudioData by activityViewModels<AudioFavoriteStateViewModel>()

    private val vm by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        { audioFragment },
        ImmerseViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val audioPlay: IPlayWrapper by lazy {
        vmAudioPlay.playWrapper
    }

    private val handler = Handler(Looper.getMainLooper())

    private val popupManager by lazy {
        LongTextExpandPopupManager(this)
    }

    private var _binding: IImmerseCoverUI? = null
    /**
     * Valid only after onCreateView has assigned _binding; earlier access throws.
     */
    private val binding get() = _binding!!

    /**
     * All three conditions must hold: no auto switch done yet, lyrics available for the current
     * item, and not loading. If any fails after the 3 s wait, nothing happens until another
     * trigger posts the runnable again.
     */
    private val lyricSwitchRunnable = Runnable {
        if (!vmAudioFragment.hasExeAutoSwitch2Lyrics &&
            LyricDownloadManager.hasLyrics(audioPlay.selectedMedia.itemId)
            && vmAudioFragment.displayStatusLiveData.value != ILoadState.LOADING) {//歌词准备完成自动切
            CubeAppLogger.report2("show_lyrics") {
                put("audio_id", audioPlay.selectedMedia.itemId)
                put("action", "lyric")
                put("is_auto_switch", 1)
            }
            // Navigation is not done here; the isLyricShowing observer reacts to this state change
            // and navigates.
            vmAudioFragment.changLyricState(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wide and standard layouts are both wrapped as IImmerseCoverUI, so the rest of the
        // fragment uses one interface; lifecycleOwner lets data-binding expressions follow the
        // view lifecycle.
        _binding = if (UiManager.isWideScreen()) {
            ImmerseAudioCoverFragmentWideBinding.inflate(inflater, container, false).also {
                it.lifecycleOwner = viewLifecycleOwner
            }.let { ImmerseCoverUIWide(it) }
        } else {
            ImmerseAudioCoverFragmentBinding.inflate(inflater, container, false).also {
                it.lifecycleOwner = viewLifecycleOwner
            }.let { ImmerseCoverUIStd(it) }
        }
        return binding.rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so a pending check cannot flip lyric state or
        // navigate afterwards.
        handler.removeCallbacks(lyricSwitchRunnable)
        super.onDestroyView()
    }

    private fun initObserver() {
        // audio
        vmAudioPlay.selectedMedia.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "mediaLiveData $it")
            // Drops the check pending for the previous media and unbinds the popup from the old
            // title before the new media restarts the timer and is rendered.
            handler.removeCallbacks(lyricSwitchRunnable)
            popupManager.unbind(binding.immerseAudioTitle)
            postLyricShowIfNeeded()
            rendered(it)
        }

        // favorite event
        vmAudioData.collectionState.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "collectionState: $it ")
            // Applies only when the event concerns the currently selected media; a null state is
            // shown as not collected, and the image is absent in layouts that lack it.
            if (it.first == audioPlay.selectedMedia) {
                binding.immerseAudioFavoriteImg?.let { img ->
                    img.toCollectStateImage(
                        it.second ?: false,
                        it.first.isMusicType()
                    )
                }
            }
        }

        // observe with the view lifecycle when there is one, otherwise forever
        val render = vmAudioPlay.render
        val owner: LifecycleOwner? = viewLifecycleOwner
        if (owner != null) {
            // A true second value in the render pair restarts the 3 s lyric timer.
            render.observe(owner) { uiLinkageResult ->
                if (uiLinkageResult.second) {
                    postLyricShowIfNeeded()
                }
            }
        } else {
            render.observeForever { uiLinkageResult ->
                if (uiLinkageResult.second) {
                    postLyricShowIfNeeded()
                }
            }
        }

        // This is the path by which both the automatic switch and changLyricState calls reach the
        // lyrics page.
        vmAudioFragment.isLyricShowing.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "isLyricShowing $it")
            if (it) { // 切换到歌词tab
                findNavController().navigate(R.id.immerseLyricsFragment)
            }
        }
    }

    /**
     * Does nothing once the auto switch has run.
     */
    private fun postLyricShowIfNeeded() {
        // 下个视频准备时，歌词还没显示出来才尝试自动切换歌词
        if (!vmAudioFragment.hasExeAutoSwitch2Lyrics) {
            // Removing before posting keeps at most one pending runnable; each call restarts the
            // full 3 s window, e.g. triggers at 0 s and 2 s make the check run at 5 s.
            handler.removeCallbacks(lyricSwitchRunnable)
            handler.postDelayed(lyricSwitchRunnable, LYRIC_DELAY)
        }
    }

    private fun preloadLyricIfNeeded(feedItem: FeedItemModel) {
        //预加载歌词
        val lyricUrls = feedItem.lyricInfo?.lyricUrls
        // Only the first URL is downloaded. The work runs on the IO dispatcher inside the view's
        // lifecycle scope, so it is cancelled if the view is destroyed first, and the resulting
        // path is only logged.
        if (!lyricUrls.isNullOrEmpty()) {
            val lyricUrl = lyricUrls[0]
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                CubeLogger.d(
                    TAG,
                    "download finish path: ${
                        LyricDownloadManager.download(
                            lyricUrl,
                            feedItem.itemId
                        )
                    }"
                )
            }
        }
    }

    private fun rendered(model: FeedItemModel) {
        binding.apply {
            immerseAudioTitle.text = model.title
            immerseAudioAuthor.text = model.authorInfo?.name ?: getText(R.string.uishell_author_default)
            // Tapping the cover on music content reports is_auto_switch 0, sets lyric state and
            // navigates directly; other content only shows a toast.
            immerseAudioCover.setOnClickListener {
                if (model.isMusicType()) {
                    CubeAppLogger.report2("show_lyrics") {
                        put("audio_id", audioPlay.selectedMedia.itemId)
                        put("action", "lyric")
                        put("is_auto_switch", 0)
                    }
                    vmAudioFragment.changLyricState(true)
                    findNavController().navigate(R.id.immerseLyricsFragment)
                } else {
                    ToastUtils.show(R.string.immerse_no_text, context)
                }
            }

            // Bound after the new title text is set; the previous binding was released in the
            // selectedMedia observer.
            popupManager.bind(immerseAudioTitle)

            // Reads audioPlay.selectedMedia at click time rather than the model captured at render
            // time.
            binding.immerseAudioFavoriteImg?.setDebounceOnClickListener {
                vmAudioData.doCollectAction(
                    data = audioPlay.selectedMedia,
                    pageName = vm.pageName
                )
            }
        }
        // The same placeholder drawable is shown both while loading and on failure.
        KGlide.with(this)
            .asBitmap()
            .load(model.coverUrl)
            .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_placeholder_large_music))
            .error(ContextCompat.getDrawable(requireContext(), R.drawable.ic_placeholder_large_music))
            .into(binding.immerseAudioCoverIv)

        // Starts the lyric download for this item, which runs while the delayed check posted for
        // it waits.
        preloadLyricIfNeeded(model)
    }
}
