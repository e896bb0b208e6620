/*
 * Shows a slide-in dialog that lists the playlist held by a player view model shared across the
 * immerse navigation graph. It marks the selected row and pages in more items when the user pulls
 * up. List and index changes arrive through LiveData observers, pass through updatePlayListContent
 * and updatePlayIndex, and end as isSelected flags and adapter notifications. A tap goes back
 * through clickAction to the play wrapper and closes the dialog. The fragment also observes the
 * lifecycle of the immerse-flow back stack entry, from onCreate until onDestroy, so it can start a
 * refresh load when the selected media list is empty.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.uishell.adapter.ListDialogAdapter
import com.bytedance.auto.lite20.uishell.adapter.ListDialogDataClickEvent
import com.bytedance.auto.lite20.uishell.adapter.MotorGuidePlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.PlayItem
import com.bytedance.auto.lite20.uishell.adapter.VideoPlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.createPlayItemBy
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.databinding.UishellPlayListDialogFragmentBinding
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel
import com.bytedance.auto.lite20.uishell.ui.BaseSlideDialogFragment
import com.bytedance.auto.lite20.uishell.ui.LinearItemDecoration
import com.bytedance.auto.lite20.uishell.vm.DialogViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VideoPlayListDialogFragment : BaseSlideDialogFragment(), DefaultLifecycleObserver {
    /**
     * Both view models are scoped to the navigation_immerse_flow graph, so other destinations in
     * that flow share them and they outlive this dialog.
     */
    private val vmPlayList by navGraphViewModels<DialogViewModel>(R.id.navigation_immerse_flow)

    internal val vmPlayer by navGraphViewModels<FeedVideoModel>(R.id.navigation_immerse_flow)

    private var _binding: UishellPlayListDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: VideoPlayListDialogFragmentArgs by navArgs()

    /**
     * Used only by reportLoadMore; any playListType other than 1 or 2 reports "invalid_page".
     */
    private val pageName: String by lazy {
        when (args.playListType) {
            1 -> "XiguaImmerseFeeder"
            2 -> "MotorImmerseFeeder"
            else -> "invalid_page"
        }
    }

    /**
     * The adapter type follows playListType, and any other value throws on first access, which
     * happens in initView. A row click forwards only its index to clickAction.
     */
    private val playListAdapter: ListDialogAdapter by lazy {
        val event = object : ListDialogDataClickEvent {
            override fun onClick(index: Int, id: Int, data: PlayItem) {
                clickAction(index)
            }
        }

        when (args.playListType) {
            1 -> VideoPlayListAdapter(event)
            2 -> MotorGuidePlayListAdapter(event)
            else -> throw IllegalArgumentException("unknown play list type ${args.playListType}")
        }
    }

    /**
     * Row index last marked selected; updatePlayListContent and updatePlayIndex write it, and
     * updatePlayIndex reads it to clear the old highlight.
     */
    private var currentPlayIndex: Int = 0

    @Suppress("SameParameterValue")
    private fun updatePlayIndex(playIndex: Int, smoothScroll: Boolean = true) {
        CubeLogger.d(TAG, "updatePlayIndex - Selected is $playIndex")
        val playlist = playListAdapter.currentList
        // An index outside the current list is ignored without changing the selection, e.g. 5 when
        // the list has 3 rows.
        if (playIndex < 0 || playIndex >= playlist.size) {
            return
        }

        val oldPlayIndex = currentPlayIndex

        // The old row is looked up at the old index in the current list, then every row with the
        // same itemId is deselected, so duplicates of that item are cleared too.
        val oldPlayItem = playlist.getOrNull(oldPlayIndex)
        playlist.forEachIndexed { index, it ->
            if (oldPlayItem != null && it.itemId == oldPlayItem.itemId) {
                it.isSelected = false
                playListAdapter.notifyItemChanged(index)
            }
        }

        playlist[playIndex].isSelected = true
        playListAdapter.notifyItemChanged(playIndex)
        currentPlayIndex = playIndex

        // scrollToPosition jumps without animation; it is skipped entirely when smoothScroll is
        // false.
        if (smoothScroll) {
            binding.rvPlayList.run {
                scrollToPosition(currentPlayIndex)
            }
        }
    }

    private fun updatePlayListContent(playList: List<FeedItemModel>, smoothScroll: Boolean = true) {
        // A row is selected when its itemId matches the play wrapper's selected media, and every
        // row gets the same isPlaying value.
        val playItemList = playList.mapIndexed { index, it ->
            val selected = it.itemId == vmPlayer.playWrapper.selectedMedia.itemId
            if (selected) {
                CubeLogger.d(TAG, "updatePlayListContent - Selected is $index")
                currentPlayIndex = index
            }

            it.createPlayItemBy(
                position = index,
                selected = selected,
                isPlaying = vmPlayer.playWrapper.isPlaying()
            )
        }

        // The callback runs after the diff is applied, so updatePlayIndex then sees the new
        // currentList when it reapplies the LiveData selectedIndex.
        playListAdapter.submitList(playItemList) {
            CubeLogger.d(TAG, "submit finish")
            // binding是否为空，保证binding初始化
            if (_binding != null) {
                CubeLogger.d(TAG, "isEmptyBefore correct select index")
                // A null selectedIndex leaves the selection set by the itemId match above.
                vmPlayer.selectedIndex.value?.let { updatePlayIndex(it, smoothScroll = smoothScroll) }
            }
        }
    }

    /**
     * Fires each time the load-more listener triggers, whether or not the load later succeeds.
     */
    private fun reportLoadMore() = CubeAppLogger.report2("page_loadmore") {
        it.put("page_name", pageName)
        it.put("category_name", "PlayListDialog")
        it.put("media_type", "video")
        it.put("type", "list_loadmore")
    }

    private fun initView() = binding.run {
        rvPlayList.let {
            // With no item animator, the notifyItemChanged calls that toggle selection redraw rows
            // without change animations.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = playListAdapter
            // Only the decoration at index 0 is removed before the spacing decoration is added.
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
            }
            it.addItemDecoration(
                LinearItemDecoration(
                    it.resources.getDimensionPixelSize(R.dimen.uishell_video_playlist_item_vertical_space),
                    true
                )
            )
        }
        // The list opens one row above the selection, so the previous item stays visible; e.g.
        // selectedIndex 4 scrolls to 3, and 0 or less scrolls to 0.
        if (vmPlayer.playWrapper.selectedIndex > 0) {
            (rvPlayList.layoutManager as LinearLayoutManager).scrollToPosition(vmPlayer.playWrapper.selectedIndex - 1)
        } else {
            (rvPlayList.layoutManager as LinearLayoutManager).scrollToPosition(0)
        }
    }

    private fun initObserver() {
        vmPlayList.loadingStatus.observe(viewLifecycleOwner) {
            // Only status -2 is handled, with a toast and a failed finishLoadMore; other statuses
            // change nothing here.
            if (it == -2) {
                ToastUtils.show(R.string.uishell_load_more_failure, context)
                binding.rlPlayList.finishLoadMore(false)
            }
        }

        vmPlayer.playList.observe(viewLifecycleOwner) { it ->
            CubeLogger.d(TAG, "PlayList Changed!")

            // While a load-more is in progress, items were appended, so the list is not scrolled
            // back to the selection. The footer then ends as "more" or "no more data" according to
            // hasMore.
            val isNotAtStart = binding.rlPlayList.isLoading()
            updatePlayListContent(it, !isNotAtStart)
            binding.rlPlayList.run {
                if (vmPlayer.playWrapper.selectedMediaList.hasMore) {
                    finishLoadMore()
                } else {
                    finishLoadMoreWithNoMoreData()
                }
            }
        }

        vmPlayer.selectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "PlayIndex Changed!")

            updatePlayIndex(it)
        }

        // The playing state is applied to the index read from the play wrapper, not to the
        // selectedIndex LiveData.
        vmPlayer.isPlaying().observe(viewLifecycleOwner) {
            val playIndex = vmPlayer.playWrapper.selectedIndex
            playListAdapter.notifyPlayingStateChange(playIndex, it)
        }
    }

    private fun initListener() = binding.run {
        rlPlayList.run {
            setOnLoadMoreListener {
                // The load runs in the view lifecycle scope, so destroying the view cancels it.
                // CancellationException is rethrown so cancellation is not shown as a failure.
                // Success needs no handling here because the playList observer finishes the
                // load-more.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        vmPlayer.load(ILoader.LoadMode.Forward())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        CubeLogger.d(TAG, "initListener receive load exception")
                        // The toast is shown only while the fragment is resumed; the footer is
                        // reset as failed either way.
                        if (isResumed) {
                            ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                        }
                        binding.rlPlayList.finishLoadMore(false)
                    }
                }
                reportLoadMore()
            }
        }
    }

    /**
     * Choosing a different row first marks the next play as not automatic and updates the scene
     * info, then selects the media. Tapping the current row only closes the dialog.
     */
    internal fun clickAction(index: Int) {
        if (index != vmPlayer.playWrapper.selectedIndex) {
            vmPlayer.playWrapper.playReporter.markNextPlayNotAuto()
            vmPlayer.playWrapper.playReporter.updateSceneInfo("action", "NULL")
            vmPlayer.playWrapper.selectMediaAtIndex(index)
        }
        findNavController().popBackStack()
    }

    /**
     * Full width in portrait mode; otherwise a fixed width taken from dimens.
     */
    override val windowWidth: Int
        get() = if (mPortrait) {
            WindowManager.LayoutParams.MATCH_PARENT
        } else {
            resources.getDimensionPixelOffset(R.dimen.uishell_playlist_width)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseSlideDialogFragment>.onCreate(savedInstanceState)
        // Adding the observer replays lifecycle events up to the entry's current state, so
        // onCreate(owner) runs at once if the entry is already created.
        val stackEntry = findNavController().getBackStackEntry(R.id.navigation_immerse_flow)
        stackEntry.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // A refresh is started only when no media is loaded yet. Only LoaderException is caught,
        // and the binding is reached through ?. because the view may not exist yet.
        if (vmPlayer.playWrapper.selectedMediaList.list.isEmpty()) {
            lifecycleScope.launch {
                try {
                    vmPlayer.load(ILoader.LoadMode.Refresh())
                } catch (e: LoaderException) {
                    CubeLogger.d(TAG, "receive load exception")
                    if (isResumed) {
                        ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                    }
                    _binding?.rlPlayList?.finishLoadMore(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = UishellPlayListDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super<BaseSlideDialogFragment>.onDestroy()
        // The adapter is detached before the binding is dropped, and the back stack observer added
        // in onCreate is removed.
        binding.rvPlayList.run {
            adapter = null
        }
        _binding = null
        val stackEntry = findNavController().getBackStackEntry(R.id.navigation_immerse_flow)
        stackEntry.lifecycle.removeObserver(this)
    }

    /**
     * This override and the following lifecycle overrides only delegate, with the qualified super
     * choosing which supertype's default to call.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onPause() {
        super<BaseSlideDialogFragment>.onPause()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume() {
        super<BaseSlideDialogFragment>.onResume()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the adapter and layout manager exist before the observers
        // deliver the current LiveData values.
        initView()
        initListener()
        initObserver()
    }

    companion object {
        private const val TAG = "VideoPlayListDialogFragment"
    }
}
