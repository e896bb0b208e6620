/*
 * Shows video search results from the activity-scoped VideoSearchViewModel and keeps the selected
 * row highlighted. A click on a row's root asks the view model to select that video. The new index
 * comes back through selectedIndexLiveData, is clamped and stored in selectedIndex, which notifies
 * the old and new rows, and the rebound VideoHolder reads vm.selectedIndex to draw its highlight.
 * The binding exists only between onCreateView and onDestroyView, while the lazily built adapter
 * lives as long as the fragment.
 */
package com.bytedance.auto.lite30.llm.video.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentListBinding
import com.bytedance.auto.lite30.llm.video.ui.data.Video
import com.bytedance.auto.lite30.llm.video.ui.vm.VideoSearchViewModel
import kotlin.properties.Delegates

class VideoSearchListFragment : BaseFragment() {
    private var _binding: VideoSearchFragmentListBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val vm: VideoSearchViewModel by activityViewModels()

    private val videoSearchListAdapter: VideoListAdapter by lazy {
        VideoListAdapter(onItemShow, onItemClick) {
            vm.selectedIndex
        }
    }

    private val onItemShow: ItemShow<Video> by lazy {
        ItemShow { position, data ->

        }
    }

    private val onItemClick: ItemClick<Video> by lazy {
        ItemClick { position, viewId, data ->
            CubeLogger.d(TAG, "onItemClick(), position: $position, data: ${data.title}")
            when (viewId) {
                R.id.cl_video_search_item_root -> {
                    vm.selectByVideoId(data.itemId)
                }
            }
        }
    }

    /**
     * Every assignment, even of an unchanged value, notifies both the previous and the new
     * position, so the old highlight is cleared and the new one drawn.
     */
    private var selectedIndex: Int by Delegates.observable(-1) { prop, old, new ->
        videoSearchListAdapter.notifyItemChanged(old)
        videoSearchListAdapter.notifyItemChanged(new)
    }

    private fun initObserve() {
        with(vm) {
            // An empty list is ignored, which leaves the rows submitted earlier on screen.
            videoListLiveData.observe(viewLifecycleOwner) { list ->
                if (list.isNotEmpty()) {
                    // The empty video is appended as the list's end item
                    videoSearchListAdapter.submitList(list + Video.empty)
                }
            }
            // The index is capped at the last index of vm.videoList, so 7 with five videos becomes
            // 4; if that read throws, the update is dropped.
            selectedIndexLiveData.observe(viewLifecycleOwner) { index ->
                val newIndex = runCatching { index.coerceAtMost(videoList.lastIndex) }.getOrNull()
                if (newIndex != null) {
                    this@VideoSearchListFragment.selectedIndex = newIndex
                    _binding?.rvVideoSearchList?.scrollToPosition(newIndex)
                }
            }
        }
    }

    private fun initView() {
        with(binding.rvVideoSearchList) {
            // With no item animator, rows changed by notifyItemChanged are redrawn without the
            // default change animation.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = videoSearchListAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoSearchFragmentListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // The adapter is detached before the binding is cleared, so the RecyclerView being
        // destroyed no longer references the adapter that the fragment keeps.
        binding.rvVideoSearchList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        initView()
        initObserve()
    }

    companion object {
        private const val TAG = "VideoSearchListFragment"
    }
}
