package com.bytedance.auto.lite20.personal.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.personal.PageTab
import com.bytedance.auto.lite20.personal.PersonalPages
import com.bytedance.auto.lite20.personal.R
import com.bytedance.auto.lite20.personal.vm.PersonalBaseViewPagerViewModel
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterFactory
import com.bytedance.auto.lite20.personal.vm.PersonalEventReporterModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A personal page with sub tabs (likes, collections, history): one list per PageTab of the page in
 * a pager under a tab row. The page named by the pageType argument is kept in the flow's shared
 * PersonalBaseViewPagerViewModel, where the lists read it, together with the selected tab.
 */
abstract class PersonalBaseViewPagerFragment : BaseFragment() {
    companion object {
        private const val TAG = "PersonalBaseViewPagerFragment"
    }

    private val args: PersonalMediaFragmentArgs by navArgs()

    private val pagerViewModel: PersonalBaseViewPagerViewModel by navGraphViewModels(R.id.navigation_personal_flow)

    /**
     * Throws when pageType names no personal page.
     */
    protected val page: PersonalPages.Page by lazy {
        PersonalPages.getPageByName(args.pageType)
    }

    // The getter takes another JVM name, since getTabLayout() below is the pages' own.
    @get:JvmName("tabLayoutView")
    protected val tabLayout: TabLayout
        get() = getTabLayout()

    abstract fun getTabLayout(): TabLayout

    abstract fun getViewpager(): ViewPager2

    /**
     * True swallows touches on the tabs, e.g. while the list is being edited.
     */
    open fun interceptTouchTab(): Boolean = false

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pagerViewModel.selectedPosition = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab lists report through this page's reporter, which they look up from their parent
        // fragment without a factory, so it is created here first.
        ViewModelProvider(
            this,
            PersonalEventReporterFactory(page.pageName, args.enterFromPage.ifEmpty { "PersonalHome" })
        ).get(PersonalEventReporterModel::class.java).createPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerViewModel.mediaPage = page
        val tabs = page.tabs
        CubeLogger.d(TAG, "page: ${page.pageName}, tabs: ${tabs.map { it.tab }}")
        val viewPager = getViewpager()
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = createTabFragment(tabs[position])
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(tabs[position].nameRes)
        }.attach()
        setupTabTouch()
        // A tab named in the arguments wins over the one selected last time.
        val argTab = tabs.indexOfFirst { it.tab == args.tab }
        val start = if (argTab >= 0) argTab else pagerViewModel.selectedPosition
        if (start in tabs.indices) {
            viewPager.setCurrentItem(start, false)
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Short videos have their own grid page; every other source shares the media list.
     */
    protected open fun createTabFragment(tab: PageTab): Fragment =
        if (tab == PageTab.TAB_DOUYIN) {
            PersonalDouyinContentFragment.newInstance(tab.tab)
        } else {
            PersonalContentFragment.newInstance(tab.tab)
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabTouch() {
        for (idx in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(idx)?.view?.setOnTouchListener { _, _ -> interceptTouchTab() }
        }
    }

    override fun onDestroyView() {
        getViewpager().unregisterOnPageChangeCallback(pageChangeCallback)
        getViewpager().adapter = null
        super.onDestroyView()
    }
}
