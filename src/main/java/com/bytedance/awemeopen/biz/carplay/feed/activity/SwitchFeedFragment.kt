/*
 * Hosts either a Watch or a Listen feed as a child fragment in the feed_container view, choosing
 * which from state kept in SwitchFeedViewModel. handleArguments copies the incoming params and
 * play type into the view model once. onCreateView inflates the layout and calls onBindFragment,
 * and getBindTag prefers the tag last passed to bind over the play type. Subclasses supply the two
 * feed fragments and the toWatch and toListen switches, which also go through bind.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.fragment.BaseFragment
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.home.isInHomeFragment

/**
 * 封装 Watch 与 Listen feed 之间的切换逻辑
 */
abstract class SwitchFeedFragment : BaseFragment() {

    companion object {
        const val TAG_WATCH = "tag.watch"
        const val TAG_LISTEN = "tag.listen"
    }

    // feed 容器
    var container: ViewGroup? = null

    override fun layoutResId(): Int {
        return R.layout.aoc_fragment_switch_feed
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        this.container = rootView!!.findViewById(R.id.feed_container)
        onBindFragment()
        return rootView
    }

    override fun handleArguments(arguments: Bundle?) {
        val viewModel = getViewModel()
        // 保证只会执行一次
        if (!viewModel.isParamsInit.getAndSet(true)) {
            val params = arguments?.getBundle("params")
            if (params != null) {
                viewModel.params = params
                // A missing play type falls back to Watch. If params itself is absent, playType
                // stays null, which getBindTag also treats as Watch.
                viewModel.playType = params.getString("key.play.type") ?: "play.type.watch"
            }
        }
    }

    /**
     * 切换到Watch模式
     */
    abstract fun toWatch()

    /**
     * 切换到Listen模式
     */
    abstract fun toListen(enterType: EnterType)

    /**
     * 是否显示在首页
     */
    fun isInHomepage(): Boolean {
        return isInHomeFragment()
    }

    /**
     * 退出
     */
    open fun backPress(activity: FragmentActivity) {
        activity.finish()
    }

    /**
     * 当前的类型
     */
    open fun getBindTag(): String {
        val viewModel = getViewModel()
        // A tag set by bind wins: after toListen the view model holds TAG_LISTEN, so a rebuilt
        // view binds Listen even when playType is watch.
        var tag = viewModel.tag
        if (tag == null) {
            tag = if (viewModel.playType == "play.type.listen") {
                TAG_LISTEN // Listen
            } else {
                TAG_WATCH // Watch
            }
        }
        return tag
    }

    /**
     * 构造WatchBasedFragment
     */
    abstract fun createWatchFragment(): WatchBasedFragment

    /**
     * 构造ListenFeedFragment
     */
    abstract fun createListenFragment(): ListenFeedFragment

    /**
     * 根据tag查找fragment
     */
    open fun findFragment(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    /**
     * 查询并绑定feed
     */
    open fun bind(tag: String, params: Bundle, creator: () -> Fragment) {
        val viewModel = getViewModel()
        // The tag is recorded before the lookup, so it changes even when the fragment already
        // exists and no transaction runs.
        viewModel.tag = tag

        // An existing fragment under this tag is kept as it is, so the params and creator are
        // ignored for it.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val arguments = Bundle()
            arguments.putBundle("params", params)
            val fragment = creator()
            fragment.arguments = arguments

            childFragmentManager.beginTransaction().replace(R.id.feed_container, fragment, tag).setReorderingAllowed(true).commit()
        }
    }

    open fun onBindFragment() {
        val viewModel = getViewModel()
        val tag = getBindTag()
        // Any other tag returned by an override binds nothing.
        when (tag) {
            TAG_WATCH -> {
                bind(TAG_WATCH, viewModel.params) {
                    createWatchFragment()
                }
            }
            TAG_LISTEN -> {
                bind(TAG_LISTEN, viewModel.params) {
                    createListenFragment()
                }
            }
        }
    }

    override fun getViewModel(): SwitchFeedViewModel {
        return ViewModelProvider(this).get(SwitchFeedViewModel::class.java)
    }

}
