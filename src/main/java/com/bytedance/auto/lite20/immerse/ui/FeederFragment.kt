/*
 * Shows a feed in a ViewPager2 backed by a FeedVideoModel and keeps the pager position and the
 * model's selected index in step in both directions. Each playList emission creates or refills the
 * adapter and sets the refresh and load-more footer state. Page selections are pushed into the
 * model, and pendingFeedIndex moves the pager. Refresh and load-more run coroutines on the view
 * lifecycle scope and send analytics events. The binding exists only between onCreateView and
 * onDestroyView, which detaches the listener and adapter before dropping it.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaType
import com.bytedance.auto.lite20.uishell.databinding.FragmentFeederBinding
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel
import com.bytedance.auto.lite20.uishell.play.advance.player.toStandard
import com.bytedance.auto.lite20.uishell.play.feeder.FeederAdapter
import com.bytedance.auto.lite20.uishell.util.PlayStartTimeTrace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Objects
import kotlin.math.abs

@Suppress("LeakingThis")
open class FeederFragment : BaseFragment() {

    /**
     * Must be assigned before the first playList emission, because the first list update casts its
     * result to a non-null FeederAdapter.
     */
    protected var adapterCreator: ((Fragment, Lifecycle) -> FeederAdapter)? = null

    /**
     * The first call builds the adapter with the view lifecycle and hands it the list. Later calls
     * put the new list into the existing adapter and rebind every page with notifyDataSetChanged.
     */
    private val dataUpdater = { list: List<FeedItemModel>, vp: ViewPager2 ->
        CubeLogger.d(TAG, "dataUpdater, size: ${list.size}")
        if (vp.adapter == null) {
            val adapter = adapterCreator?.invoke(this, viewLifecycleOwner.lifecycle) as FeederAdapter
            vp.adapter = adapter.apply { this.data = list }
        } else {
            val adapter = Objects.requireNonNull(vp.adapter) as FeederAdapter
            adapter.data = list
            adapter.notifyDataSetChanged()
        }
        Unit
    }

    val vm: FeedVideoModel by createNavViewModelLazy(
        R.id.navigation_immerse_flow,
        null,
        FeedVideoModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                CubeLogger.d(TAG, "onPageSelected position: $position mediaIndex: ${vm.playWrapper.selectedIndex}")
                // Skips the model call when the model already reports this index, so selecting
                // page 3 while selectedIndex is 3 does nothing.
                if (vm.playWrapper.selectedIndex != position) {
                    vm.selectPendingMediaByIndex(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                CubeLogger.d(TAG, "onPageScrollStateChanged(), state: $state")
                // Mirrors every raw ViewPager2 scroll state change into the model.
                vm.feederScrollState = state
            }
        }

    open val pageName = ""

    open val categoryName = "Null"

    /**
     * Throws if read outside the onCreateView to onDestroyView window, because the backing field
     * is null then.
     */
    protected val binding: FragmentFeederBinding
        get() {
            return _bindingReal!!
        }

    private var _bindingReal: FragmentFeederBinding? = null

    /**
     * Lazy, so pageName is read only at first use, after any subclass override has been
     * initialized, and not during construction.
     */
    private val playStartTimeTrace by lazy { PlayStartTimeTrace(pageName) }

    companion object {
        const val TAG = "FeederFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _bindingReal = FragmentFeederBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        observeData()
        // Refresh stays off until the first list arrives, when vm.enableRefresh decides it.
        binding.srl.setEnableRefresh(false)
    }

    private fun initListener() {
        binding.vp.registerOnPageChangeCallback(onPageChangeCallback)
        binding.srl.setOnRefreshListener { onRefresh() }
        binding.srl.setHeaderHeight(resources.getFloat(R.dimen.uishell_srl_header_height))
        binding.srl.setHeaderTriggerRate(resources.getFloat(R.dimen.uishell_srl_header_trigger_rate))
        binding.feederFooter.setOnLoadMoreListener {
            reportAndLoadMore()
        }
        // The start-time trace is opened from playState and closed here once render reports true.
        // A missing selected index is passed as -1.
        vm.render.observe(viewLifecycleOwner) { (_, status) ->
            if (status) {
                vm.selectedMedia.value?.let {
                    playStartTimeTrace.indexTraceEnd(
                        vm.selectedIndex.value ?: -1,
                        it.mediaType,
                    )
                }
            }
        }
        vm.playState.observe(viewLifecycleOwner) {
            if (it.toStandard() == 6) {
                vm.playingMedia.value?.let { media ->
                    playStartTimeTrace.indexTraceStart(
                        vm.selectedIndex.value ?: -1,
                        media.mediaType,
                    )
                }
            }
        }
    }

    /**
     * Parses as (itemCount - 1) ?: (1 - 1), so a missing adapter gives 0 and 5 items give 4.
     */
    private fun maxIndex(pager: ViewPager2): Int = pager.adapter?.itemCount?.let { it - 1 }
        ?: 1 - 1

    private fun observeData() {
        vm.playList.observe(viewLifecycleOwner) { list ->
            CubeLogger.d(TAG, "onListUpdate, size: ${list.size}")
            // Runs before dataUpdater, so reportRefresh still sees the old adapter data. It fires
            // only if a non-empty list lands while the refresh header is still active.
            if (list.isNotEmpty() && binding.srl.isRefreshing()) {
                reportRefresh()
            }
            dataUpdater(list, binding.vp)
            binding.srl.run {
                setEnableRefresh(vm.enableRefresh)
                // When load-more is enabled, the footer is finished and the no-more flag is reset.
                // Otherwise the footer is marked as having no more data. finishRefresh runs on
                // every update either way.
                if (vm.enableLoadMore) {
                    finishLoadMore()
                    resetNoMoreData()
                } else {
                    binding.feederFooter.finishLoadMore()
                    finishLoadMoreWithNoMoreData()
                }
                finishRefresh()
            }
        }

        vm.pendingFeedIndex.observe(viewLifecycleOwner) { pendingIndex ->
            onPendingIndex(pendingIndex)
        }
    }

    private fun onPendingIndex(pendingIndex: Int) {
        CubeLogger.d(TAG, "ApplyUpdate, pendingIndex: $pendingIndex")
        binding.vp.run {
            // Ignores updates during a fake drag, outside 0..maxIndex, or equal to the current
            // page. With 5 items, a pending index of 5 is dropped.
            if (!isFakeDragging() && pendingIndex >= 0 && pendingIndex <= maxIndex(this) && pendingIndex != currentItem) {
                // Neighbouring pages scroll smoothly once the first jump has been made
                if (vm.hasInitScroll && abs(pendingIndex - currentItem) == 1) {
                    currentItem = pendingIndex
                } else {
                    // The first jump, or any jump farther than one page, is made without
                    // animation. It sets hasInitScroll, so a later move from 2 to 3 animates while
                    // a move from 2 to 7 still jumps.
                    setCurrentItem(pendingIndex, false)
                    vm.hasInitScroll = true
                }
            }
        }
    }

    open fun onRefresh() {
        // A failure shows a toast and ends the refresh as failed. On success, the playList
        // observer finishes the refresh.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            try {
                vm.refresh()
            } catch (e: Exception) {
                CubeLogger.d(TAG, "refresh exception")
                ToastUtils.show(R.string.uishell_error_tips, requireContext())
                binding.srl.finishRefresh(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(TAG, "onDestroyView this $this")
        removeListener()
        // Unregistering the listener and clearing the adapter need the binding, so both must
        // happen before it is nulled.
        binding.vp.adapter = null
        _bindingReal = null
        playStartTimeTrace.finishTrace()
    }

    private fun removeListener() {
        binding.vp.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    open fun shouldAbandonListUpdate(repoId: String) = false

    private fun reportAndLoadMore() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                vm.load(ILoader.LoadMode.Forward())
            } catch (e: Exception) {
                // Cancellation, for example when the view scope ends, is rethrown so it is not
                // reported as a load failure.
                if (e is CancellationException) throw e
                CubeLogger.d(TAG, "receive load exception")
                ToastUtils.show(R.string.uishell_load_more_failure, requireContext())
                binding.srl.finishLoadMore(false)
            }
        }
        // Reported as soon as the load is launched, whatever its outcome.
        CubeAppLogger.report2("page_loadmore") {
            it.put("page_name", pageName)
            it.put("category_name", categoryName)
            it.put("media_type", MediaType.VIDEO)
            it.put("type", "list_loadmore")
        }
    }

    private fun reportRefresh() {
        val adapter = binding.vp.adapter as? FeederAdapter
        val shouldReport = adapter?.data?.isNotEmpty() ?: false
        // Requires the adapter to already hold items and a real playing media, so the first fill
        // after an empty list is not reported. The event reuses the page_loadmore name with type
        // refresh.
        if (shouldReport && vm.playWrapper.playingMedia != FeedItemModel.EMPTY_MEDIA) {
            CubeAppLogger.report2("page_loadmore") {
                it.put("page_name", pageName)
                it.put("category_name", categoryName)
                it.put("media_type", MediaType.VIDEO)
                it.put("type", "refresh")
            }
        }
    }
}
