package com.bytedance.auto.lite20.main.shortcut

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutBinding
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * Exposes the narrow layout's views through ISodaShortcutFragment, so the same code can drive
 * either the narrow or the wide Soda layout.
 */
class HomeSodaShortcutFrame(
    binding: HomeFragmentSodaShortcutBinding
) : ISodaShortcutFragment {
    override val refreshLayout = binding.rlPlayList
    override val shortcutWindowTitleBarGroup = binding.homeSodaMusicTitleBar
    override val loadingStatusView = binding.loadingStatusView
    override val rootView: View = binding.root
    override val homeIcFullscreen: MusicFuncBtnView = binding.homeIcFullscreen
    override val imgSodaSource = binding.homeIcSodaMusic
    override val homeWindowTitle = binding.homeSodaMusicTx
    override val vp: ViewPager2 = binding.vpSoda
}
