/*
 * Keeps a TabLayout and a ViewPager in step. attach wires three things: a page listener that moves
 * the tab indicator, a tab listener that switches pages, and an adapter observer that rebuilds the
 * tabs on every data change; detach removes all three. Tabs are built by
 * populateTabsFromPagerAdapter, which asks the strategy to configure each one.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.viewpager

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Links a TabLayout to a ViewPager: one tab per page, configured by the strategy, with the
 * selected tab and the current page kept in step. The material mediator only serves ViewPager2.
 */
class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager,
    private val tabConfigurationStrategy: TabConfigurationStrategy
) {

    fun interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    private var adapter: PagerAdapter? = null
    private var attached = false
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            populateTabsFromPagerAdapter()
        }

        override fun onInvalidated() {
            populateTabsFromPagerAdapter()
        }
    }

    /**
     * The pager must already have its adapter.
     */
    fun attach() {
        // Attaching twice, or before the pager has an adapter, throws IllegalStateException.
        check(!attached) { "TabLayoutMediator is already attached" }
        val pagerAdapter = viewPager.adapter
            ?: throw IllegalStateException("TabLayoutMediator attached before ViewPager has an adapter")
        adapter = pagerAdapter
        attached = true

        val pageListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        pageChangeListener = pageListener
        viewPager.addOnPageChangeListener(pageListener)

        val selectedListener = TabLayout.ViewPagerOnTabSelectedListener(viewPager)
        tabSelectedListener = selectedListener
        tabLayout.addOnTabSelectedListener(selectedListener)

        pagerAdapter.registerDataSetObserver(dataSetObserver)
        populateTabsFromPagerAdapter()
        // Moves the indicator to the current page straight away instead of waiting for a page
        // change.
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
    }

    fun detach() {
        // Each step is null-guarded, so detaching before attach only resets the fields, and attach
        // may be called again afterwards.
        adapter?.unregisterDataSetObserver(dataSetObserver)
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener = null
        tabSelectedListener = null
        adapter = null
        attached = false
    }

    private fun populateTabsFromPagerAdapter() {
        // Tabs are rebuilt from scratch on each call, so stale tabs from an older data set never
        // remain.
        tabLayout.removeAllTabs()
        val pagerAdapter = adapter ?: return
        val count = pagerAdapter.count
        for (i in 0 until count) {
            val tab = tabLayout.newTab()
            tabConfigurationStrategy.onConfigureTab(tab, i)
            // Tabs are added unselected; the current page is selected once after the loop, clamped
            // to the last tab, so a currentItem of 5 with 3 tabs selects tab 2.
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            val last = tabLayout.tabCount - 1
            val current = viewPager.currentItem.coerceAtMost(last)
            if (current != tabLayout.selectedTabPosition) {
                tabLayout.getTabAt(current)?.select()
            }
        }
    }
}
