/*
 * Switches a nested navigation host between the Douyin and Soda shortcut pages as the shared home
 * view model reports the selected tab. Observers registered in onViewCreated route each tab change
 * through enterPage, which keeps the Douyin page as the base that the other page is opened on.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.structure.HomeStructureViewModel
import com.bytedance.auto.lite20.main.databinding.HomeFragmentShortcutContainerBinding

// 快捷入口容器，根据选中的 Tab 切换抖音/汽水子 Fragment
class HomeShortcutContainerFragment : BaseFragment() {
    companion object {
        private const val TAG = "HomeShortcutFragment"
    }

    private var _binding: HomeFragmentShortcutContainerBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Scoped to the navigation_home_flow graph, so its tab LiveData is shared with other fragments
     * in that graph.
     */
    private val vmHome: HomeStructureViewModel by navGraphViewModels(R.id.navigation_home_flow)

    /**
     * Looked up on each access from the nested host view, so it can be used only after
     * onCreateView has set the binding.
     */
    private val navCtrl: NavController
        get() = Navigation.findNavController(binding.fcvHomeShortcutNavHost)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HomeFragmentShortcutContainerBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        vmHome.tabSelectedIndex.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "OnTabSelected, index=$it")
        }
        vmHome.tabSelected.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "OnTabSelected, tab=${it.category}")
            // Only the qishui id opens Soda; any other id falls back to Douyin.
            if (it.shortcutId == "qishui") {
                // Soda 音乐
                enterPage(R.id.home_shortcut_soda_fragment)
            } else {
                // 默认走抖音视频
                enterPage(R.id.home_shortcut_douyin_fragment)
            }
        }
    }

    /**
     * Examples: on Soda with target Douyin, it pops back to Douyin; on Douyin with target Soda, it
     * navigates directly; on Soda with target Soda, it returns without change.
     */
    private fun enterPage(@IdRes targetNavId: Int) {
        val curNavId = navCtrl.currentDestination?.id
        // 目标为抖音页时只需回退到抖音页
        if (targetNavId == R.id.home_shortcut_douyin_fragment) {
            // A null current destination is handled like any non-Douyin page.
            if (curNavId == null || curNavId != R.id.home_shortcut_douyin_fragment) {
                navCtrl.popBackStack(R.id.home_shortcut_douyin_fragment, false)
            }
            return
        }
        if (curNavId == null || curNavId != R.id.home_shortcut_douyin_fragment) {
            // 已在目标页时不处理，否则先回退到抖音页再进入目标页
            if (curNavId == targetNavId) return
            navCtrl.popBackStack(R.id.home_shortcut_douyin_fragment, false)
        }
        navCtrl.navigate(targetNavId)
    }
}
