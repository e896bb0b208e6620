/*
 * Hosts the young article feed page, handing the base fragment its article view model, feed
 * controller and navigation controller. It also copies the openId and target aid from the
 * arguments into the data model. createBundle writes both keys at the top level of a new bundle,
 * but handleArgumentsNotSnapshot reads them only from a nested bundle under "params", so callers
 * must place that bundle there.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.article

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungBaseFeedFragment

class YoungArticleFeedFragment : YoungBaseFeedFragment() {
    companion object {
        const val PAGE_COUNT = 20
        const val NAME = "young_article"
        const val OPEN_ID = "openId"
        const val AID = "aid"

        /**
         * Each value is stored under its matching key constant, which are the same keys read back
         * in handleArgumentsNotSnapshot.
         */
        fun createBundle(openId: String, targetAid:String): Bundle {
            val bundle = Bundle()
            bundle.putString(OPEN_ID, openId)
            bundle.putString(AID, targetAid)
            return bundle
        }
    }

    /**
     * Created on first use through ViewModelProvider scoped to this fragment, so it keeps one
     * instance for the fragment's ViewModel store.
     */
    private val articleViewModel: YoungArticleFeedViewModel by lazy {
        ViewModelProvider(this).get(YoungArticleFeedViewModel::class.java)
    }

    override val viewModel: WatchFeedViewModel<*> get() {
        return articleViewModel
    }

    override fun createFeedController(): FeedController<*> {
        return YoungArticleFeedController(this)
    }

    /**
     * The fragment parameter is ignored; the controller is always built for this fragment.
     */
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController? {
        return YoungArticleNaviController(this)
    }

    /**
     * A missing arguments bundle, "params" bundle or key leaves the matching data model field as
     * it was.
     */
    override fun handleArgumentsNotSnapshot(arguments: Bundle?) {
        //设置openId
        arguments?.let { bundle ->
            bundle.getBundle("params")?.let {
                //open id
                it.getString(OPEN_ID)?.let { openId ->
                    (articleViewModel.feedDataModel as YoungArticleFeedDataModel).openId = openId
                }

                //aweme id
                it.getString(AID)?.let { aid ->
                    (articleViewModel.feedDataModel as YoungArticleFeedDataModel).jumpToAid = aid
                }
            }
        }
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_article
}
