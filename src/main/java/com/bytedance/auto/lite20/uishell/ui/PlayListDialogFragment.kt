/*
 * Shows a slide-in dialog listing the current play queue and lets the user switch items or page in
 * more of them. The playListType argument picks one of four adapters. onCreate registers the
 * fragment as an observer of the enclosing navigation graph's back stack entry, so the observer's
 * onCreate can start a first refresh when the selected media list is empty. onViewCreated sets up
 * the RecyclerView, the load-more listener and the LiveData observers, then binds the view model
 * to the plid argument and reloads. currentPlayIndex is shared by the full-list rebuild and the
 * single-row selection update, so the previously selected row can be cleared.
 */
package com.bytedance.auto.lite20.uishell.ui

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.adapter.AudioPlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.ListDialogAdapter
import com.bytedance.auto.lite20.uishell.adapter.ListDialogDataClickEvent
import com.bytedance.auto.lite20.uishell.adapter.MotorGuidePlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.MusicPlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.PlayItem
import com.bytedance.auto.lite20.uishell.adapter.VideoPlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.createPlayItemBy
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.databinding.UishellPlayListDialogFragmentBinding
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import java.net.URLDecoder
import kotlinx.coroutines.launch

class PlayListDialogFragment : BaseSlideDialogFragment(), DefaultLifecycleObserver {
    private var _binding: UishellPlayListDialogFragmentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroy, which is why the
     * asynchronous callbacks check _binding before touching the view.
     */
    private val binding get() = _binding!!
    private val vmPlayer: MediaListBrowserViewModel by viewModels()
    /**
     * Lazy, so the view model is reached only on first use, after the fragment is attached.
     */
    private val audioPlay: IPlayWrapper by lazy { vmPlayer.playWrapper }
    // 当前使用的列表下标
    private var currentPlayIndex: Int = 0
    private val pageName = "AudioImmerseFeeder"
    private val args: PlayListDialogFragmentArgs by navArgs()
    /**
     * Kept so onDestroy removes this observer from the same lifecycle it was added to.
     */
    private var playListFlowLifecycle: Lifecycle? = null

    /**
     * Types 1, 2 and 3 give the video, motor guide and music adapters, and any other value,
     * including the default 0, gives the audio adapter. Every variant shares one click callback
     * that forwards only the position.
     */
    private val playListAdapter: ListDialogAdapter by lazy {
        val clickEvent = object : ListDialogDataClickEvent {
            override fun onClick(position: Int, extra: Int, data: PlayItem) {
                clickAction(position)
            }
        }
        when (args.playListType) {
            1 -> {
                VideoPlayListAdapter(clickEvent)
            }
            2 -> {
                MotorGuidePlayListAdapter(clickEvent)
            }
            3 -> {
                MusicPlayListAdapter(clickEvent)
            }
            else -> {
                AudioPlayListAdapter(clickEvent)
            }
        }
    }


    /**
     * A tap on the row that is already selected does nothing. Otherwise the reporter is first
     * marked for a non-automatic next play with scene info "action", so the start that follows is
     * reported as user-driven.
     */
    private fun clickAction(position: Int) {
        vmPlayer
        val selectedIndex = vmPlayer.selectedIndex.value
        if (selectedIndex == null || position != selectedIndex) {
            audioPlay.playReporter.markNextPlayNotAuto()
            audioPlay.playReporter.updateSceneInfo("action", "NULL")
            vmPlayer.startPlay(position)
        }
    }

    companion object {
        private const val TAG = "PlayListDialogFragment"

        fun deepLinkTo(
            navController: NavController,
            enterFrom: Int = 1,
            playListType: Int = 0,
            plid: String = "",
        ) {
            // enterFrom and playListType are ints placed directly in the string, while plid goes
            // through appendQueryParameter, which encodes it. onViewCreated decodes it again with
            // URLDecoder.
            val deepLinkUri =
                "byted://link/play_list_dialog?enterFrom=$enterFrom&playListType=$playListType".toUri()
                    .buildUpon()
                    .appendQueryParameter("plid", plid).build()
            navController.navigate(NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseSlideDialogFragment>.onCreate(savedInstanceState)
        // getBackStackEntry throws if navigation_play_list_flow is not on the back stack, so this
        // dialog must be opened inside that graph. Adding an observer to a lifecycle that is
        // already created dispatches onCreate at once, with the back stack entry as owner.
        val navController = findNavController().getBackStackEntry(R.id.navigation_play_list_flow)
        navController.lifecycle.addObserver(this)
        playListFlowLifecycle = navController.lifecycle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val slideDialog = super.onCreateDialog(savedInstanceState)
        // Copies the activity's system UI visibility flags to the dialog window, so both windows
        // use the same bar settings.
        activity?.window?.decorView?.systemUiVisibility?.let { systemUiVis ->
            slideDialog.window?.decorView?.systemUiVisibility = systemUiVis
        }
        return slideDialog
    }

    override val windowWidth: Int
        get() {
            // Full width when mPortrait is true, otherwise the fixed play list width dimension.
            return if (this.mPortrait) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                resources.getDimensionPixelOffset(R.dimen.uishell_playlist_width)
            }
        }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        if (audioPlay.selectedMediaList.list.isEmpty()) {
            // Launched in the back stack entry's scope, not the dialog's. Only LoaderException is
            // caught. The toast needs the fragment to be resumed, and finishLoadMore needs a live
            // view.
            owner.lifecycleScope.launch {
                try {
                    audioPlay.selectedMediaList.load(ILoader.LoadMode.Refresh())
                } catch (e: LoaderException) {
                    CubeLogger.d(TAG, "receive load exception");
                    if (isResumed) {
                        ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                    }
                    if (_binding != null) {
                        binding.rlPlayList.finishLoadMore(false)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UishellPlayListDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    fun initListener() {
        // reportLoadMore runs as soon as the listener fires, before the load finishes. Any
        // Exception is caught here. On success, ending the loading state is left to the playList
        // observer through finishLoadMore.
        binding.rlPlayList.setOnLoadMoreListener {
            lifecycleScope.launch {
                try {
                    vmPlayer.loadMore(ILoader.LoadMode.Forward())

                } catch (e: Exception) {
                    CubeLogger.d(TAG, "receive load exception");
                    if (isResumed) {
                        ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                    }
                    if (_binding != null) {
                        binding.rlPlayList.finishLoadMore(false)
                    }
                }
            }

            reportLoadMore()
        }
    }

    private fun initObserver() {
        vmPlayer.playList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "PlayList Changed!")
            // While a load-more is in progress, the rebuilt list does not scroll to the selected
            // row, so paging keeps the user's position.
            val scrollAnimator = !binding.rlPlayList.isLoading()
            updatePlayListContent(it, scrollAnimator)
            val layout = binding.rlPlayList
            if (vmPlayer.hasMore) {
                layout.finishLoadMore()
            } else {
                layout.finishLoadMoreWithNoMoreData()
            }
        }

        vmPlayer.selectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "PlayIndex Changed!")
            updatePlayIndex(it)
        }

        vmPlayer.isPlaying().observe(viewLifecycleOwner) {
            // Passes -1 when nothing is selected.
            playListAdapter.notifyPlayingStateChange(vmPlayer.selectedIndex.value ?: -1, it)
        }
    }

    private fun reportLoadMore() {
        CubeAppLogger.report2(
            "page_loadmore"
        ) {
            put("page_name", pageName)
            put("category_name", "PlayListDialog")
            put("media_type", "audio")
            put("type", "list_loadmore")
        }
    }

    private fun reportPlayListMenu(model: FeedItemModel, index: Int) {
        CubeAppLogger.report2(
            "play_list_menu"
        ) {
            put("audio_id", model.itemId)
            put("type", "play_list")
            put("page_name", pageName)
            put("category_name", "PlayListDialog")
            put("position", index + 1)
        }
    }

    /**
     * Returns early for out-of-range indices, which includes every index while the submitted list
     * is still empty. Items are mutated in place, so notifyItemChanged is required. Example:
     * currentPlayIndex 2 and index 5 clear row 2 (and any other row with the same itemId), mark
     * row 5, set currentPlayIndex to 5 and scroll to 5 unless scrollAnimator is false.
     */
    private fun updatePlayIndex(index: Int, scrollAnimator: Boolean = true) {
        CubeLogger.d(TAG, "updatePlayIndex - Selected is $index")
        val currentList = playListAdapter.currentList
        if (index < 0 || index >= currentList.size) {
            return
        }
        val oldSelectedData = currentList.getOrNull(currentPlayIndex)

        currentList.forEachIndexed { i, item ->
            if (oldSelectedData != null && item.itemId == oldSelectedData.itemId) {
                item.isSelected = false
                playListAdapter.notifyItemChanged(i)
            }
        }

        val newSelectedItem = currentList[index]
        newSelectedItem.isSelected = true
        playListAdapter.notifyItemChanged(index)
        currentPlayIndex = index
        if (scrollAnimator) {
            binding.rvPlayList.scrollToPosition(index)
        }
    }

    private fun updatePlayListContent(list: List<FeedItemModel>, scrollAnimator: Boolean = true) {
        val scrollList = mutableListOf<PlayItem>()
        list.forEachIndexed { index, item ->
            val isSelected = item.itemId == vmPlayer.selectedMedia.value?.itemId

            if (isSelected) {
                CubeLogger.d(TAG, "updatePlayListContent - Selected is $index")
                currentPlayIndex = index
            }
            val isPlaying = vmPlayer.isPlaying().value == true

            scrollList.add(
                item.createPlayItemBy(
                    index, isSelected, isPlaying
                )
            )
        }
        // The callback runs after the diff is committed. It then reapplies selectedIndex, which is
        // a separate source from selectedMedia, and it bails out if the view was destroyed
        // meanwhile.
        playListAdapter.submitList(scrollList) {
            CubeLogger.d(TAG, "submit finish")

            if (_binding == null) {
                return@submitList
            }
            CubeLogger.d(TAG, "isEmptyBefore correct select index")
            vmPlayer.selectedIndex.value?.let { updatePlayIndex(it, scrollAnimator) }
        }
    }


    fun initView() {
        binding.rvPlayList.run {
            // With no item animator, the notifyItemChanged calls for selection redraw rows without
            // a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = playListAdapter
            // Removes the previous decoration, so a second initView on the same RecyclerView does
            // not stack spacing.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(
                if (args.playListType == 3) {
                    LinearItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.uishell_music_playlist_item_vertical_space),
                        true,
                        resources.getDimensionPixelSize(R.dimen.uishell_music_playlist_item_first_vertical_space)
                    )
                } else {
                    LinearItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.uishell_audio_playlist_item_vertical_space)
                    )
                }
            )

            val selectedIndex = audioPlay.selectedIndex
            (layoutManager as LinearLayoutManager).scrollToPosition(if (selectedIndex > 0) selectedIndex - 1 else 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and observers are attached before bind and reload, so the first LiveData
        // values reach a ready list.
        initView()
        initListener()
        initObserver()
        // Both ids are decoded before comparing, so encoded and plain forms match. bind still
        // receives the raw argument, plus whether it names the list already loaded.
        val plid = URLDecoder.decode(args.plid, "UTF-8")
        val bindId = URLDecoder.decode(audioPlay.selectedMediaList.id, "UTF-8")
        vmPlayer.bind(args.plid, plid == bindId)
        vmPlayer.reloadPlayList()
    }

    override fun onResume() {
        super<BaseSlideDialogFragment>.onResume()
        // Reports list_show with the currently selected media on every resume.
        CubeAppLogger.report2("list_show") {
            put("source", audioPlay.selectedMedia.source)
            put("media_type", audioPlay.selectedMedia.mediaType)
            put("group_id", audioPlay.selectedMedia.itemId)
        }
    }

    override fun onPause() {
        super<BaseSlideDialogFragment>.onPause()
        // On an orientation change the dialog pops itself instead of being recreated in the new
        // orientation.
        if (requireActivity().isChangingConfigurations) {
            val configChanges = requireActivity().changingConfigurations
            if (configChanges and ActivityInfo.CONFIG_ORIENTATION != 0) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super<BaseSlideDialogFragment>.onDestroy()
        // Clears the observer and the adapter reference before dropping the binding.
        playListFlowLifecycle?.removeObserver(this)
        playListFlowLifecycle = null
        binding.rvPlayList.adapter = null
        _binding = null
    }

    /**
     * Of the DefaultLifecycleObserver callbacks, only onCreate does work. These overrides stay
     * empty.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Not in use
    }

    override fun onPause(owner: LifecycleOwner) {
        // Not in use
    }

    override fun onResume(owner: LifecycleOwner) {
        // Not in use
    }

    override fun onStop(owner: LifecycleOwner) {
        // Not in use
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Not in use
    }
}
