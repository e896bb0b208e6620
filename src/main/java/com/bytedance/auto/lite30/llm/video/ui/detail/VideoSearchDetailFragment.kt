/*
 * Hosts the small-window result card player as a child fragment and keeps it in step with the
 * shared VideoSearchViewModel in both directions. List changes from the view model are pushed into
 * the player, and selection changes make the player play that item. The player's current-item and
 * loaded-list callbacks are written back to the view model. The player reference and the binding
 * only exist between onCreateView and onDestroyView.
 */
package com.bytedance.auto.lite30.llm.video.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.databinding.VideoSearchFragmentDetailBinding
import com.bytedance.auto.lite30.llm.video.ui.vm.VideoSearchViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result.SWResultCardFragment

class VideoSearchDetailFragment : BaseFragment(), SWResultCardFragment.Callback {
    
    /**
     * Scoped to the activity, so the view model and its configuration-change flag outlive this
     * fragment's view.
     */
    private val vm by activityViewModels<VideoSearchViewModel>()

    private var player: SWResultCardFragment? = null

    private var _binding: VideoSearchFragmentDetailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    override fun onResultCardCurrentItemChanged(index: Int, itemId: String) {
        CubeLogger.d(TAG, "onResultCardCurrentItemChanged(), index: $index, itemId: $itemId")
        // 获取到当前播放的视频ID, 选中对应的视频
        vm.selectByVideoId(itemId)
    }

    override fun onResultCardLoadStateChanged(status: ListState) {
        CubeLogger.d(TAG, "onResultCardLoadStateChanged(), status: $status")
        // Only the CONTENTS state triggers a sync, and an empty loaded list is never sent.
        if (status.state == ListState.State.CONTENTS) {
            // 数据返回时，将播放器当前加载的视频ID列表同步给 ViewModel
            player?.getLoadedResultList()?.takeIf { it.isNotEmpty() }?.let { loadedVideoIdList ->
                vm.updatePlayerVideoList(loadedVideoIdList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoSearchFragmentDetailBinding.inflate(inflater, container, false).apply {
            // Ties the binding to the view lifecycle rather than the fragment lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // Both references are dropped with the view, so a later callback on a player call becomes
        // a no-op.
        player = null
        _binding = null
        // 如果当前由于Configuration Changing导致被销毁则标记，回来用以决定后续处理逻辑
        vm.isPageChangingConfiguration = requireActivity().isChangingConfigurations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        // initView runs first so the observers have the player reference when they fire.
        initView()
        initObserve()
    }

    private fun initObserve() {
        vm.videoListLiveData.observe(viewLifecycleOwner) { videoList ->
            if (vm.isPageChangingConfiguration) {
                // Resetting the flag means only the first emission after recreation is skipped.
                // For example, after a rotation the replayed list is ignored, but the next new
                // list does update the player.
                vm.isPageChangingConfiguration = false
                // 页面因配置变更重建时，Player 不需要更新数据
            } else {
                // 当视频列表变更时，需要更新 Player 的数据
                val recommendVideoIdList = videoList.map { it.itemId }
                // Only item ids are handed to the player, as a fresh ArrayList.
                player?.setResultList(ArrayList(recommendVideoIdList))
            }
        }
        vm.selectedVideoLiveData.observe(viewLifecycleOwner) { selectedVideo ->
            // 当选中的视频变更时，需要让 Player 切换播放的视频
            player?.play(selectedVideo.itemId)
        }
    }

    private fun initView() {
        // 拿到播放器 Fragment 的引用
        player = childFragmentManager.findFragmentById(binding.fcvLbsFeeder.id) as SWResultCardFragment?
    }

    companion object {
        private const val TAG = "VideoSearchDetailFragment"
    }
    
}
