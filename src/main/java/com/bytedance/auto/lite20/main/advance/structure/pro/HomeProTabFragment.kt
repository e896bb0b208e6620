/*
 * Shows a tabbed home page: a ViewPager2 whose pages come from tab items loaded by a view model
 * shared across the home navigation graph, kept in step with a TabLayout by a TabLayoutMediator.
 * Loading starts in onCreate, when an observer is attached to the home graph's back stack entry.
 * The views are wired in initView, and observe() turns the view model's LiveData into loading,
 * tab, style and hint updates. A tab category read from the navigation arguments is held until the
 * first tab list arrives, then used once to pick the starting page. The view also shows a card
 * strip whose display runs only while a "douyin" tab exists and is selected.
 */
package com.bytedance.auto.lite20.main.advance.structure.pro

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.auto.lite.adaption.framework.AppLifecycle
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.ui.setOnHoverListener
import com.bytedance.auto.lite.base.ui.delegate.SimpleOnTabSelectedListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseFragment
import com.bytedance.auto.lite20.main.advance.list.data.TabItem
import com.bytedance.auto.lite20.main.advance.structure.HomeStructureViewModel
import com.bytedance.auto.lite20.main.advance.structure.fragmentFactory
import com.bytedance.auto.lite20.main.advance.util.applyUiState
import com.bytedance.auto.lite20.main.advance.util.enableDayNight
import com.bytedance.auto.lite20.main.advance.util.removeTip
import com.bytedance.auto.lite20.main.databinding.HomeFragmentTabProBinding
import com.bytedance.auto.lite20.main.magic.MagicCard
import com.bytedance.auto.lite20.main.magic.MagicCardManager
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel
import com.bytedance.auto.lite20.uishell.report.PageReportHelper
import com.bytedance.auto.lite20.uishell.util.adjustDragSensitivity
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONObject

/**
 * Home page with multiple tabs
 */
open class HomeProTabFragment : HomeBaseFragment() {
    companion object {
        private const val TAG = "HomeProTabFragment"
    }

    override val pageName = "Main"

    override val navCtrl: NavController
        get() = navCtrl_

    /**
     * Built lazily from the parent fragment's NavController, so reading it before this fragment is
     * attached to a parent throws.
     */
    private val navCtrl_ by lazy {
        requireParentFragment().findNavController()
    }

    /**
     * Scoped to the navigation_home_flow graph, so other destinations in that graph share this
     * instance and its loaded tabs; vmAudio below is scoped to this fragment only.
     */
    private val vmHome by navGraphViewModels<HomeStructureViewModel>(com.bytedance.auto.lite20.main.R.id.navigation_home_flow)

    private val vmAudio by viewModels<AudioViewModel>()
    
    private var _binding: HomeFragmentTabProBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that may run outside that
     * window use _binding with a safe call instead.
     */
    private val binding get() = _binding!!

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Adding this observer to a lifecycle already past CREATED replays ON_CREATE to it, so the tab
     * and search-hint fetches run each time this fragment is created.
     */
    private val fetchDataTrigger = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            vmHome.fetchTab()
            vmHome.fetchSearchSuggest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBackStackEntry throws if navigation_home_flow is not on the back stack, so this
        // fragment must be shown inside that graph.
        val backStackEntry = findNavController().getBackStackEntry(com.bytedance.auto.lite20.main.R.id.navigation_home_flow)
        backStackEntry.lifecycle.addObserver(fetchDataTrigger)
        // The back stack entry can outlive this fragment, so the trigger is removed on destroy to
        // stop the entry from holding this instance.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) backStackEntry.lifecycle.removeObserver(fetchDataTrigger) })

        PageReportHelper(pageName, arguments).bind(lifecycle)

        // Read only on a fresh start; after recreation the saved state decides the page, so the
        // requested tab is not applied again.
        if(savedInstanceState == null) {
            pendingTargetTabCategory = backStackEntry.arguments?.getString("tab_category")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentTabProBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The card display time is changed only while the home root stays current and the app is
        // in the foreground; any other exit destroys the card state.
        if (navCtrl.currentDestination?.id == com.bytedance.auto.lite20.main.R.id.home_root_fragment && AppLifecycle.isForeground()) {
            MagicCardManager.changeShowTime()
        } else {
            MagicCardManager.destroy("to other page or exit app")
        }
        // The adapter is cleared before the binding is released, so the pager lets go of its
        // adapter and the child fragments it manages.
        binding.vpHome.adapter = null
        _binding = null
    }

    private var pendingTargetTabCategory: String? = ""

    /**
     * Dropping the pending category on stop means a tab list that arrives after returning does not
     * jump to the old target again.
     */
    override fun onStop() {
        super.onStop()
        pendingTargetTabCategory = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observe()
    }

    private fun initView() {
        binding.lsvHomeStructure.setOnErrorRetryListener {
            vmHome.fetchTab()
        }
        binding.vpHome.adjustDragSensitivity(CubePlatformConfig.viewpagerSensitivity())
        // Swiping is turned off, so pages change only through tab clicks or setCurrentItem.
        binding.vpHome.isUserInputEnabled = false
        binding.vpHome.registerOnPageChangeCallback(vmHome.pagerCallback)
        binding.btnHomePersonal.setOnClickListener {
            navInternal("byted://link/personal")
        }
        binding.btnHomeSearchTv.setOnClickListener {
            // Takes the hint text currently shown and URL-encodes it into the search link's query.
            val hint = _binding?.btnHomeSearchTv?.text
            navInternal("byted://link/search?hint=${Uri.encode("$hint")}")
        }
        MagicCardManager.cardData.observe(viewLifecycleOwner) {
            binding.tlMagicCard.show(it)
        }
        // The delegated listener supplies the other callbacks; selecting any tab whose tag is not
        // "douyin" stops the card display, and the tags are set by the mediator below.
        binding.tlHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener by SimpleOnTabSelectedListener.INSTANCE {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.tag != "douyin") {
                    MagicCardManager.stop("change tab")
                }
            }
        })
        binding.tlMagicCard.registerClickListener(fun(card: MagicCard) {
            // Cards whose link path is "/aweme" open externally; each '#' is encoded as "%23" so
            // it stays part of the link and is not read as a fragment delimiter.
            when (Uri.parse(card.schema).path) {
                "/aweme" -> {
                    navExternal(card.schema.replace("#", "%23"))
                    CubeAppLogger.report2("redirect_douyin") {
                        it.put("scene_info", JSONObject(card.reportSceneInfo.toString()))
                    }
                }

                else -> {
                    navInternal(card.schemaWithReportInfo)
                }
            }
        })
    }

    private fun observe() {
        // 根据页面状态设置列表视图
        vmHome.pageState.observe(viewLifecycleOwner) { pageStatus ->
            when (pageStatus) {
                PageStatus.SUCCESS -> binding.lsvHomeStructure.hide()
                PageStatus.LOADING -> binding.lsvHomeStructure.showLoading()
                else -> binding.lsvHomeStructure.showError()
            }
        }

        // Observe tabs data
        vmHome.tabsLiveData.observe(viewLifecycleOwner) { _ ->
            val tabs = vmHome.tabs
            // The card display starts only when the loaded tabs include the "douyin" category.
            tabs.find { it.category == "douyin" } ?.let {
                MagicCardManager.start()
            }

            binding.vpHome.offscreenPageLimit = tabCacheCount
            // A new adapter is built on each tab emission, and it captures this snapshot of the
            // list, so the page count and fragments always match the tabs of that emission.
            binding.vpHome.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int {
                    return tabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    val tab = tabs[position]
                    return tab.fragmentFactory().invoke()
                }
            }
            // The old mediator is detached first; otherwise two mediators would drive the same
            // TabLayout and pager.
            tabMediator?.detach()
            // autoRefresh is true, so the tabs are rebuilt when the adapter data changes;
            // smoothScroll is false, so a tab click jumps straight to its page.
            tabMediator = TabLayoutMediator(binding.tlHome, binding.vpHome, true, false) { tab, position ->
                tab.setText(tabs[position].categoryLabel)
                tab.setContentDescription(tabs[position].categoryLabel)

                // Set tab width
                val tabDivide = resources.getDimensionPixelSize(com.bytedance.auto.lite20.main.R.dimen.home_feed_tab_divide)
                if(tabDivide > 0) {
                    tab.view.setPadding(tabDivide/2, tab.view.paddingTop, tabDivide/2, tab.view.paddingBottom)
                }
                tab.setTag(tabs[position].category)

                tab.view.setLongClickable(false)
                setOnHoverListener(tab.view, 0)
                tab.removeTip()
            }.also { it.attach() }

            // Runs after attach, so the target index is checked against the new adapter's item
            // count.
            selectTabByTargetCategory(tabs)
        }

        vmHome.tabSelectedIndex.observe(viewLifecycleOwner) { selected ->

            _binding?.apply {
                // Only on small screens: index 0 counts as the home tab and gets the light icon
                // set, and any other index gets the normal set.
                if(UiManager.screenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    val isHomeSelect = selected == 0

                    tlHome.enableDayNight(!isHomeSelect)

                    btnHomePersonal.setImageResource(if(isHomeSelect) com.bytedance.auto.lite20.main.R.drawable.ic_white_personal else com.bytedance.auto.lite20.main.R.drawable.ic_personal_normal)
                    btnHomeSearchTv.setBackgroundResource(if(isHomeSelect) com.bytedance.auto.lite20.main.R.drawable.home_search_text_bg_normal else com.bytedance.auto.lite20.main.R.drawable.home_search_text_bg)
                    btnHomeSearchTv.setTextColor(resources.getColor(if(isHomeSelect) com.bytedance.auto.lite20.main.R.color.color_text_6 else com.bytedance.auto.lite20.main.R.color.color_text_2, null))
                    btnHomeSearch.setImageResource(if(isHomeSelect) com.bytedance.auto.lite20.main.R.drawable.ic_search_normal else com.bytedance.auto.lite20.main.R.drawable.ic_search)
                }
            }
        }


        // This sets the same views as the small-screen branch above, so whichever observer fires
        // last decides their look.
        vmHome.pageStructureUiState.observe(viewLifecycleOwner) { state ->
            _binding?.apply {
                tlHome.applyUiState(state)
                btnHomePersonal.setImageResource(state.ivPersonalSrc)
                btnHomeSearchTv.setBackgroundResource(state.tvSearchBackground)
                btnHomeSearchTv.setTextColor(resources.getColor(state.tvSearchTextColor, null))
                btnHomeSearch.setImageResource(state.ivSearchIconSrc)
            }
        }

        // Without a view lifecycle owner, observe forever instead
        val listLoadError = vmAudio.listLoadError
        val owner: LifecycleOwner? = viewLifecycleOwner
        if (owner != null) {
            listLoadError.observe(owner) {
                // The pair's second value marks whether a list load error should show a toast.
                if (it.second) {
                    ToastUtils.show(com.bytedance.auto.lite20.main.R.string.uishell_error_tips, requireContext())
                }
            }
        } else {
            listLoadError.observeForever {
                if (it.second) {
                    ToastUtils.show(com.bytedance.auto.lite20.main.R.string.uishell_error_tips, requireContext())
                }
            }
        }

        // The latest search suggestion becomes the search box text, and a tap then sends it as the
        // search hint.
        vmHome.searchSuggestLiveData.observe(viewLifecycleOwner) {
            binding.btnHomeSearchTv.setText(it)
        }
    }

    /**
     * Uses the pending category at most once: it is cleared before the lookup, so a category that
     * matches no tab is still dropped.
     */
    private fun selectTabByTargetCategory(newTabs: List<TabItem>) {
        pendingTargetTabCategory?.let {
            CubeLogger.d(TAG, "TargetCategory: $pendingTargetTabCategory")
            pendingTargetTabCategory = null

            // Keeps the last matching index. For tabs [rec, douyin, music] and target "music" the
            // map gives [-1, -1, 2], and page 2 is selected without animation; index 0 is skipped
            // because the first page already shows by default.
            newTabs.mapIndexed { idx, tab ->
                if(tab.category == it) {
                    idx
                } else {
                    -1
                }
            }
                .lastOrNull { it >= 0 }
                ?.takeIf { it > 0 && it < (binding.vpHome.adapter?.itemCount ?: 0) }
                ?.apply {
                    binding.vpHome.setCurrentItem(this, false)
                }
        }
    }

}
