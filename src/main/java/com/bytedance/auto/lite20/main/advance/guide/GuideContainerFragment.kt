/*
 * Hosts the guide's nested navigation and turns GuideViewModel's section value into moves. Each
 * new section first resets the nav host to its root destination, then navigates to the section
 * unless it is the root. The view model is bound to the layout, and its lifecycle observer follows
 * the view lifecycle.
 */
package com.bytedance.auto.lite20.main.advance.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeFragmentGuideContainerBinding

class GuideContainerFragment : BaseFragment() {

    private val vm by viewModels<GuideViewModel>()

    private fun getGuideNavCtrl(): NavController {
        // Finds the controller through the activity, so the fcv_guide_nav_host view must already
        // be in the activity's hierarchy when a section is emitted.
        return Navigation.findNavController(requireActivity(), R.id.fcv_guide_nav_host)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = HomeFragmentGuideContainerBinding.inflate(inflater, container, false)
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.section.observe(viewLifecycleOwner) {
            val navCtrl = getGuideNavCtrl()
            // Popping to the root with inclusive false keeps the root but drops any earlier
            // section, so sections never stack on one another.
            navCtrl.popBackStack(R.id.home_guide_root_fragment, false)
            if (it != R.id.home_guide_root_fragment) {
                navCtrl.navigate(it)
            }
        }
        // Added after the section observer, so the observer tracks the view lifecycle rather than
        // the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(vm.lifecycleObserver)
    }
}
