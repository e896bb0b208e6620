/*
 * Hosts the fond feed. A single YoungMyFondFeedViewModel, scoped to this fragment, serves as
 * watch, view and feed model. Arguments copy openId and aid from the nested "params" bundle into
 * its data model. The fragment also creates the fond-specific feed and navigation controllers.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungBaseFeedFragment

class YoungMyFondFeedFragment : YoungBaseFeedFragment() {
    /**
     * The provider is first queried on access and returns the same instance for this store owner,
     * so all three model properties share one object.
     */
    private val youngViewModel: YoungMyFondFeedViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner())[YoungMyFondFeedViewModel::class.java]
    }

    override val watchViewModel: WatchFeedViewModel<*> get() {
        return youngViewModel
    }

    override val viewModel: WatchFeedViewModel<*> get() = watchViewModel

    override val feedViewModel: FeedViewModel<*> get() = watchViewModel

    /**
     * A missing "params" bundle or key leaves the data model's current value unchanged.
     */
    override fun handleArgumentsBySnapshot(arguments: Bundle?, snapshot: Any) {
        super.handleArgumentsBySnapshot(arguments, snapshot)
        val params = arguments?.getBundle("params")
        params?.getString("openId")?.let {
            youngViewModel.feedDataModel.openId = it
        }

        params?.getString("aid")?.let {
            youngViewModel.feedDataModel.jumpToAid = it
        }
    }

    fun viewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    companion object {
        const val NAME = "young_myfond"
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_article

    override fun createFeedController(): FeedController<*> {
        return YoungFondFeedController(this)
    }

    /**
     * The fragment argument is ignored; the controller always receives this fragment.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController {
        return YoungFondNaviController(this)
    }
}
