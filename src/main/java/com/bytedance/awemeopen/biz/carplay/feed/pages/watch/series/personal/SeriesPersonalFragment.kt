/*
 * Builds a two-tab personal page with a toolbar and a pager, where page 0 shows watch history and
 * page 1 shows purchased series. onViewCreated sets up the toolbar first and then the tabs and
 * pager. A TabLayoutMediator links the tab strip to the pager. The lazily built tabDatas list
 * supplies the tab labels and also sets the page count. Each tab view gets a 16dp end margin,
 * applied at once if the view is already laid out, or on its first layout change otherwise.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTabLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.charged.SeriesChargedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.personal.history.SeriesHistoryFragment
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.infra.util.DensityUtil
import com.google.android.material.tabs.TabLayoutMediator

class SeriesPersonalFragment : BaseFragment() {

    /**
     * Tab labels in page order: index 0 is history and index 1 is charged. Its size drives
     * getItemCount, so a third label would give position 2 the charged fragment too. It is lazy
     * because getString needs an attached context, and it is first read after the view is created.
     */
    private val tabDatas by lazy {
        listOf(
                getString(R.string.aoc_series_watched_history),
                getString(R.string.aoc_series_charged_history)
        )
    }


    override fun layoutResId(): Int =R.layout.aoc_fragment_series_personal_page

    override fun handleArguments(bundle: Bundle?) = Unit

    override fun getViewModel(): ViewModel? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initToolBar(view)
        initTabAndVp(view)
    }

    private fun initTabAndVp(view: View) {
        val tab = view.findViewById<AocCompatTabLayout>(R.id.series_personal_tab)
        val pager = view.findViewById<ViewPager2>(R.id.vp_series)
        // Swiping is disabled, so the page changes only when a tab is selected through the
        // mediator.
        pager.isUserInputEnabled = false
        // Pages are child fragments bound to this fragment's lifecycle. FragmentStateAdapter may
        // destroy and recreate them, so createFragment returns a new instance each time.
        pager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabDatas.size
            }

            override fun createFragment(position: Int): BaseFragment {
                // Every position other than 0 yields the charged page.
                return if (position == 0) SeriesHistoryFragment() else SeriesChargedFragment()
            }
        }

        // autoRefresh true re-runs this callback for each tab when the adapter's data changes.
        // smoothScroll false makes a tab tap jump to its page without animation.
        TabLayoutMediator(tab, pager, true, false) { t, position ->
            t.setText(tabDatas[position])
            t.setContentDescription(tabDatas[position])

            val v = t.view
            // Layout params are only reliable after a layout pass. If the tab view is laid out
            // with no layout pending, the margin is set now; otherwise it waits for the next
            // layout.
            if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
                //已经通过了布局阶段,直接拿到margin信息
                val lp = v.layoutParams
                if (lp is MarginLayoutParams) {
                    // dip2px turns 16dp into pixels for the screen density, for example 32px at
                    // density 2.0.
                    lp.marginEnd = DensityUtil.dip2px(requireContext(), 16F)
                    v.layoutParams = lp
                    v.requestLayout()
                }
            } else {
                //未通过布局阶段,添加响应监听
                v.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the margin is applied once for
                        // this view rather than on every later layout, including the one its own
                        // requestLayout causes.
                        v!!.removeOnLayoutChangeListener(this)
                        val lp = v.layoutParams
                        if (lp is MarginLayoutParams) {
                            lp.marginEnd = DensityUtil.dip2px(requireContext(), 16F)
                            v.layoutParams = lp
                            v.requestLayout()
                        }
                    }
                })
            }
            // Clears any tooltip text on the tab view, so a long press shows no tooltip.
            TooltipCompat.setTooltipText(t.view, null)
        }.attach()
    }

    private fun initToolBar(view: View) {
        val toolbar = view.findViewById<com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar>(R.id.toolbar)
        toolbar.setTitleText(R.string.aoc_series_history_and_charged)
        // Back goes through the navigation service's backStack with the hosting activity.
        toolbar.setBackAction {
            AoServiceManager.get(INavigationService::class.java).backStack(requireActivity())
        }
    }

}
