/*
 * Shows a tabbed series page: a TabLayout bound to a ViewPager2 whose pages come from the view
 * model's tab list LiveData, plus a personal entrance view that is shown only while logged in.
 * onViewCreated wires the pager and tabs first, then the entrance, then loads data if the cached
 * list holds at most one tab. Each LiveData emission refreshes the adapter and relabels the tabs,
 * while a network listener keeps forcing reloads until a list with more than one tab arrives. Tab
 * selection and scroll callbacks send category click and show events, and every listener is
 * removed through destroyedTo.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.appserviceimpl.user.UserInfoService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.ext.destroyedTo
import com.bytedance.awemeopen.biz.carplay.base.ext.isVisibleOnScreen
import com.bytedance.awemeopen.biz.carplay.base.ext.onResumeTo
import com.bytedance.awemeopen.biz.carplay.base.ext.setMarginEnd
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.kts.updateIfChanged
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.utils.NetworkMonitor
import com.bytedance.awemeopen.biz.carplay.feed.activity.series.personal.entrance.SeriesEntrance
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.Event.SeriesEventHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.category.SeriesCategoryFragment
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.util.DensityUtil
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.SoftReference

class SeriesMainFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the tab list and the fragmentMaps cache live in this ViewModel
     * rather than in the view.
     */
    private val seriesViewModel by lazy {
        ViewModelProvider(this).get(SeriesMainViewModel::class.java)
    }

    protected val userInfoService by lazy {
        AoServiceManager.get(UserInfoService::class.java)
    }

    protected val scopeService by lazy {
        BdpManager.getInst().getService(AoScopeService::class.java)
    }

    var entrance: SeriesEntrance? = null

    /**
     * Follows login scope changes. Visible shows the entrance and forces a reload, while hidden
     * hides it and clears SeriesEntrance.seriesInfo to null.
     */
    private val loginScopeListener by lazy {
        object : LoginScopeChangeListener("default") {
            override fun onChange(event: String, visible: Boolean) {
                // takeIf gives VISIBLE only when visible is true; otherwise it gives null and the
                // elvis falls back to GONE.
                entrance?.visibility = View.VISIBLE.takeIf { visible } ?: View.GONE
                if (visible) {
                    seriesViewModel.loadDatas(requireContext(), true)
                } else {
                    SeriesEntrance.seriesInfo.updateIfChanged(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVpData(view)
        initPersonalEntrance(view)

        val datas =
            seriesViewModel.tabListDatasLiveData.value
        val size = datas?.data?.size ?: 0
        // Covers a missing value as well. A null list gives size 0, and a single tab gives 1, so
        // both force a load.
        if (size <= 1) {
            seriesViewModel.loadDatas(requireContext(), true)
        }

        // Runs on every resume, and the entry show event is sent only while the entrance is
        // visible.
        onResumeTo {
            entrance?.takeIf { it.visibility == View.VISIBLE }?.run {
                AoEvent.builder("history_purchased_entry_show").build().flush()
            }
        }
    }

    /**
     * No arguments are read.
     */
    override fun handleArguments(bundle: Bundle?) {
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_series_main_page

    override fun getViewModel(): ViewModel = seriesViewModel

    /**
     * Gives every tab view a 16dp end margin, skips tabs without a view, and then requests one
     * relayout. It runs from all three tab selection callbacks.
     */
    fun adjustTabSpacing(tabLayout: TabLayout) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabView = tabLayout.getTabAt(i)?.view ?: continue
            // 默认间距16dp
            tabView.setMarginEnd(DensityUtil.dip2px(requireContext(), 16f), false)
        }
        tabLayout.requestLayout() // 触发重布局
    }

    private fun initPersonalEntrance(view: View) {
        entrance = view.findViewById(R.id.series_personal_entrance)
        // This is only the starting visibility; later changes come from loginScopeListener.
        entrance?.visibility = View.VISIBLE.takeIf { userInfoService.isLogin() } ?: View.GONE
        entrance?.observe(viewLifecycleOwner)

        // Registered under the listener class name as key, and destroyedTo removes it with the
        // same key and instance.
        scopeService.addListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
        destroyedTo {
            scopeService.removeListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
        }
    }

    private fun initVpData(view: View) {
        val tabLayout: TabLayout = view.findViewById(R.id.series_category)
        val viewPager: ViewPager2 = view.findViewById(R.id.vp_series)

        viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Follows the current LiveData value, so the pager shows no pages until data arrives.
            override fun getItemCount(): Int {
                val datas =
                    seriesViewModel.tabListDatasLiveData.value
                return datas?.data?.size ?: 0

            }

            override fun createFragment(position: Int): BaseFragment {

                val datas =
                    seriesViewModel.tabListDatasLiveData.value
                val data = datas?.data
                // Fragments are cached per contentType behind a SoftReference. A new one is
                // created when the cached one has been collected or is already added, because one
                // Fragment instance cannot be attached twice. The new one then replaces the cache
                // entry.
                val softReference = seriesViewModel.fragmentMaps[data!![position].contentType]
                var fragment = softReference?.get()
                if (fragment == null || fragment.isAdded) {
                    fragment =
                        SeriesCategoryFragment.newInstance(data[position].contentType)
                    seriesViewModel.fragmentMaps[data[position].contentType] =
                        SoftReference(fragment)
                }
                return fragment
            }
        }

        // autoRefresh is true, so the mediator rebuilds the tabs when the adapter is notified.
        // smoothScroll is false, so tab clicks jump straight to the page.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            val datas =
                seriesViewModel.tabListDatasLiveData.value
            datas?.data.also { list ->
                list?.get(position)?.let {
                    // Tabs whose item has no name keep empty text and are not given the margin or
                    // the tooltip change.
                    it.name?.let { name ->
                        tab.text = name
                        tab.contentDescription = name
                        tab.view.run {
                            // If the tab view has already been laid out and has no pending layout,
                            // the margin is applied now. Otherwise it waits for the next layout
                            // pass.
                            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                                setMarginEnd(DensityUtil.dip2px(requireContext(), 16f), false)
                            } else {
                                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        // The listener removes itself first, so the margin is set
                                        // once per tab rather than on every later layout.
                                        v.removeOnLayoutChangeListener(this)
                                        v.setMarginEnd(DensityUtil.dip2px(requireContext(), 16f), false)
                                    }
                                })
                            }
                        }
                        // Clears the tooltip so a long press does not show the tab name again.
                        TooltipCompat.setTooltipText(tab.view, null)
                    }
                }
            }
        }.attach()

        // Runs after the adapter and mediator are attached, so the observer's notifyDataSetChanged
        // reaches both.
        observeData(tabLayout, viewPager)

        // 监听标签切换事件
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                adjustTabSpacing(tabLayout)
                SeriesEventHelper.sendCategoryClick(tab?.text?.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                adjustTabSpacing(tabLayout)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                adjustTabSpacing(tabLayout)
            }
        }
        tabLayout.addOnTabSelectedListener(listener)

        // Runs on every scroll change in the tab layout's view tree and sends a show event for
        // each on-screen tab. A missing tab, view or text ends the whole pass, not just that tab.
        val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            for (index in 0 until tabLayout.tabCount) {
                val tabAt = tabLayout.getTabAt(index) ?: return@OnScrollChangedListener
                val tabView = tabAt.view ?: return@OnScrollChangedListener
                if (tabView.isVisibleOnScreen()) {
                    val tab = tabView.tab ?: return@OnScrollChangedListener
                    val name = tab.text?.toString() ?: return@OnScrollChangedListener
                    SeriesEventHelper.sendCategoryShow(name)
                }
            }
        }
        tabLayout.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

        // Both listeners are tied to this view, so they are removed when it is destroyed.
        destroyedTo {
            tabLayout.removeOnTabSelectedListener(listener)
            tabLayout.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData(tabLayout: TabLayout, vp: ViewPager2) {
        val onNetworkChangeListener = object : NetworkMonitor.OnNetworkChangeListener {
            // Reloads on any change, whether the network was connected or lost.
            override fun onNetworkChange(isConnected: Boolean, networkType: String) {
                seriesViewModel.loadDatas(requireContext(), true)
            }
        }
        NetworkMonitor.register(onNetworkChangeListener)

        destroyedTo { NetworkMonitor.unregister(onNetworkChangeListener) }

        seriesViewModel.tabListDatasLiveData.observe(viewLifecycleOwner) { liveData ->
            vp.isUserInputEnabled = false
            SeriesEventHelper.resetEventClickStatus()
            vp.adapter?.notifyDataSetChanged()
            // Relabels the tabs that already exist. A tab with no matching item keeps its old text
            // but still has its tooltip cleared.
            for (position in 0 until tabLayout.tabCount) {

                tabLayout.getTabAt(position)?.let {
                    liveData.data.getOrNull(position)?.name?.let { name ->
                        it.text = name
                        it.contentDescription = name
                    }
                    TooltipCompat.setTooltipText(it.view, null)
                }
            }

            // Once the list has more than one tab, reloads on network changes stop. For example, 3
            // tabs unregisters the listener, while 1 tab keeps it.
            if (liveData.data.size > 1) {
                NetworkMonitor.unregister(onNetworkChangeListener)
            }
        }
    }

    companion object {

        const val TAG = "SeriesMainFragment"

        /**
         * Takes no arguments, which matches the empty handleArguments.
         */
        fun newInstance(): SeriesMainFragment {
            return SeriesMainFragment()
        }
    }
}
