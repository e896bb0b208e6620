/*
 * Binds a banner cell that shows a horizontal pager of cards as its background, an indicator row
 * below it, and the selected card's title and subtitle as text. The view models come from the
 * fragment returned by fragmentFetcher, so this holder shares their state with anything else in
 * that fragment that uses them. On construction the pager and indicator are wired to the banner
 * view model, and then its list, selected index and selected card are observed on the fragment's
 * view lifecycle. Each bind cancels any load still running and starts a new one. That load fetches
 * and trims the group's data and passes it to the banner view model, whose LiveData then updates
 * the views.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.banner

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.ItemClick
import com.bytedance.auto.lite.base.ui.recycler.ItemShow
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.advance.list.card.HomeCardAdapter
import com.bytedance.auto.lite20.main.advance.list.cell.holder.loader.base.CellLoaderViewModel
import com.bytedance.auto.lite20.main.advance.list.data.Card
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo
import com.bytedance.auto.lite20.main.advance.list.longvideo.PagerSyncViewModel
import com.bytedance.auto.lite20.main.databinding.HomeItemCellBannerSuffuseBgBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Banner cell with a card pager as background and an indicator row below it.
 */
class CellSuffuseBanner(
    parent: ViewGroup,
    onCellShow: (Int, GroupInfo) -> Unit = { _, _ -> },
    onCellClick: ItemClick<GroupInfo>,
    onCardShow: (Int, Card) -> Unit,
    private val onCardClick: ItemClick<Card>,
    private val containerWidthFetcher: () -> Int,
    fragmentFetcher: () -> Fragment
) : BaseSimpleHolder<GroupInfo, HomeItemCellBannerSuffuseBgBinding>(
    inflateBinding(
        parent,
        R.layout.home_item_cell_banner_suffuse_bg
    ),
    ItemShow(onCellShow),
    onCellClick
) {

    companion object {
        private const val TAG = "CellSuffuseBanner"
    }

    // Coroutine started by the most recent bind; it is kept so a rebind can cancel a load still
    // running for earlier data.
    private var loadJob: Job? = null

    private val fragmentFetcher: () -> Fragment = fragmentFetcher

    // Resolved again on every access, so it reflects whatever fragment the fetcher returns at that
    // moment.
    private val fragment: Fragment
        get() {
            return fragmentFetcher.invoke()
        }

    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    // viewModels() scopes these to the fragment, so every holder created in the same fragment gets
    // the same instances.
    private val vmLoader: CellLoaderViewModel by fragment.viewModels()

    private val vmBanner: CellSuffuseBannerViewModel by fragment.viewModels()

    private val vmPagerSync: PagerSyncViewModel by fragment.viewModels()

    private val indicatorAdapter: IndicatorAdapter by lazy {
        IndicatorAdapter()
    }

    private val vpAdapter by lazy {
        HomeCardAdapter(
            onCardShow,
            onCardClick,
            containerWidthFetcher,
            this.fragmentFetcher
        ).apply {
            groupType = 20
        }
    }

    // Runs during construction and reads the fragment's viewLifecycleOwner, so the holder may only
    // be created while the fragment's view exists; otherwise Fragment throws
    // IllegalStateException.
    init {
        initView()
        initObserve()
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycle.addObserver(vmBanner.lifecycleObserver)
        // Both adapters receive the same list, so an indicator position always matches the pager
        // position of the same card; the play button relies on this.
        vmBanner.listLiveData.observe(viewLifecycleOwner) { list ->
            vpAdapter.submitList(list)
            indicatorAdapter.submitList(list)
        }
        // One index drives both the pager page and the highlighted indicator, keeping them in
        // step.
        vmBanner.selectedIndexLiveData.observe(viewLifecycleOwner) { index ->
            binding.vpVirtualBg.setCurrentItem(index)
            indicatorAdapter.selectedPosition = index
        }
        // A null card leaves the previous title and subtitle on screen.
        vmBanner.selectedCard.observe(viewLifecycleOwner) { card ->
            if (card != null) {
                binding.tvBgTitle.text = card.title
                binding.tvBgSubtitle.text = card.subtitle
            }
        }
    }

    private fun initView() {
        binding.vpVirtualBg.apply {
            adapter = vpAdapter
            // Page changes are reported to the banner view model rather than handled here.
            registerOnPageChangeCallback(vmBanner.vpCallback)
            vmPagerSync.bindTrigger(this)
        }
        binding.rvIndicator.apply {
            adapter = indicatorAdapter
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every indicator item, the last one included, gets the same right gap and no
                    // other offset.
                    outRect.right = binding.root.context.resources.getDimensionPixelSize(
                        R.dimen.home_list_item_divider_horizontal_card
                    )
                }
            })
        }
        binding.btnPlayHere.setOnClickListener {
            val page = indicatorAdapter.currentList
            val selectedPos = indicatorAdapter.selectedPosition
            // Guards against a stale or unset selection; with an empty list, indices is empty, so
            // even position 0 returns here.
            if (selectedPos !in page.indices) {
                return@setOnClickListener
            }
            val item = page.getOrNull(indicatorAdapter.selectedPosition)
            if (item != null) {
                // Reported as a click on the card's root view at the selected position, the same
                // as tapping the card itself.
                onCardClick.onClick(selectedPos, R.id.v_root, item)
            }
        }
    }

    override fun onUpdateView(binding: HomeItemCellBannerSuffuseBgBinding, pos: Int, data: GroupInfo) {
        loadJob?.cancel()
        // Launched in the view lifecycle's scope, so the load is also cancelled when the
        // fragment's view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val loadedDadta = vmLoader.fetchDataAndTrimProperly(data)
            vmBanner.updateData(loadedDadta)
        }
    }

}
