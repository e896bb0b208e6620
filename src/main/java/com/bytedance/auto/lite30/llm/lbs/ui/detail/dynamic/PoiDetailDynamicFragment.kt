/*
 * Shows either the video container or the image container for the POI selected in the
 * activity-scoped LbsViewModel, never both. The binding is inflated in onCreateView, the observer
 * is registered in onViewCreated against the view lifecycle, and the binding is cleared in
 * onDestroyView. So binding may only be read between those two callbacks.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.detail.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentPoiDetailDynamicBinding
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel

/**
 * 根据所选 POI 是否有视频，显示视频详情或图片详情
 */
class PoiDetailDynamicFragment : BaseFragment() {

    companion object {

        private const val TAG = "PoiDetailDynamicFragment"
    }

    private var _binding: LbsFragmentPoiDetailDynamicBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: LbsFragmentPoiDetailDynamicBinding
        get() = _binding!!

    private val vm: LbsViewModel by activityViewModels()

    private fun initObserve() {
        vm.selectedPoiLiveData.observe(viewLifecycleOwner) {
            // The two visibilities are always opposite: hasVideo true shows the video container
            // and sets the image one to GONE, which removes it from layout.
            binding.fcvPoiDetailVideo.visibility = if (it.hasVideo) View.VISIBLE else View.GONE
            binding.fcvPoiDetailImage.visibility = if (it.hasVideo) View.GONE else View.VISIBLE
        }
    }

    /////////////////////////////// override ///////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LbsFragmentPoiDetailDynamicBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
        // Cleared so the fragment holds no destroyed view hierarchy while it outlives its view,
        // for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        // observe
        initObserve()
    }


}
