package com.bytedance.auto.lite20.main.shortcut

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutWideBinding
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * Exposes the wide layout's views through ISodaShortcutFragment. Its members match
 * HomeSodaShortcutFrame one for one, so callers can swap the two freely.
 */
class HomeSodaShortcutWideFrame(
    binding: HomeFragmentSodaShortcutWideBinding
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
