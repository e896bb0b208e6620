/*
 * Hosts the home screen's tab strip and pager. Tab and search-hint fetches start when the home
 * navigation flow's back-stack entry is created, and each emitted tab list rebuilds the pager
 * adapter and tab mediator. The view model is scoped to the navigation_home_flow graph, so its
 * tabs and callbacks outlive this fragment's view, while the view-bound pieces are built in
 * onViewCreated and released in onDestroyView. A tab category taken from the flow's arguments on
 * first creation is applied once, after a tab list arrives, and magic cards run only while a
 * "douyin" tab exists.
 */
package com.bytedance.auto.lite20.main.advance.structure

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.ui.delegate.SimpleOnTabSelectedListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseFragment
import com.bytedance.auto.lite20.main.advance.list.data.TabItem
import com.bytedance.auto.lite20.main.advance.util.applyUiState
import com.bytedance.auto.lite20.main.advance.util.removeTip
import com.bytedance.auto.lite20.main.databinding.HomeFragmentTabLiteBinding
import com.bytedance.auto.lite20.main.magic.MagicCardManager
import com.bytedance.auto.lite20.main.soda.feedmode.SodaFeedModeViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel
import com.bytedance.auto.lite20.uishell.report.PageReportHelper
import com.bytedance.auto.lite20.uishell.util.adjustDragSensitivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.json.JSONObject

class HomeLiteTabFragment : HomeBaseFragment() {
    companion object {
        private const val TAG = "HomeLiteTabFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may fire after the view
     * is gone go through _binding with safe calls instead of binding.
     */
    private var _binding: HomeFragmentTabLiteBinding? = null
    override val pageName = "Main"
    /**
     * Taken from the parent fragment and read lazily, so it is only resolved once the fragment is
     * attached; onDestroyView uses it to see where navigation went.
     */
    override val navCtrl by lazy { requireParentFragment().findNavController() }
    private val binding: HomeFragmentTabLiteBinding get() = _binding!!

    /**
     * Scoped to the home flow graph, so tabs, page state and the pager and tab callbacks survive
     * view recreation.
     */
    private val vmHome: HomeStructureViewModel by navGraphViewModels(R.id.navigation_home_flow)
    private val vmAudio: AudioViewModel by viewModels()
    private val vmSodaFeedMode: SodaFeedModeViewModel by activityViewModels()

    /**
     * Observes the flow's back-stack entry rather than this fragment, so the fetch follows that
     * entry's creation, not each recreation of this fragment.
     */
    private val fetchDataTrigger = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            vmHome.fetchTab()
            vmHome.fetchSearchSuggest()
        }
    }

    /**
     * Cleared by selectTabByTargetCategory after its first use and again in onStop, so a later tab
     * list does not jump back to the target.
     */
    private var pendingTargetTabCategory: String? = ""
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and ViewPager2.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Held so onDestroy removes fetchDataTrigger from the same lifecycle it was added to.
     */
    private var homeFlowLifecycle: Lifecycle? = null

    private fun initView() {
        binding.lsvHomeStructure.setOnErrorRetryListener { vmHome.fetchTab() }
        binding.vpHome.adjustDragSensitivity(CubePlatformConfig.viewpagerSensitivity())
        // Swiping is off; pages change only through tab selection or setCurrentItem.
        binding.vpHome.isUserInputEnabled = false
        binding.vpHome.registerOnPageChangeCallback(vmHome.pagerCallback)
        binding.tlHome.addOnTabSelectedListener(vmHome.tabCallback)
        binding.btnHomePersonal.setOnClickListener { navInternal("byted://link/personal") }
        binding.btnHomeSearchTv.setOnClickListener {
            val hint = _binding?.btnHomeSearchTv?.text
            // The hint is URL-encoded so spaces or & in it stay inside the hint parameter.
            navInternal("byted://link/search?hint=${Uri.encode("$hint")}")
        }

        MagicCardManager.cardData.observe(viewLifecycleOwner) {
            binding.tlMagicCard.show(it)
        }
        // Selecting any tab not tagged "douyin", including a null tab, stops the magic card.
        binding.tlHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener by SimpleOnTabSelectedListener.INSTANCE {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.getTag() != "douyin") {
                    MagicCardManager.stop("change tab")
                }
            }
        })
        // A schema whose path is "/aweme" opens externally with '#' escaped as %23 so it is sent
        // as part of the link, and logs a redirect event; every other card navigates in-app with
        // the schema that carries report info.
        binding.tlMagicCard.registerClickListener { card ->
            when (Uri.parse(card.schema).path) {
                "/aweme" -> {
                    navExternal(card.schema.replace("#", "%23"))
                    CubeAppLogger.report2("redirect_douyin") { put("scene_info", JSONObject(card.reportSceneInfo.toString())) }
                }
                else -> navInternal(card.schemaWithReportInfo)
            }
        }
    }

    private fun observe() {
        // SUCCESS hides the status view, LOADING shows the spinner, and any other status shows the
        // error view whose retry calls fetchTab.
        vmHome.pageState.observe(viewLifecycleOwner) {
            if (it == PageStatus.SUCCESS) {
                binding.lsvHomeStructure.hide()
            } else {
                binding.lsvHomeStructure.run {
                    if (it == PageStatus.LOADING) showLoading() else showError()
                }
            }
        }

        // Runs for every emitted tab list, replacing the adapter and mediator each time so the
        // pages match vmHome.tabs.
        vmHome.tabsLiveData.observe(viewLifecycleOwner) { tabs ->
            val sodaTab = tabs.find { it.category == "qishui_feed_player" }
            vmSodaFeedMode.fetchSodaFeedMode()
            // 仅在抖音频道存在时，挂载magic card
            tabs.find { it.category == "douyin" }?.let { MagicCardManager.start() }

            binding.vpHome.run {
                // ViewPager2 keeps this many pages alive on each side of the current one.
                offscreenPageLimit = tabCacheCount
                adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    // Count and fragments are read from vmHome.tabs at call time, not from the
                    // emitted list.
                    override fun getItemCount(): Int = vmHome.tabs.size
                    override fun createFragment(position: Int): Fragment {
                        val item = vmHome.tabs[position]
                        return item.fragmentFactory().invoke()
                    }
                }
            }

            // Detaching first keeps the old mediator's listeners from driving the tab strip
            // alongside the new one.
            tabMediator?.detach()
            // autoRefresh true rebuilds tabs when the adapter's data changes; smoothScroll false
            // makes tab clicks jump without animation.
            tabMediator = TabLayoutMediator(binding.tlHome, binding.vpHome, true, false) { tab, position ->
                vmHome.tabs[position].let {
                    tab.setText(it.categoryLabel)
                    tab.setContentDescription(it.categoryLabel)
                    tab.setTag(it.category)
                    tab.view.isLongClickable = false
                }
                tab.removeTip()
            }.also { it.attach() }

            // Called after the new adapter is set, so the bounds check sees the new item count.
            selectTabByTargetCategory(tabs)
        }

        vmHome.pageStructureUiState.observe(viewLifecycleOwner) { state ->
            _binding?.run {
                tlHome.applyUiState(state)
                btnHomePersonal.setImageResource(state.ivPersonalSrc)
                btnHomeSearchTv.setBackgroundResource(state.tvSearchBackground)
                btnHomeSearchTv.setTextColor(resources.getColor(state.tvSearchTextColor, null))
                btnHomeSearch.setImageResource(state.ivSearchIconSrc)
            }
        }

        val listLoadError = vmAudio.listLoadError
        val owner: LifecycleOwner? = viewLifecycleOwner
        // Without a view lifecycle owner the error is observed for the whole process lifetime
        if (owner != null) {
            listLoadError.observe(owner) {
                // Only a pair whose second value is true shows the toast.
                if (it.second) {
                    ToastUtils.show(R.string.uishell_error_tips, requireContext())
                }
            }
        } else {
            listLoadError.observeForever {
                if (it.second) {
                    ToastUtils.show(R.string.uishell_error_tips, requireContext())
                }
            }
        }

        vmHome.searchSuggestLiveData.observe(viewLifecycleOwner) {
            // This text later becomes the hint sent with the search link.
            binding.btnHomeSearchTv.setText(it)
        }
    }

    /**
     * Example: tabs with categories a, b, b and target b give indexOfLast 2, so the pager jumps to
     * page 2 without animation; no match (-1) or a match at index 0 leaves the pager where it is.
     */
    private fun selectTabByTargetCategory(tabs: List<TabItem>) {
        pendingTargetTabCategory?.let {
            CubeLogger.d(TAG, "TargetCategory: $it")
            pendingTargetTabCategory = null
            val index = tabs.indexOfLast { tab -> tab.category == it }
            if (index > 0 && index < (binding.vpHome.adapter?.itemCount ?: 0)) {
                binding.vpHome.setCurrentItem(index, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBackStackEntry throws if navigation_home_flow is not on the back stack, so this
        // fragment must sit inside that flow.
        val homeFlowBackStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.navigation_home_flow)
        homeFlowLifecycle = homeFlowBackStackEntry.lifecycle
        homeFlowBackStackEntry.lifecycle.addObserver(fetchDataTrigger)
        PageReportHelper(pageName, arguments).bind(lifecycle)
        // On restore the target is skipped so the restored page is kept.
        if (savedInstanceState == null) {
            pendingTargetTabCategory = homeFlowBackStackEntry.arguments?.getString("tab_category")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeFragmentTabLiteBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData with the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    override fun onStop() {
        super.onStop()
        pendingTargetTabCategory = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Staying on home_root_fragment with the app in the foreground keeps the card and only
        // updates its show time; any other destination or background state destroys it.
        if (navCtrl.currentDestination?.id == R.id.home_root_fragment && AppLifecycle.isForeground()) {
            MagicCardManager.changeShowTime()
        } else {
            MagicCardManager.destroy("to other page or exit app")
        }
        tabMediator?.detach()
        tabMediator = null
        // Clearing the adapter lets the FragmentStateAdapter tied to this view lifecycle be
        // released before the binding is dropped.
        binding.vpHome.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        // Without this the flow entry would keep a reference to this destroyed fragment through
        // its view model.
        homeFlowLifecycle?.removeObserver(fetchDataTrigger)
        homeFlowLifecycle = null
        super.onDestroy()
    }
}
