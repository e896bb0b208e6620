/*
 * Hosts the home account tip by inflating its data-bound layout and giving it this fragment's own
 * HomeAccountTipViewModel. The tip logic starts once the view exists.
 */
package com.bytedance.auto.lite20.main.advance.embed.accounttip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.databinding.HomeFragmentAccountTipBinding

class HomeAccountTipFragment : BaseFragment() {

    private val vm by viewModels<HomeAccountTipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = HomeFragmentAccountTipBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Account events are observed with the view lifecycle, so observation stops when the view
        // is destroyed, while the poll job lives in the ViewModel scope.
        vm.initAccountTip(viewLifecycleOwner)
    }
}
