/*
 * Hosts a child player fragment and feeds it the id of the activity-wide selected POI. After the
 * view is created, the player is looked up in the child container. The selection LiveData is then
 * observed for the view's lifecycle, and each change passes the player an id or an empty string.
 * The binding and player references are cleared in onDestroyView.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailVideoBinding
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.SWPoiCardFragment

class PoiDetailVideoFragment : BaseFragment() {

    private val vm by activityViewModels<LbsViewModel>()

    private var _binding: LbsFragmentPoiDetailVideoBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    private var player: SWPoiCardFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        initView()
        initObserve()
    }

    private fun initObserve() {
        vm.selectedPoiLiveData.observe(viewLifecycleOwner) { poi ->
            val poiId = if (poi != Poi.empty && poi.hasVideo) poi.id.toString() else ""
            CubeLogger.d(TAG, "SWPoiCardFragment.setPoiId(): $poiId")
            player?.setPoiId(poiId)
        }
    }

    private fun initView() {
        // If no fragment sits in the container, this is null, and the observer's safe call then
        // does nothing.
        player = childFragmentManager.findFragmentById(binding.fcvLbsFeeder.id) as SWPoiCardFragment?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LbsFragmentPoiDetailVideoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        player = null
        _binding = null
    }


    companion object {
        private const val TAG = "PoiDetailVideoFragment"
    }
}
