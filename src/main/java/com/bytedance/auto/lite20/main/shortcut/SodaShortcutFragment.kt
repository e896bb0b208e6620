/*
 * Shows a compact music panel on the home screen: a pager of tracks backed by a
 * MediaListBrowserViewModel, with loading and error states, load-more paging and a jump to the
 * full recommend screen. onCreateView picks a wide or a normal layout and wraps it in
 * ISodaShortcutFragment, and onViewCreated then wires the views, registers observers and loads the
 * list from SodaEnv.schemaSodaRecommend. Paging in the adapter calls startPlay, and the view
 * model's selectedIndex moves the pager back, so pager and playback stay in step. Voice commands
 * registered in onCreate are routed to the view model and to the favorite button.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.voice.PlayerVoiceCmdHandler
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutBinding
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutWideBinding
import com.bytedance.auto.lite20.main.soda.SodaEnv
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class SodaShortcutFragment : BaseFragment() {
    companion object {
        private const val TAG = "SodaShortcutFragment"

        /**
         * Sent as the play_mode query parameter when enterFullscreen builds its deep link.
         */
        const val PLAY_MODE_AUTO_PLAY = "auto_play"
    }

    /**
     * Holds whichever layout variant onCreateView inflated, behind one interface, so the rest of
     * the class never checks the screen width.
     */
    private var _binding: ISodaShortcutFragment? = null

    /**
     * Built by createNavViewModelLazy from the navigation_shortcut_flow graph id, this fragment's
     * viewModelStore and its default factory.
     */
    private val vmAudio: MediaListBrowserViewModel by createNavViewModelLazy(
        R.id.navigation_shortcut_flow,
        null,
        MediaListBrowserViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped, so the cached favorite states are shared with other fragments of the same
     * activity.
     */
    private val vmAudioData by activityViewModels<AudioFavoriteStateViewModel>()

    /**
     * True from the submitList call until its commit callback runs; while set, selectedIndex
     * changes are parked instead of moving the pager.
     */
    private var isSubmittingList = false
    /**
     * -1 means no parked selection; any other value is applied once the list submission finishes.
     */
    private var pendingSubmitSelectIndex = -1
    /**
     * Playback starts only when the entered page differs from the selected index, so a pager move
     * made by the selectedIndex observer does not restart the same track: with selectedIndex 3,
     * setCurrentItem(3) gives enterPos 3 and nothing is played.
     */
    private val feederAdapter by lazy {
        HomeSodaMusicShortcutAdapter(
            { this },
            { leavePos, enterPos, _, _ ->
                CubeLogger.d(TAG, "leavePos: $leavePos, enterPos:$enterPos")

                if (enterPos != vmAudio.selectedIndex.value) {
                    vmAudio.startPlay(enterPos)
                }
            }
        )
    }

    /**
     * Starts playback before navigating, then opens the recommend screen through the root nav
     * controller with enter_from_page=Main and play_mode=auto_play.
     */
    private fun enterFullscreen() {
        vmAudio.startPlay()
        val uri = Uri.parse(SodaEnv.schemaSodaRecommend).buildUpon()
            .appendQueryParameter("enter_from_page", "Main")
            .appendQueryParameter("play_mode", PLAY_MODE_AUTO_PLAY)
            .build()
        val nav = findRootNavController()
        nav.deepLinkNavigateTo(DeepLinkDestination.Path(uri))
    }

    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: ISodaShortcutFragment get() = _binding!!

    private fun initObserve() {
        // Events arrive as (value, flag); only flagged ones are handled.
        val loadingStartObserver = Observer<Pair<Unit, Boolean>> { (_, isStartLoading) ->
            if (isStartLoading) {
                binding.let {
                    it.shortcutWindowTitleBarGroup.isVisible = false
                    it.loadingStatusView.showLoading()
                }
            }
        }
        // Without a view lifecycle owner the observer stays registered forever.
        viewLifecycleOwner?.let { vmAudio.listLoadingStart.observe(it, loadingStartObserver) }
            ?: vmAudio.listLoadingStart.observeForever(loadingStartObserver)

        // Only flagged error events switch the panel to its error view and show a toast.
        val loadErrorObserver = Observer<Pair<Int, Boolean>> { (_, isError) ->
            if (isError) {
                binding.let {
                    it.loadingStatusView.showError()
                    ToastUtils.show(
                        R.string.uishell_error_tips,
                        context
                    )
                }
            }
        }
        viewLifecycleOwner?.let { vmAudio.listLoadError.observe(it, loadErrorObserver) }
            ?: vmAudio.listLoadError.observeForever(loadErrorObserver)

        // A new list hides the loading view, reveals the title bar and is handed to the adapter.
        vmAudio.playList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "playList:$it")
            binding.let {
                it.loadingStatusView.hide()
                it.shortcutWindowTitleBarGroup.isVisible = true
            }

            // The flag is raised before submitList so a selectedIndex change arriving during the
            // diff is parked; the commit callback then applies it with resetCurrentPosition and
            // clears both the parked index and the flag.
            isSubmittingList = true
            feederAdapter.submitList(it) {
                if (pendingSubmitSelectIndex != -1) {
                    feederAdapter.resetCurrentPosition(pendingSubmitSelectIndex)
                    pendingSubmitSelectIndex = -1
                }
                isSubmittingList = false
            }

            // Ends the load-more indicator, marking the list as complete when the view model
            // reports hasMore false.
            binding.refreshLayout.let { refreshLayout ->
                if (vmAudio.hasMore) {
                    refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // The next cover is preloaded on every selection change, even one that is parked.
        vmAudio.selectedIndex.observe(viewLifecycleOwner) {
            preloadCover()

            if (isSubmittingList) {
                pendingSubmitSelectIndex = it
                return@observe
            }

            val count = feederAdapter.itemCount
            CubeLogger.d(TAG, "selectedIndex index:$it count:$count")
            // A fake drag in progress wins over the view model; otherwise the pager jumps without
            // animation to the selected item.
            if (binding.vp.isFakeDragging()) return@observe
            binding.vp.setCurrentItem(it, false)
        }

        // On login or logout the cached favorite states belong to the other account, so they are
        // cleared and the selected media's info is fetched again.
        val accountEventObserver = Observer<Pair<AccountEvent?, Boolean>> { (event, isPending) ->
            if (isPending) {
                CubeLogger.d(TAG, "accountEventUnSticky it $event")
                if (event == AccountEvent.LOGIN || event == AccountEvent.LOGOUT) {
                    vmAudioData.removeAllCached()

                    vmAudio.selectedMedia.value?.let {
                        vmAudioData.fetchMediaInfo(it)
                    }
                }
            }
        }
        viewLifecycleOwner?.let { GlobalData.accountEventUnSticky.observe(it, accountEventObserver) }
            ?: GlobalData.accountEventUnSticky.observeForever(accountEventObserver)
    }

    private fun initView() {
        CubeLogger.d(TAG, "initView vm: $vmAudio this: $this")
        binding.homeIcFullscreen.contentDescription = resources.getText(R.string.home_fullscreen)
        binding.homeWindowTitle.text = SodaEnv.sodaShortcutTitle ?: resources.getText(R.string.home_soda_music_window_title)
        feederAdapter.vp = binding.vp
        // Installs a transformer that does nothing to the pages.
        binding.vp.setPageTransformer { _, _ -> }
        binding.homeIcFullscreen.setDebounceOnClickListener {
            enterFullscreen()
        }
        binding.imgSodaSource.setDebounceOnClickListener { enterFullscreen() }
        binding.loadingStatusView.setCustomLoadingView(R.layout.home_soda_shortcut_window_custom_loading)
        binding.loadingStatusView.setCustomErrorView(R.layout.home_soda_shortcut_window_custom_retry)
        binding.loadingStatusView.setOnErrorRetryListener {
            vmAudio.reloadPlayList()
        }
        // Runs in the view lifecycle scope so the load is cancelled with the view; cancellation is
        // rethrown to keep it propagating, while any other failure shows a toast and ends the
        // load-more as failed.
        binding.refreshLayout.setOnLoadMoreListener {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    vmAudio.loadMore(ILoader.LoadMode.Forward())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    CubeLogger.d(TAG, "receive load exception")
                    ToastUtils.show(R.string.uishell_error_tips, requireContext())
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * A null or illegal schema goes straight to the error view; if the view model is already
     * playing a media list it is restored rather than reloaded, otherwise the schema is stored and
     * the list fetched anew.
     */
    private fun loadPlayListBySchema(schema: String?) {
        if (schema == null || !GlobalAudio.isLegalSchema(schema)) {
            binding.loadingStatusView.showError()
        } else {
            if (vmAudio.isMediaListPlay()) {
                vmAudio.restore()
            } else {
                vmAudio.schema = schema
                vmAudio.reloadPlayList()
            }
        }
    }

    /**
     * Toggles the favorite only when the cached state differs from the request, by clicking the
     * on-screen favorite button; with no selected media, or no button in the view, nothing
     * happens.
     */
    private fun performFavorite(isFavorite: Boolean) {
        val story = vmAudio.selectedMedia.value ?: return
        val favoriteBtn = view?.findViewById<CubeFavoriteAnimatorView>(R.id.immerse_audio_favorite_img)
        val textView = view?.findViewById<TextView>(R.id.music_favorite_count_tx)
        val currentState = vmAudioData.getCacheState(story)
        CubeLogger.d(TAG,
            "favorite click favoriteBtn: $favoriteBtn isFavorite:$isFavorite currentState:$currentState favoriteBtn:$favoriteBtn textView:${textView?.text}")
        if (currentState == isFavorite) return
        favoriteBtn?.performClick()
    }

    private fun preloadCover() {
        // Loads the cover of the item after the selected one into Glide's cache; at the last index
        // getOrNull yields null and nothing is loaded.
        val index = vmAudio.selectedIndex.value ?: return
        vmAudio.playList.value?.getOrNull(index + 1)?.let {
            Glide.with(requireContext()).load(it.coverUrl).preload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Play speed requests are ignored; play mode reads and writes and favorite toggles go to
        // this fragment's view model and performFavorite.
        PlayerVoiceCmdHandler(this, object : PlayerVoiceCmdHandler.Command {
            override fun setPlaySpeed(speed: Float) {}

            override fun currentPlayMode(): EPlayMode? {
                return vmAudio.playMode.value
            }

            override fun performFavorite(isFavorite: Boolean) {
                this@SodaShortcutFragment.performFavorite(isFavorite)
            }

            override fun setPlayMode(mode: EPlayMode): Boolean {
                return vmAudio.setPlayMode(mode)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The wide layout is chosen by UiManager.isWideScreen; each binding gets the view
        // lifecycle owner for its data binding before being wrapped.
        _binding = if (UiManager.isWideScreen()) {
            HomeFragmentSodaShortcutWideBinding.inflate(inflater, container, false)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                }.let {
                    HomeSodaShortcutWideFrame(it)
                }
        } else {
            HomeFragmentSodaShortcutBinding.inflate(inflater, container, false)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                }.let {
                    HomeSodaShortcutFrame(it)
                }
        }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's pager reference and clears the submission state so a later view
        // starts with nothing parked.
        feederAdapter.vp = null
        isSubmittingList = false
        pendingSubmitSelectIndex = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initObserve so the adapter has its pager and the views their
        // listeners when observers deliver, and the list is loaded last, once observers are in
        // place to show its progress.
        initView()
        initObserve()
        loadPlayListBySchema(SodaEnv.schemaSodaRecommend)
    }
}
