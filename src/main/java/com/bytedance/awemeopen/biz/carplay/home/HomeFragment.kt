/*
 * Hosts a ViewPager2 of feed pages whose set of tabs is rebuilt from two values in HomeViewModel:
 * the young-mode flag and the feed mode. onAttach seeds both values once per view model.
 * onViewCreated builds the pager over the tabList field and observes both values, so any change to
 * either goes through changeTabList. When not in young mode and the mode is SWITCH, page 0 is the
 * recommend feed and page 1 is the multi-column card page. toggleFeedStyle carries the current
 * video from page 0 into page 1. Changes to homeViewConfig are forwarded to the Callback found
 * while attaching.
 */
package com.bytedance.awemeopen.biz.carplay.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.AocFragmentStateAdapter
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseContainerFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.kts.findFragment
import com.bytedance.awemeopen.biz.carplay.base.kts.findInstanceUntilActivity
import com.bytedance.awemeopen.biz.carplay.base.kts.serializable
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.card.entrycard.multicolumn.MultiColumnCardFragment
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend.RecommendFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecFragment
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

class HomeFragment : BaseContainerFragment(), MultiColumnCardFragment.Callback {
    companion object {
        const val TAG = "HomeFragment"
    }

    var callback: Callback? = null

    /**
     * Scoped to this fragment, so its values outlive the view, and isInited keeps the seeding in
     * onAttach from running again.
     */
    internal val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    lateinit var viewPager: ViewPager2
    var tabList: List<Tab> = emptyList()

    private val scopeService: AoScopeService by lazy { CarplayEnv.getService(AoScopeService::class.java) }
    /**
     * Lazy, so regScopeListener and unregScopeListener pass the same instance.
     */
    private val youngScopeListener by lazy {
        object : YoungScopeChangeListener(fragmentName()) {
            /**
             * The event and success values are ignored: the flag is re-read from the service, and
             * the isYoung observer then rebuilds the tabs.
             */
            override fun onChange(event: String, success: Boolean) {
                viewModel.isYoung.value = isYoung()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up again on every attach, and may be null when no enclosing instance implements
        // Callback.
        callback = findInstanceUntilActivity(Callback::class.java)
        if (!viewModel.isInited.getAndSet(true)) {
            // The argument only seeds the mode on the first attach; later changes come through
            // setFeedMode.
            arguments?.serializable("key.feed.mode", HomeFeedMode::class.java)?.let { viewModel.feedMode.value = it }
            viewModel.isYoung.value = isYoung()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AoLogger.i(TAG, "onCreateView@${hashCode()}")
        return inflater.inflate(R.layout.aoc_fragment_home, container, false)
    }

    override fun onDestroy() {
        AoLogger.i(TAG, "onDestroy@${hashCode()}")
        super.onDestroy()
    }

    override fun onDestroyView() {
        AoLogger.i(TAG, "onDestroyView@${hashCode()}")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AoLogger.i(TAG, "onViewCreated@${hashCode()}")
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.view_pager)
        // With swiping off, pages change only through setCurrentItem in toggleFeedStyle and
        // switchToRecommend.
        viewPager.setUserInputEnabled(false)
        tabList = newTabList()
        // The adapter reads the tabList field on every call, so a list swapped in by changeTabList
        // takes effect after notifyDataSetChanged.
        viewPager.setAdapter(object : AocFragmentStateAdapter(childFragmentManager, getViewLifecycleOwner().getLifecycle()) {
            override fun createFragment(position: Int): Fragment {
                return tabList[position].newFragment()
            }

            override fun getItemCount(): Int {
                return tabList.size
            }
        })
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.position.value = position
            }
        })
        // The first value delivered usually yields tabs equal to the ones built just above, so
        // changeTabList then does nothing.
        viewModel.isYoung.observe(viewLifecycleOwner) {
            changeTabList()
        }
        viewModel.feedMode.observe(viewLifecycleOwner) {
            changeTabList()
        }
        viewModel.homeViewConfig.observe(viewLifecycleOwner) {
            callback?.onHomeViewConfigChanged(it)
        }
    }

    override fun regScopeListener() {
        scopeService.addListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
    }

    override fun unregScopeListener() {
        scopeService.removeListener(YoungScopeChangeListener::class.java.name, youngScopeListener)
    }

    fun setFeedMode(feedMode: HomeFeedMode) {
        viewModel.feedMode.value = feedMode
    }

    /**
     * RECOMMEND expects page 0 and any other style expects page 1. For example, RECOMMEND while on
     * page 1 toggles back to page 0. The toggle itself does nothing outside non-young two-tab
     * SWITCH mode.
     */
    fun setFeedStyle(feedStyle: HomeFeedStyle) {
        val stable = if (feedStyle == HomeFeedStyle.RECOMMEND) {
            viewPager.currentItem == 0
        } else {
            viewPager.currentItem == 1
        }
        if (!stable) {
            toggleFeedStyle()
        }
    }

    override fun switchToRecommend() {
        if (!isYoung()) {
            if (viewModel.feedMode.value == HomeFeedMode.SWITCH) {
                if (tabList.size == 2) {
                    viewPager.setCurrentItem(0, false)
                }
            }
        }
    }

    fun toggleFeedStyle() {
        if (!isYoung()) {
            if (viewModel.feedMode.value == HomeFeedMode.SWITCH) {
                if (tabList.size == 2) {
                    if (viewPager.currentItem == 0) {
                        viewPager.setCurrentItem(1, false)
                        // Either page may not exist yet, in which case findFragment can yield null
                        // and a null video is passed on.
                        val aweme = viewPager.findFragment(0, RecommendFragment::class.java)?.viewModel?.currentAweme()
                        viewPager.findFragment(1, MultiColumnCardFragment::class.java)?.getViewModel()?.insertOrReplaceFirstItem(aweme)
                    } else {
                        viewPager.setCurrentItem(0, false)
                    }
                }
            }
        }
    }

    /**
     * Lists are compared Tab by Tab, and Tabs compare only by fragment class. The same classes in
     * the same order leave the pager untouched even if the factories differ.
     */
    fun changeTabList() {
        val tabList = newTabList()
        if (tabList != this.tabList) {
            this.tabList = tabList
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * fragmentFactory configures each new instance; equality and hashCode ignore it.
     */
    class Tab(val fragment: Class<out Fragment>, val fragmentFactory: (Fragment) -> Unit = {}) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Tab
            return fragment == other.fragment
        }

        override fun hashCode(): Int {
            return fragment.hashCode()
        }

        fun newFragment(): Fragment {
            // Needs a no-argument constructor on the fragment class.
            val ret = fragment.newInstance()
            fragmentFactory(ret)
            return ret
        }
    }

    fun newTabList(): List<Tab> {
        // Young mode overrides the feed mode. Otherwise SWITCH, null or any other value gives the
        // two tabs recommend then multi-column.
        return if (isYoung()) {
            listOf(newYoungRecFragment())
        } else {
            when (viewModel.feedMode.value) {
                HomeFeedMode.RECOMMEND -> listOf(newRecommendFragment())
                HomeFeedMode.MULTI_COLUMN_CARD -> listOf(newMultiColumnCardFragment())
                else -> listOf(newRecommendFragment(), newMultiColumnCardFragment())
            }
        }
    }

    private fun newMultiColumnCardFragment(): Tab {
        // Runs each time the adapter creates this page, so the snapshot reflects the recommend
        // page at that moment.
        return Tab(MultiColumnCardFragment::class.java) {
            val av = JumpAction.from("carplay_card_feed_tab")
            val viewConfig = viewModel.homeViewConfig.value
            // 双tab模式下，将推荐页当前视频的快照传给多列卡片页
            if (viewConfig?.feedMode == HomeFeedMode.SWITCH) {
                val aweme = viewPager.findFragment(0, RecommendFragment::class.java)?.viewModel?.currentAweme()
                // The snapshot is kept in MemoryBundle and only the returned key travels in the
                // params.
                if (aweme != null) av.params.putString("key.play.snapshot", MemoryBundle.put(PlaySnapshot(aweme)))
            }
            av.bind(it)
        }
    }

    private fun newRecommendFragment(): Tab {
        return Tab(RecommendFragment::class.java) {
            val av = JumpAction.from("carplay_feed_tab")
            // The aweme_id argument is forwarded only when present and non-empty.
            arguments?.getString("aweme_id")
                ?.let { if (it.isNotEmpty()) av.params.putString("aweme_id", it) }

            av.bind(it)
        }
    }

    private fun newYoungRecFragment(): Tab {
        return Tab(YoungRecFragment::class.java) {
            val av = JumpAction.from("carplay_feed_tab")
            arguments?.getString("aweme_id")
                ?.let { if (it.isNotEmpty()) av.params.putString("aweme_id", it) }

            av.bind(it)
        }
    }

    fun getHomeViewConfig(): HomeViewConfig {
        // Throws if homeViewConfig has never been given a value.
        return viewModel.homeViewConfig.value!!
    }

    internal fun isYoung(): Boolean {
        // Queried from the service on every call rather than cached, so it reflects the current
        // mode.
        return CarplayEnv.getService(AoYoungService::class.java).isYoungMode(AoContext.getApplication())
    }

    override fun getTraceParams(): TraceParams {
        return TraceParams()
    }

    interface Callback {
        fun onHomeViewConfigChanged(viewConfig: HomeViewConfig)
    }
}
