/*
 * Sets up the article feed page. It copies an open id and a target aid from the nested "params"
 * bundle into the ArticleFeedDataModel. It also supplies the article-specific feed, items, status
 * and navigation controllers and the layout. The view model is created lazily through a
 * ViewModelProvider scoped to this fragment, so everything reached through viewModel shares one
 * instance and one data model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi.NaviController

class ArticleFeedFragment : WatchBasedFragment() {
    private val articleViewModel by lazy {
        ViewModelProvider(this).get(ArticleFeedViewModel::class.java)
    }

    override fun handleArgumentsNotSnapshot(bundle: Bundle?) {
        // Values are read only from the bundle under "params"; a missing bundle or key leaves the
        // matching data model field unchanged.
        bundle?.getBundle("params")?.let { params ->
            params.getString(OPEN_ID)?.let {
                ((articleViewModel.feedDataModel) as ArticleFeedDataModel).openId = it
            }
            params.getString(AID)?.let {
                ((articleViewModel.feedDataModel) as ArticleFeedDataModel).jumpToAid = it
            }
        }
    }

    override fun createFeedController(): FeedController<*> = ArticleFeedController(this)
    override fun createFeedItemsController(): FeedItemsController<*> = ArticleFeedItemsController(this)
    override val viewModel: WatchFeedViewModel<*> get() = articleViewModel
    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_article
    override fun createStatusAndLoadUIController(): StatusAndLoadUIController<out FeedViewModel<*>> = ArticleStatusLoadController(this)
    override fun createNavigationController(fragment: WatchBasedFragment): NaviController = ArticleNaviController(this)

    companion object {
        // Used by ArticleFeedViewModel as the fragmentName in its feed config.
        const val NAME = "article"
        const val OPEN_ID = "openId"
        const val AID = "aid"
        const val PAGE_COUNT = 20
        // Builds the inner bundle with the same keys handleArgumentsNotSnapshot reads, so it is
        // only picked up when placed under "params".
        fun createBundle(openId: String, targetAid: String) = Bundle().apply {
            putString(OPEN_ID, openId)
            putString(AID, targetAid)
        }
    }
}
