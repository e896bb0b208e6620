/*
 * Hosts a home-screen audio page. When the view is created, it either restores the media list the
 * audio bar already plays or loads a new list from a fixed schema, then registers that list. The
 * fragment-scoped browser ViewModel drives playback, while the activity-scoped audio bar ViewModel
 * is shared beyond this page. The bar is hidden while this page is resumed and its list is the one
 * the global player has selected, and it is allowed again on pause.
 */
package com.bytedance.auto.lite20.main.toutiao.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentToutiaoBinding
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel

class HomeToutiaoAudioFragment : HomeBaseFragment() {

    override val navCtrl: NavController
        get() = findRootNavController()

    override val pageName = "Main"

    companion object {
        const val TAG = "HomeToutiaoAudioFragment"
    }

    private var _binding: HomeFragmentToutiaoBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding
        get() = _binding!!

    private val mSchema
        get() = "byted://link/immerse?category=normal&from_category=toutiao_hot_board&has_tab=true&media_type=audio&plid=aWQ9bm9ybWFsJm1lZGlhX3R5cGU9YXVkaW8mc291cmNlPXRvdXRpYW8%3D&source=toutiao"

    private val vmBrowser: MediaListBrowserViewModel by viewModels()
    /**
     * Shared by the activity, so a show condition set here stays in force on other pages until
     * changed again.
     */
    private val vmAudioBar: AudioBarViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentToutiaoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Allows the bar again when leaving, because onResume or the observer may have hidden it.
        vmAudioBar.toggleAudioBarShowCondition(true)
    }

    override fun onResume() {
        super.onResume()
        CubeLogger.d(TAG, "onResume vmBrowser.playingMedia:${vmBrowser.playingMedia}")
        // Playback starts only when nothing is playing, so returning to the page does not
        // interrupt the current item.
        if (vmBrowser.playingMedia.value == null) {
            vmBrowser.startPlay()
        }
        invisibleAudioBarIfNeeded()
    }

    private fun invisibleAudioBarIfNeeded() {
        val plid = vmBrowser.plid
        CubeLogger.d(
            TAG,
            "current page plid:${plid} currentPlayer:${GlobalAudio.obtainAudioPlay().selectedMediaList.id}"
        )
        // A mismatch leaves the condition untouched rather than setting it to true.
        if (vmBrowser.plid == GlobalAudio.obtainAudioPlay().selectedMediaList.id) {
            vmAudioBar.toggleAudioBarShowCondition(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initData()
    }

    private fun initData() {
        // Restoring reuses the bar's list; otherwise the schema must be set before reloading,
        // since the reload follows it.
        if (vmBrowser.isMediaListPlay()) {
            //取音频栏上次存在的数据
            vmBrowser.restore()
        } else {
            vmBrowser.schema = mSchema
            vmBrowser.reloadPlayList()
        }
        vmBrowser.registerCurrentMediaList()
    }

    private fun initObserver() {
        vmBrowser.selectMediaListId.observe(viewLifecycleOwner) {
            //如果前台activity changed, 比如切换到了视频页面不同显示
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                invisibleAudioBarIfNeeded()
            }
        }
    }
}
