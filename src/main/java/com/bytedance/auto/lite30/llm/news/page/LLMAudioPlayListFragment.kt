/*
 * Shows the parent fragment's media playlist as a scrollable list with a load-more footer, and
 * starts playback when a different row is tapped. The view model is scoped to the parent fragment,
 * so this list shares the parent's playList, selectedIndex and playing-state LiveData.
 * onViewCreated sets up the views and then the observers. A playList change rebuilds the adapter
 * items and, once the diff is applied, marks the selected row again. A selectedIndex change moves
 * that mark. Load-more asks the view model for the next page and handles only a failure here,
 * because a successful load comes back as a new playList.
 */
package com.bytedance.auto.lite30.llm.news.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.adapter.ListDialogDataClickEvent
import com.bytedance.auto.lite20.uishell.adapter.PlayItem
import com.bytedance.auto.lite20.uishell.adapter.createPlayItemBy
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.LoaderException
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LlmAudioListFragmentBinding
import com.bytedance.auto.lite30.llm.news.adapter.LLMAudioPlayListAdapter

import kotlinx.coroutines.launch

class LLMAudioPlayListFragment : BaseFragment() {
    companion object {
        const val TAG = "LLMAudioPlayListFragment"
    }

    private var _binding: LlmAudioListFragmentBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so asynchronous callbacks check
     * _binding first.
     */
    private val binding: LlmAudioListFragmentBinding
        get() = _binding!!

    /**
     * Taken from requireParentFragment(), so this fragment must be nested inside another fragment
     * or the first access throws.
     */
    private val vmAudioPlay: MediaListBrowserViewModel  by viewModels(ownerProducer = { requireParentFragment() })
    private val audioPlay by lazy { vmAudioPlay.playWrapper }

    private var currentPlayIndex = 0
    private fun initObserver() {
        vmAudioPlay.isPlaying().observe(viewLifecycleOwner) {
            // The playing state is applied to the row at the current selected index; -1 is passed
            // when nothing is selected.
            val oldIndex = vmAudioPlay.selectedIndex.value ?: -1
            playListAdapter.notifyPlayingStateChange(oldIndex, it)
        }

        vmAudioPlay.playList.observe(viewLifecycleOwner) { items ->
            CubeLogger.d(TAG, "PlayList Changed!")
            // While a load-more is running, the new items are appended at the end, so the list is
            // not scrolled back to the selected row; on any other update it is.
            val isEndLoad = binding.rlPlayList.isLoading()
            val needScroll = !isEndLoad
            updatePlayListContent(items, needScroll)

            // Each list update ends the pending load-more; when the view model reports no more
            // data, the footer stops offering further loads.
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

    private val playListAdapter by lazy {
        LLMAudioPlayListAdapter(object : ListDialogDataClickEvent {
            override fun onClick(index: Int, type: Int, data: PlayItem) {
                // Tapping the row that is already selected does nothing. Otherwise the next play
                // is marked as user-started, the scene info is set from whether the selected media
                // is music, and playback starts at the tapped index.
                if (vmAudioPlay.selectedIndex.value == null || index != vmAudioPlay.selectedIndex.value) {
                    audioPlay.playReporter.markNextPlayNotAuto()
                    audioPlay.playReporter.updateSceneInfo("action", "NULL")
                    audioPlay.playReporter.updateSceneInfo(
                        "enter_from_page",
                        if (vmAudioPlay.selectedMedia.value?.isMusicType() == true) "MusicImmerseFeeder" else "SearchToutiaoPage"
                    )
                    vmAudioPlay.startPlay(index)
                }
            }
        })
    }

    private fun initView() {
        binding.llmAudioListRv.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = playListAdapter
        }
        // Scrolls once, to the row before the selected one, so that row stays visible above it:
        // index 5 goes to position 4, and index 0 stays at 0.
        vmAudioPlay.selectedIndex.value?.apply {
            val layoutManager = binding.llmAudioListRv.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(if (this > 0) this - 1 else 0)
        }

        binding.rlPlayList.setOnLoadMoreListener {
            lifecycleScope.launch {
                try {
                    vmAudioPlay.loadMore(ILoader.LoadMode.Forward())
                } catch (e: LoaderException) {
                    CubeLogger.d(TAG, "receive load exception")
                    // The view can be destroyed while loadMore suspends; returning here keeps the
                    // binding getter and requireContext from throwing.
                    if (_binding == null) return@launch
                    ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                    binding.rlPlayList.finishLoadMore(false)
                }
            }
        }
    }

    private fun updatePlayIndex(playIndex: Int, needScroll: Boolean = true) {
        CubeLogger.d(TAG, "updatePlayIndex is $playIndex needScroll: $needScroll")
        // Indexes outside the submitted list are ignored, for example a selectedIndex that arrives
        // before the first list has been submitted.
        if (playIndex < 0 || playIndex >= playListAdapter.currentList.size) {
            return
        }
        CubeLogger.d(TAG, "updatePlayIndex indeed")

        //上一次播放的idx 需要清除标记位
        playListAdapter.currentList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                playListAdapter.notifyItemChanged(index)
            }
        }

        // The new mark is set only after every old mark is cleared, so at most one row is
        // selected.
        playListAdapter.currentList[playIndex].isSelected = true
        playListAdapter.notifyItemChanged(playIndex)
        currentPlayIndex = playIndex

        if (needScroll) {
            binding.llmAudioListRv.scrollToPosition(playIndex)
        }
    }

    private fun updatePlayListContent(
        playList: List<FeedItemModel>, scrollToSelect: Boolean = true
    )
    {
        val playItemList = arrayListOf<PlayItem>()
        playList.forEachIndexed { index, model ->
            val isSelected: Boolean = model.itemId == vmAudioPlay.selectedMedia.value?.itemId
            if (isSelected) {
                CubeLogger.d(TAG, "updatePlayListContent - Selected is $index")
                currentPlayIndex = index
            }
            // Every row gets the same playing flag; the adapter uses the selection to decide which
            // row shows it.
            val isPlaying: Boolean = vmAudioPlay.isPlaying().value ?: false
            playItemList.add(model.createPlayItemBy(index, isSelected, isPlaying))
        }
        // A trailing PlayItem.empty is appended after the real items. The callback runs after the
        // diff is applied, so updatePlayIndex sees the new currentList.
        playListAdapter.submitList(playItemList + PlayItem.empty) {
            CubeLogger.d(TAG, "submit finish")
            // The diff can finish after onDestroyView, and the binding is gone by then.
            if (_binding == null) return@submitList
            CubeLogger.d(TAG, "isEmptyBefore correct select index")
            vmAudioPlay.selectedIndex.value?.apply {
                updatePlayIndex(this, scrollToSelect)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LlmAudioListFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lazily created adapter lives as long as the fragment, so it is detached from the
        // destroyed RecyclerView.
        binding.llmAudioListRv.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers start delivering list and index values.
        initView()
        initObserver()
    }
}
