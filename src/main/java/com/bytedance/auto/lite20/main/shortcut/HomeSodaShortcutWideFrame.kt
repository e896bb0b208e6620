/*
 * Gives the wide-screen Soda shortcut layout the same ISodaShortcutFragment view accessors as the
 * regular frame, mapping each to the like-named view in the wide binding so callers need not know
 * which layout was inflated.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite20.main.databinding.HomeFragmentSodaShortcutWideBinding
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

class HomeSodaShortcutWideFrame(
    private val binding: HomeFragmentSodaShortcutWideBinding
) : ISodaShortcutFragment {
    override fun getRefreshLayout() = binding.rlPlayList
    override fun getShortcutWindowTitleBarGroup() = binding.homeSodaMusicTitleBar
    override fun getLoadingStatusView() = binding.loadingStatusView
    override fun getRootView(): View = binding.root
    override fun getHomeIcFullscreen(): MusicFuncBtnView = binding.homeIcFullscreen
    override fun getImgSodaSource() = binding.homeIcSodaMusic
    override fun getHomeWindowTitle() = binding.homeSodaMusicTx
    override fun getVp(): ViewPager2 = binding.vpSoda
}
