/*
 * Hosts either the recommended feed or the young-mode feed as a child fragment in feed_container.
 * Each time the view is created, the current young mode picks the first child. Later, a young
 * scope change posts a page type through SmallWindowViewModel, and the switchToPage observer swaps
 * the child. Each child gets a JumpAction built from this fragment's trace params and its
 * arguments.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseContainerFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.JumpAction
import com.bytedance.awemeopen.biz.carplay.base.jump.TraceParams
import com.bytedance.awemeopen.biz.carplay.base.scope.AoScopeService
import com.bytedance.awemeopen.biz.carplay.base.scope.young.YoungScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.rec.SWRecFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec.YoungRecFragment

class SmallWindowFragment : BaseContainerFragment() {

    /**
     * Fragment-scoped view model; the scope listener posts to it and onViewCreated observes it.
     */
    internal val smallWindowViewModel: SmallWindowViewModel by lazy {
        ViewModelProvider(this).get(SmallWindowViewModel::class.java)
    }

    private val youngService: AoYoungService by lazy {
        CarplayEnv.getService(AoYoungService::class.java)
    }

    private val scopeService: AoScopeService by lazy {
        CarplayEnv.getService(AoScopeService::class.java)
    }

    /**
     * Lazy, so regScopeListener and unregScopeListener pass the same listener instance.
     */
    private val youngScopeListener by lazy {
        object : YoungScopeChangeListener(fragmentName()) {
            /**
             * eventType is ignored; isYoung true maps to "young" and false maps to "rec".
             */
            override fun onChange(eventType: String, isYoung: Boolean) {
                smallWindowViewModel.updatePageType(
                    if (isYoung) YOUNG_FEED else REC_FEED
                )
            }
        }
    }

    /**
     * Pairs a tag with a creator, so the child fragment is built only when the tag lookup finds
     * nothing.
     */
    data class FragmentSource(val tag: String, val creator: () -> Fragment)

    private fun applyRecommendFeed() {
        val record = FragmentSource(REC_FEED) {
            val recFragment = SWRecFeedFragment()
            val action = JumpAction.from(getTraceParams())
            // Copies this fragment's arguments, when present, into the action params.
            arguments?.run { action.params.putAll(this) }
            action.bind(recFragment)
            recFragment
        }
        /**
         * Skips the commit when a child with this tag already exists, for example when switching
         * to the feed already shown. Otherwise replace swaps out whatever child is in the
         * container.
         */
        if (childFragmentManager.findFragmentByTag(record.tag) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.feed_container, record.creator(), record.tag)
                .setReorderingAllowed(true)
                .commit()
        }
    }

    /**
     * Same flow as applyRecommendFeed, but it builds a YoungRecFragment under the tag "young".
     */
    private fun applyYoungFeed() {
        val record = FragmentSource(YOUNG_FEED) {
            val youngRec = YoungRecFragment()
            val action = JumpAction.from(getTraceParams())
            arguments?.run { action.params.putAll(this) }
            action.bind(youngRec)
            youngRec
        }
        if (childFragmentManager.findFragmentByTag(record.tag) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.feed_container, record.creator(), record.tag)
                .setReorderingAllowed(true)
                .commit()
        }
    }

    private fun onBindChildFragment() {
        val context = requireContext()
        // Read fresh on every view creation, so a recreated view follows the current mode.
        val isYoung = youngService.isYoungMode(context)
        if (!isYoung) {
            applyRecommendFeed()
        } else {
            applyYoungFeed()
        }
    }

    override fun getTraceParams(): TraceParams {
        return TraceParams("carplay_feed_window")
    }

    fun layoutResId(): Int {
        return R.layout.aoc_fragment_switch_feed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // commit() is asynchronous, so the transaction runs after this method returns the inflated
        // view that holds feed_container.
        return inflater.inflate(layoutResId(), container, false).also {
            onBindChildFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than the two constants, including null, matches no branch and is
        // ignored.
        smallWindowViewModel.switchToPage.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                REC_FEED -> {
                    // 推荐
                    applyRecommendFeed()
                }
                YOUNG_FEED -> {
                    // 青少年
                    applyYoungFeed()
                }
            }
        }
    }

    /**
     * Registered under the listener class name as key.
     */
    override fun regScopeListener() {
        scopeService.addListener(
            YoungScopeChangeListener::class.java.name,
            youngScopeListener
        )
    }

    override fun unregScopeListener() {
        scopeService.removeListener(
            YoungScopeChangeListener::class.java.name,
            youngScopeListener
        )
    }

    /**
     * These values serve both as child fragment tags and as page types.
     */
    companion object {
        const val YOUNG_FEED = "young"
        const val REC_FEED = "rec"
    }
}
