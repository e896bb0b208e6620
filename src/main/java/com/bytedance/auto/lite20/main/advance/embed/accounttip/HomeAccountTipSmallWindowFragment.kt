/*
 * Small-window variant of the home account tip that follows the same flow as the full fragment. It
 * inflates its own data-bound layout, binds a fragment-scoped HomeAccountTipViewModel, and starts
 * the tip logic after the view is created.
 */
package com.bytedance.auto.lite20.main.advance.embed.accounttip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentAccountTipSmallWindowBinding

/**
 * 小窗形态
 */
class HomeAccountTipSmallWindowFragment : BaseFragment() {

    private val vm by viewModels<HomeAccountTipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = HomeFragmentAccountTipSmallWindowBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation ends with each view's lifecycle, so a recreated view registers again through
        // this call.
        vm.initAccountTip(viewLifecycleOwner)
    }
}
