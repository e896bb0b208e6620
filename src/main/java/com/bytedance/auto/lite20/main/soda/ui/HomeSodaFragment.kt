/*
 * A home page fragment with a feed-mode selector button and a loading view keeps the play list in
 * the fragment-scoped MediaListBrowserViewModel in step with the mode chosen in the
 * activity-scoped SodaFeedModeViewModel. After the view is created it sets up the button, the
 * error retry and the click handler, observes LiveData, and then restores or reloads the play
 * list. The playing list switches only while the fragment is resumed: in onResume, or when the
 * selected mode changes while resumed. The audio bar show condition is set to true on pause and to
 * false when this page's plid equals the global player's selected list id.
 */
package com.bytedance.auto.lite20.main.soda.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaBinding
import com.bytedance.auto.lite20.main.soda.feedmode.SodaFeedModeListFragment
import com.bytedance.auto.lite20.main.soda.feedmode.SodaFeedModeViewModel
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel
import com.bytedance.auto.lite20.uishell.data.getColor
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.mediaplay.audio.AudioMediaListRecorder
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList

class HomeSodaFragment : HomeBaseFragment() {

    companion object {
        const val TAG = "HomeSodaFragment"
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window fails the checkNotNull with IllegalStateException.
     */
    private var _binding: HomeFragmentSodaBinding? = null
    private val binding get() = checkNotNull(_binding)


    /**
     * Scoped to this fragment, while the two below are activity-scoped and shared with any other
     * fragment of the same activity that requests them.
     */
    private val vmBrowser: MediaListBrowserViewModel by viewModels()
    private val vmSodaFeedMode: SodaFeedModeViewModel by activityViewModels()
    private val vmAudioBar: AudioBarViewModel by activityViewModels()

    override val pageName: String = "Main"
    override val navCtrl: NavController
        get() = findRootNavController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentSodaBinding.inflate(inflater, container, false)
        // Ties data-binding observation to the view lifecycle, so updates stop at onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Allows the audio bar again when leaving; onResume may turn it off once more.
        vmAudioBar.toggleAudioBarShowCondition(true)
    }

    override fun onResume() {
        super.onResume()
        // 检查当前选中的的 mode 是否和播放器中的歌单一致，不一致则进行恢复
        val selectedMode = vmSodaFeedMode.selectedMode
        CubeLogger.d(TAG, "onResume vmBrowser.plid:${vmBrowser.plid} plid:${selectedMode?.plid}")
        // A null mode means nothing has been chosen yet, so playback is left alone; this catches
        // mode changes made while paused, which the mode observer skips outside RESUMED.
        if (selectedMode != null && vmBrowser.plid != selectedMode.plid) {
            vmBrowser.playBySchema(selectedMode.schema)
        }
        invisibleAudioBarIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // 正在播放歌单时先恢复，仅在已选歌单但播放列表为空时重新加载
        if (vmBrowser.isMediaListPlay()) {
            vmBrowser.restore()
            // A restore can still leave a selected list with no items, so only that case triggers
            // a reload.
            if (vmBrowser.playWrapper.selectedMediaList != EmptyMediaList && vmBrowser.isPlayListEmpty) {
                vmBrowser.reloadPlayList()
            }
        } else {
            vmBrowser.reloadPlayList()
        }
    }

    private fun initObserver() {
        // 汽水音乐媒体时，用其配色设置模式选择按钮的背景色
        vmBrowser.selectedMedia.observe(viewLifecycleOwner) { mediaModel ->
            val bg = binding.homeTxMusicModeSelect.background
            // Only a GradientDrawable background is recoloured; when musicColors or baseColors is
            // null the colour stays as it is.
            if (mediaModel.isSodaMedia() && bg is GradientDrawable) {
                mediaModel.musicColors?.baseColors?.let {
                    // Index 3 is used when present, so a list of three colours falls back to
                    // color_fill_10.
                    bg.setColor(it.getOrNull(3)?.getColor() ?: resources.getColor(R.color.color_fill_10))
                }
            }
        }
        // 更新选中的模式
        vmSodaFeedMode.selectedModeLiveData.observe(viewLifecycleOwner) { mode ->
            CubeLogger.d(TAG, "selectedModeLiveData $mode")
            // 更新顶部的Select名称
            binding.homeTxMusicModeSelect.isVisible = true
            // The button shows from the first emitted mode onward.
            binding.homeTxMusicModeSelect.text = mode.title

            // 仅在 RESUMED 状态且歌单变化时才切换播放的歌单
            if (vmBrowser.plid != mode.plid && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // 清除旧歌单的记录
                vmBrowser.plid?.let { oldPlid ->
                    AudioMediaListRecorder.eraseMediaList(oldPlid)
                }
                // The old plid is erased before playBySchema runs, and the new list is registered
                // afterwards.
                vmBrowser.playBySchema(mode.schema)
                vmBrowser.registerCurrentMediaList()
            }
        }

        // 根据页面状态切换加载视图
        vmSodaFeedMode.pageStatusLiveData.observe(viewLifecycleOwner) { pageStatus ->
            CubeLogger.d(TAG, "pageStatusLiveData $pageStatus")
            // Any status other than LOADING or SUCCESS shows the error view, whose retry refetches
            // the modes.
            when (pageStatus) {
                is PageStatus.LOADING -> {
                    // 加载中
                    binding.loadingRoot.showLoading()
                }
                is PageStatus.SUCCESS -> {
                    binding.loadingRoot.hide()
                }
                else -> {
                    binding.loadingRoot.showError()
                }
            }
        }

        // Each change of the selected list id while resumed rechecks whether the audio bar should
        // be hidden.
        vmBrowser.selectMediaListId.observe(viewLifecycleOwner){
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                //如果当前正在播放歌单，且切换到播放列表页面，则隐藏audiobar
                invisibleAudioBarIfNeeded()
            }
        }
    }

    private fun initView() {
        binding.homeTxMusicModeSelect.run {
            val layoutParams = layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // Wide screens take a different top margin dimen; setLayoutParams applies the
                // changed params.
                layoutParams.topMargin =
                    resources.getDimensionPixelSize(
                        if (!UiManager.isWideScreen())
                            R.dimen.home_tx_music_mode_select_margin_top
                        else
                            R.dimen.home_tx_music_mode_select_margin_top_8_3
                    )
                setLayoutParams(
                    layoutParams
                )
            }
        }

        binding.loadingRoot.setOnErrorRetryListener {
            vmSodaFeedMode.fetchSodaFeedMode()
        }
        binding.homeTxMusicModeSelect.setDebounceOnClickListener {
            // Debounced, and it navigates through the root NavController returned by navCtrl.
            SodaFeedModeListFragment.deepLinkTo(navCtrl)
        }
    }

    private fun invisibleAudioBarIfNeeded() {
        val plid = vmBrowser.plid
        val currentPlayer = GlobalAudio.obtainAudioPlay()
        CubeLogger.d(TAG, "current page plid:$plid currentPlayer:${currentPlayer.selectedMediaList.id}")
        // On a match the show condition is set to false; otherwise it is left unchanged.
        if (vmBrowser.plid == GlobalAudio.obtainAudioPlay().selectedMediaList.id) {
            vmAudioBar.toggleAudioBarShowCondition(false)
        }
    }
}
