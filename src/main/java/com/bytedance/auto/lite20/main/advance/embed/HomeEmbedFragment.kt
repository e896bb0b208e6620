/*
 * Hosts a child HomeFragment found by tag, gives it the feed mode from DouyinEmbedEnv, and links
 * it to the HomeStructureViewModel scoped to the home navigation graph. A reselect event from the
 * view model toggles the child's feed style and sets isChangingFeedStyle. The child then calls
 * onHomeViewConfigChanged, which updates the tab style. Only while that flag is set does it also
 * report a mode switch and clear the flag. onViewCreated calls initView before initObserve, so
 * homeFragment is assigned before any reselect observer reads it.
 */
package com.bytedance.auto.lite20.main.advance.embed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.structure.HomeStructureViewModel
import com.bytedance.auto.lite20.main.databinding.HomeFragmentEmbedBinding
import com.bytedance.auto.lite20.uishell.report.TabReportHelper
import com.bytedance.awemeopen.biz.carplay.home.HomeFeedStyle
import com.bytedance.awemeopen.biz.carplay.home.HomeFragment
import com.bytedance.awemeopen.biz.carplay.home.HomeViewConfig

/**
 * Embed 模式的首页 Fragment
 */
class HomeEmbedFragment : BaseFragment(), HomeFragment.Callback {
    init {
        CubeLogger.d(TAG, "Embed fragment constructor")
    }

    /**
     * Scoped to the navigation_home_flow graph, so other destinations in that graph share this
     * instance and its events.
     */
    private val vmHome by navGraphViewModels<HomeStructureViewModel>(R.id.navigation_home_flow)
    private var homeFragment: HomeFragment? = null
    /**
     * Marks the next config change as caused by a reselect toggle. It is cleared after reporting,
     * or when a reselect event has a first value other than 0.
     */
    private var isChangingFeedStyle: Boolean = false

    protected fun finalize() {
        CubeLogger.d(TAG, "Embed fragment finalize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutBinding = HomeFragmentEmbedBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    /**
     * For each reselect pair whose second is true, a first of 0 toggles the child's feed style and
     * sets the flag (only when a child exists). Any other first clears the flag. Pairs whose
     * second is false are ignored.
     */
    private fun initObserve() {
        with(vmHome.tabReselectEvent) {
            if (viewLifecycleOwner != null)
                observe(viewLifecycleOwner) {
                    if (it.second) {
                        if (it.first.toInt() == 0) {
                            if (homeFragment != null) {
                                isChangingFeedStyle = true
                            }
                            homeFragment?.toggleFeedStyle()
                        } else {
                            isChangingFeedStyle = false
                        }
                    }
                }
            else
                observeForever {
                    if (it.second) {
                        if (it.first.toInt() == 0) {
                            if (homeFragment != null) {
                                isChangingFeedStyle = true
                            }
                            homeFragment?.toggleFeedStyle()
                        } else {
                            isChangingFeedStyle = false
                        }
                    }
                }
        }
        vmHome.tabSelected.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "tabSelected:$it")
        }
    }

    private fun initView() {
        // Precondition: a child tagged "douyin_feed" must already be attached here, because the
        // cast to the non-null type throws if the lookup returns null.
        homeFragment =
            childFragmentManager.findFragmentByTag("douyin_feed") as HomeFragment
        // The mode is read once, when the view is created, so later changes to DouyinEmbedEnv
        // reach the child only after the view is recreated.
        homeFragment?.setFeedMode(DouyinEmbedEnv.douyinFeedMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView()")
    }

    /**
     * isFullFeed is true only for the RECOMMEND style. The tab style follows every config change,
     * not only the toggles that get reported.
     */
    override fun onHomeViewConfigChanged(config: HomeViewConfig) {
        val isFullFeed = config.feedStyle == HomeFeedStyle.RECOMMEND
        vmHome.toggleDouyinTabStyle(isFullFeed)

        if (isChangingFeedStyle) {
            // tab_name is the selected tab's category, or "" when nothing is selected. page_status
            // is "full_feed" when the style is RECOMMEND and "card_feed" otherwise.
            CubeAppLogger.report2("mode_switch_click") {
                val item = vmHome.tabSelected.value
                put("tab_name", item?.category ?: "")
                put("page_status", kotlin.run {
                    if (isFullFeed) {
                        "full_feed"
                    } else {
                        "card_feed"
                    }
                })
            }
            // Clearing the flag here stops later config changes not caused by a reselect from
            // being reported as mode switches.
            isChangingFeedStyle = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        // Tied to the view lifecycle, so status bar updates stop when the view is destroyed, even
        // if the fragment itself lives on.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        TabReportHelper("Main", "douyin").bind(viewLifecycleOwner.lifecycle)

        initView()
        initObserve()
    }

    /**
     * On resume it calls setStatusBarColor with true and on pause with false. Every other event is
     * only logged.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        CubeLogger.d(TAG, "LifecycleEvent: $event")
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                PlatformLoader.platform.systemUiSettings.setStatusBarColor(
                    requireActivity(),
                    true
                )
            }

            Lifecycle.Event.ON_PAUSE -> {
                PlatformLoader.platform.systemUiSettings.setStatusBarColor(
                    requireActivity(),
                    false
                )
            }

            else -> {}
        }
    }

    companion object {
        private const val TAG = "HomeEmbedFragment"
    }
}
