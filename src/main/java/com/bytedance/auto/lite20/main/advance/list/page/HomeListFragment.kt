/*
 * Shows one home tab as a vertical list of content groups, with a background pager fed by a
 * special group in the same list. Loading is tied to the lifecycle of the home navigation graph's
 * back-stack entry rather than to this fragment. The view model's page-state and list LiveData
 * then drive the status view, the cell adapter, the background pager and per-group preloading.
 * Clicks on cells and cards lead to navigation, a login check or audio playback, and each click is
 * reported through a lazily built reporter. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.bytedance.auto.lite20.main.advance.list.page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.main.advance.list.base.HomeBaseAudioPlayFragment
import com.bytedance.auto.lite20.main.advance.list.card.CardInteractionReporter
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.cell.HomeCellAdapter
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderViewModel
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.advance.list.longvideo.FadedSlideBgViewModel
import com.bytedance.auto.lite20.main.advance.list.longvideo.PagerSyncViewModel
import com.bytedance.auto.lite20.main.advance.structure.HomeStructureViewModel
import com.bytedance.auto.lite20.main.databinding.HomeFragmentListBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.report.TabReportHelper
import kotlinx.coroutines.launch

class HomeListFragment : HomeBaseAudioPlayFragment() {
    companion object { private const val TAG = "HomeListFragment" }

    override val pageName = "Main"
    private val vm by viewModels<HomeListViewModel>()
    private val vmLoader by viewModels<CellLoaderViewModel>()
    private val vmPagerSync by viewModels<PagerSyncViewModel>()
    private val vmFadedSlideBg by viewModels<FadedSlideBgViewModel>()
    /**
     * Scoped to the home navigation graph, so tab selection state is shared with the other
     * fragments in that graph.
     */
    private val vmHome by navGraphViewModels<HomeStructureViewModel>(R.id.navigation_home_flow)

    /**
     * Adding an observer to a lifecycle that is already created replays ON_CREATE, so each
     * creation of this fragment triggers exactly one fetch; every other event is ignored.
     */
    private val fetchDataTrigger = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> loadData()
            else -> Unit
        }
    }

    /**
     * The width lambda is evaluated when the adapter asks for it and yields 0 once the binding is
     * gone.
     */
    private val cellAdapter by lazy {
        HomeCellAdapter(
            onCellShow, click, onCardShow, cardClick, { recyclerViewWidth }
        ) { this }.apply { isInLynxTab = isLynxTypeTab }
    }
    private val cellLayoutManager by lazy {
        HomeCellLayoutManager(this, context)
    }

    /**
     * Feeds the non-interactive background pager; its groupType is fixed here, independent of the
     * group the data came from.
     */
    private val bgAdapter by lazy {
        HomeCardAdapter(onCardShow, cardClick, { recyclerViewWidth }) { this }
            .apply { groupType = 19 }
    }

    /**
     * Missing arguments or a missing category count as false. The value is cached on first access,
     * and HomeCellLayoutManager reads it to decide whether the list may scroll vertically.
     */
    internal val isLynxTypeTab by lazy { category?.contains("lynx") ?: false }

    /**
     * Reacts only to the secondary-entry button, and only for groups that have a sub page. The
     * title is URI-encoded so it cannot break the query; for example "A&B" becomes "A%26B".
     */
    private val click = ItemClick<GroupInfo> { pos, id, t ->
        if (id == R.id.btn_enter_secondary) {
            CubeLogger.d(logTag, "onItemSelect, pos: $pos, title: ${t.title}")
            if (t.hasSubPage) {
                navInternal("byted://link/home_secondary?title=${Uri.encode(t.title)}&group_id=${t.groupId}&group_type=${t.groupType}&section_name=${t.groupId}")
                cardReporter.onCardClick("NULL", t.groupId, "title", true)
            }
        }
    }

    /**
     * Dispatches on the clicked view id. A root click asks for login only for personal-page
     * schemas, favor and recent always ask for it, and the gallery button never does. Ids not
     * listed here are ignored.
     */
    private val cardClick = ItemClick<Card> { pos, id, t ->
        CubeLogger.d(logTag, "onItemClick, pos: $pos, card: ${t.title}, schema: ${t.schema}")
        when (id) {
            R.id.v_root -> {
                CubeLogger.d(logTag, "onItemSelect, pos: $pos, card: ${t.title}")
                if (needCheckLogin(t)) {
                    interceptUnlessLogin { enterCard(t) }
                } else { enterCard(t) }
                cardReporter.onCardClick(t.cid, t.sectionName, "card", true)
            }
            R.id.btn_play_here -> {
                CubeLogger.d(logTag, "onItemSelect, pos: $pos, card: ${t.title}")
                playAudioListFromCard(t)
                cardReporter.onCardClick(t.cid, t.sectionName, "card", false)
            }
            R.id.cv_favor -> {
                CubeLogger.d(logTag, "onClick favor")
                interceptUnlessLogin { navInternal("byted://link/personal/media?pageType=collect&enter_from_page=Main") }
            }
            R.id.cv_recent -> {
                CubeLogger.d(logTag, "onClick recent")
                interceptUnlessLogin { navInternal("byted://link/personal/media?pageType=history&enter_from_page=Main") }
            }
            R.id.btn_play_gallery -> {
                CubeLogger.d(logTag, "onClick gallery entrance")
                enterCard(t)
                cardReporter.onCardClick(t.cid, t.sectionName, "card", true)
            }
            R.id.btn_toutiao_news_play_here -> {
                CubeLogger.d(logTag, "onItemSelect, pos: $pos, card: ${t.title}")
                playAudioListFromCard(t)
                // This condition is evaluated after playAudioListFromCard has returned, so the
                // reported action reflects the player state after that call.
                cardReporter.onCardClick(t.cid, t.sectionName,
                    if (GlobalAudio.obtainAudioPlay().selectedMediaList.id == t.plid && GlobalAudio.obtainAudioPlay().isPlaying()) {
                        "pause"
                    } else {
                        "play"
                    }
                    , false)
            }
            else -> Unit
        }
    }

    /**
     * The lambda lets the reporter check whether a category is the tab currently selected in the
     * shared home view model.
     */
    private val cardReporter by lazy {
        CardInteractionReporter(
            pageName, tabName
        ) {
            vmHome.selectedTabCategory == it
        }
    }

    private val onCardShow = { _: Int, t: Card -> cardReporter.onCardShow(t.cid, t.sectionName) }
    /**
     * Cells have no card id, so the group id is reported as both the id and the section.
     */
    private val onCellShow = { _: Int, t: GroupInfo -> cardReporter.onCardShow(t.groupId, t.groupId) }

    private var _binding: HomeFragmentListBinding? = null
    /**
     * Throws outside the view lifecycle; asynchronous callbacks use _binding directly instead.
     */
    private val binding get() = _binding!!
    private val category : String? get() = this.arguments?.getString("category")

    private val recyclerViewWidth get() = _binding?.rvHomeCell?.measuredWidth ?: 0
    private val tabName get() = category?:"NULL"

    /**
     * The pager ignores touch input and is registered as a follower with vmPagerSync. The list's
     * scroll listener feeds vmFadedSlideBg, whose offset observe() turns into background alpha.
     */
    private fun initView() {
        binding.lsvHomeCell.setOnErrorRetryListener { loadData() }

        binding.rvHomeCell.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = cellLayoutManager
            adapter = cellAdapter
            addOnScrollListener(vmFadedSlideBg.rvScrollListener)
        }
        binding.bv.init(binding.rvHomeCell)

        binding.fsbv.vp.apply {
            this.isUserInputEnabled = false
            this.adapter = bgAdapter
            vmPagerSync.bindFollower(this)
        }
    }

    /**
     * When logged out, the action is dropped rather than queued, so the user has to tap again
     * after logging in.
     */
    private fun interceptUnlessLogin(action: () -> Unit) {
        if (!CubeAccount.isLogin()) {
            CubeLogger.d(logTag, "Is not login, login now")
            CubeAccount.login("home")
        } else {
            CubeLogger.d(logTag, "Is login, do as wish")
            action()
        }
    }

    /**
     * Without a category nothing is fetched, and error retries do nothing.
     */
    private fun loadData() {
        category?.let { vm.fetchData(it) }
    }

    // Links to personal pages need a logged-in account
    private fun needCheckLogin(card: Card) =
        with(Uri.parse(card.schema)) {
            this != null && host == "link" && path?.contains("/personal") == true
        }

    private fun observe() {
        vm.pageState.observe(viewLifecycleOwner) {
            // SUCCESS hides the status view, LOADING shows the spinner, and any other status shows
            // the error state with retry.
            if (it == PageStatus.SUCCESS) {
                binding.lsvHomeCell.hide()
            } else {
                val isLoading = it == PageStatus.LOADING
                binding.lsvHomeCell.let { loadingStatusView -> if (isLoading) loadingStatusView.showLoading() else loadingStatusView.showError() }
            }
        }
        // Each emission is sent to the cell list, the background pager and the preloader.
        vm.list.observe(viewLifecycleOwner) {
            cellAdapter.submitList(it)
            loadSuffusedBgData(it)
            preloadCellData(it)
        }

        vmFadedSlideBg.offset.observe(viewLifecycleOwner) {
            binding.fsbv.modifyAlphaByForegroundScrollOffset(it)
        }

        // Shows the toast only when the pair's second value is true.
        vmAudio.listLoadError.observe(viewLifecycleOwner, Observer {
            if (it.second) ToastUtils.show(R.string.uishell_error_tips, requireContext())
        })

        vmHome.tabSelected.observe(viewLifecycleOwner) {
            // Buffered show events are flushed only when the selected tab is the one this reporter
            // tracks.
            if (it.category == cardReporter.tabName) {
                cardReporter.reportAllBufferAndClear()
            }
        }
    }

    /**
     * Runs in vmLoader's scope, so it can finish after the view is destroyed. The callback
     * therefore touches only _binding, and hides the background once the diff commits if no group
     * of type 20 exists or it returns no data.
     */
    private fun loadSuffusedBgData(list: List<GroupInfo>) {
        vmLoader.viewModelScope.launch {
            val bgCell = list.find { it.groupType == 20 }
            val data = bgCell?.let { vmLoader.fetchDataAndTrimProperly(it, forceNetwork = true) } ?: emptyList()
            bgAdapter.submitList(data) {
                _binding?.fsbv?.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun preloadCellData(list: List<GroupInfo>) {
        vmLoader.viewModelScope.launch {
            // Fetches the groups one after another and skips empty group ids; only
            // "longvideo_banner" forces the network. The results are discarded here.
            list.filter { it.groupId.isNotEmpty() }.forEach {
                vmLoader.fetchDataAndTrimProperly(it, forceNetwork = it.groupId == "longvideo_banner")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the home graph's back-stack entry, so the fetch follows that entry and not this
        // fragment's own lifecycle.
        findNavController().getBackStackEntry(R.id.navigation_home_flow)
            .lifecycle.addObserver(fetchDataTrigger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors onCreate so the entry's lifecycle does not keep a reference to a destroyed
        // fragment.
        findNavController().getBackStackEntry(R.id.navigation_home_flow)
            .lifecycle.removeObserver(fetchDataTrigger)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every release step reads binding, so all of them must run before _binding is cleared.
        vmPagerSync.release()
        binding.bv.release()
        binding.rvHomeCell.apply {
            layoutManager = null
            adapter = null
        }
        binding.fsbv.vp.adapter = null
        _binding = null
    }

    /**
     * Navigation from this tab goes through the root controller, not the nested home graph.
     */
    override val navCtrl: NavController get() = findRootNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before observe() so the first list emission has a place to go.
        initView()
        observe()
        TabReportHelper(
            pageName, tabName
        ).bind(viewLifecycleOwner.lifecycle)
    }

}
