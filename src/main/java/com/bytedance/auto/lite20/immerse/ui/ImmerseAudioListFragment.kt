/*
 * Shows the immerse flow's audio play list in a RecyclerView and lets the user pick, play and page
 * through items. State comes from a MediaListBrowserViewModel obtained for the
 * navigation_immerse_flow graph id. Its playing state, playList and selectedIndex LiveData are
 * observed once the view exists, and each change is mapped into PlayItem rows and selection flags
 * on the adapter. A tap on a row reports the play as user driven and calls startPlay. Pulling for
 * more calls loadMore in a coroutine. The binding lives only between onCreateView and
 * onDestroyView, so callbacks that can run later check _binding first.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioListFragmentBinding
import com.bytedance.auto.lite20.uishell.adapter.AudioPlayListAdapter
import com.bytedance.auto.lite20.uishell.adapter.ListDialogDataClickEvent
import com.bytedance.auto.lite20.uishell.adapter.PlayItem
import com.bytedance.auto.lite20.uishell.adapter.createPlayItemBy
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.LinearItemDecoration
import kotlinx.coroutines.launch

class ImmerseAudioListFragment : BaseFragment() {

    private var _binding: ImmerseAudioListFragmentBinding? = null
    private val binding: ImmerseAudioListFragmentBinding
        get() = _binding!!

    /**
     * Set by updatePlayIndex and updatePlayListContent to the last row marked selected.
     */
    private var currentPlayIndex: Int = 0
    private val vmAudioPlay: MediaListBrowserViewModel by safeNavGraphViewModels(R.id.navigation_immerse_flow)

    internal val audioPlay: IPlayWrapper by lazy {
        vmAudioPlay.playWrapper
    }

    private val playListAdapter: AudioPlayListAdapter by lazy {
        AudioPlayListAdapter(object : ListDialogDataClickEvent {
            // A tap on the row that is already selected is ignored. A null selectedIndex means
            // nothing is selected, so any tap starts playback. The reporter is updated before
            // startPlay so the new play is recorded as manual, with enter_from_page chosen from
            // whether the currently selected media is music.
            override fun onClick(position: Int, id: Int, data: PlayItem) {
                val currentPlayIndex = vmAudioPlay.selectedIndex.value
                if (currentPlayIndex == null || position != currentPlayIndex) {
                    audioPlay.playReporter.markNextPlayNotAuto()
                    audioPlay.playReporter.updateSceneInfo("action", "NULL")
                    val enterFrom = vmAudioPlay.selectedMedia.value?.let {
                        if (it.isMusicType()) "MusicImmerseFeeder" else "AudioImmerseFeeder"
                    } ?: "AudioImmerseFeeder"
                    audioPlay.playReporter.updateSceneInfo("enter_from_page", enterFrom)
                    vmAudioPlay.startPlay(position)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImmerseAudioListFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the RecyclerView unregister from it before the binding is
        // dropped, since the lazy adapter lives as long as the fragment, not the view.
        binding.immerseAudioListRv.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        vmAudioPlay.isPlaying().observe(viewLifecycleOwner) {
            // -1 is passed when there is no selection yet.
            playListAdapter.notifyPlayingStateChange(vmAudioPlay.selectedIndex.value ?: -1, it)
        }

        vmAudioPlay.playList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "PlayList Changed!")
            // needScroll is true only when no load-more is in progress. A fresh list scrolls to
            // the selected row, while a list that grew from paging keeps the user's scroll
            // position.
            val isEmpty = !binding.rlPlayList.isLoading()
            updatePlayListContent(it, isEmpty)

            // Tells the refresh layout whether further pages exist, which ends the loading
            // indicator either way.
            if (vmAudioPlay.hasMore) {
                binding.rlPlayList.finishLoadMore()
            } else {
                binding.rlPlayList.finishLoadMoreWithNoMoreData()
            }
        }

        vmAudioPlay.selectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "PlayIndex Changed! index $it")
            updatePlayIndex(it)
        }
    }

    private fun initView() {
        val playListRv = binding.immerseAudioListRv

        playListRv.itemAnimator = null
        playListRv.layoutManager = LinearLayoutManager(requireContext())
        playListRv.adapter = playListAdapter

        // Replaces any decoration already at index 0 so spacing is not applied twice.
        if (playListRv.itemDecorationCount > 0) {
            playListRv.removeItemDecorationAt(0)
        }
        playListRv.addItemDecoration(
            LinearItemDecoration(
                playListRv.resources.getDimensionPixelSize(R.dimen.uishell_audio_playlist_item_vertical_space), true
            )
        )

        vmAudioPlay.selectedIndex.value?.let {
            (playListRv.layoutManager as LinearLayoutManager).scrollToPosition(
                if (it > 0) {
                    it - 1
                } else {
                    0
                }
            )
        }

        binding.rlPlayList.setOnLoadMoreListener {
            // lifecycleScope follows the fragment, not its view, so the view may be gone when a
            // LoaderException arrives. That is why the failure path uses _binding safely.
            lifecycleScope.launch {
                try {
                    vmAudioPlay.loadMore(ILoader.LoadMode.Forward())
                } catch (e: LoaderException) {
                    CubeLogger.d(TAG, "receive load exception")
                    ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                    _binding?.rlPlayList?.finishLoadMore(false)
                }
            }
        }
    }

    private fun updatePlayIndex(currentPlayIndex: Int, needScroll: Boolean = true) {
        CubeLogger.d(TAG, "updatePlayIndex is $currentPlayIndex needScroll: $needScroll")
        // Out-of-range indexes, including the -1 used for no selection, are ignored. With 10 rows,
        // only indexes 0 to 9 act.
        if (currentPlayIndex in 0 until playListAdapter.currentList.size) {
            CubeLogger.d(TAG, "updatePlayIndex indeed")
            val list = playListAdapter.currentList
            // Clears every previously selected row and refreshes it, so at most one row carries
            // isSelected afterwards.
            for ((index, data) in list.withIndex()) {
                if (data.isSelected) {
                    data.isSelected = false
                    playListAdapter.notifyItemChanged(index)
                }
            }
            list[currentPlayIndex].isSelected = true
            playListAdapter.notifyItemChanged(currentPlayIndex)

            this.currentPlayIndex = currentPlayIndex

            if (needScroll) {
                binding.immerseAudioListRv.scrollToPosition(currentPlayIndex)
            }
        }
    }

    private fun updatePlayListContent(list: List<FeedItemModel>, needScroll: Boolean = true) {
        // Rows are matched by itemId against the selected media, not by position. The media
        // therefore stays selected even if its index changed in the new list.
        val mappedList = list.mapIndexed { index, data ->
            val isSelected = (data.itemId == vmAudioPlay.selectedMedia.value?.itemId)
            if (isSelected) {
                CubeLogger.d(TAG, "updatePlayListContent - Selected is $index")
                currentPlayIndex = index
            }
            // A missing playing state is treated as not playing.
            data.createPlayItemBy(index, isSelected, vmAudioPlay.isPlaying().value ?: false)
        }

        // The callback runs after the adapter has applied the new list. selectedIndex is reapplied
        // then so the highlight refers to the committed rows. _binding is checked because the view
        // may have been destroyed in the meantime.
        playListAdapter.submitList(mappedList) {
            CubeLogger.d(TAG, "submit finish")
            if (_binding != null) {
                CubeLogger.d(TAG, "isEmptyBefore correct select index")
                vmAudioPlay.selectedIndex.value?.let {
                    updatePlayIndex(it, needScroll)
                }
            }
        }
    }

    companion object {
        const val TAG = "ImmerseAudioListFragment"
    }
}
