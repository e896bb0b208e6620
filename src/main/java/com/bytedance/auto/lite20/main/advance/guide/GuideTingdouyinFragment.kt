/*
 * Guide page that places two layout guidelines at a point published by GuideViewModel. The view
 * model is taken from the fragment two levels up, so this page and that ancestor share one
 * positionTingdouyin value. The binding lives only while the view exists.
 */
package com.bytedance.auto.lite20.main.advance.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideTingdouyinBinding

class GuideTingdouyinFragment : BaseFragment() {

    private var _binding: HomeFragmentGuideTingdouyinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentGuideTingdouyinBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Shares the view model of the grandparent fragment
    private val vm by viewModels<GuideViewModel>(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.positionTingdouyin.observe(viewLifecycleOwner) {
            // Each emitted point moves both guidelines: x becomes the begin offset of glV and y
            // that of glH, in pixels.
            binding.glV.setGuidelineBegin(it.x)
            binding.glH.setGuidelineBegin(it.y)
        }
    }

    companion object {
        private const val TAG = "GuideTingdouyinFragment"
    }


}
