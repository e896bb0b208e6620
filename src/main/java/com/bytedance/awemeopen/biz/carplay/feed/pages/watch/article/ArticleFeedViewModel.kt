/*
 * View model for the article feed. It owns an ArticleFeedDataModel, reports the requested aid as
 * the source group id, and adjusts the inherited feed config.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class ArticleFeedViewModel : WatchFeedViewModel<ArticleFeedDataModel>() {
    override fun initFeedDataModel() = ArticleFeedDataModel()

    override fun fromGroupId() = feedDataModel.jumpToAid

    /**
     * Starts from the base config, then sets the article fragment name and hides the dislike
     * option.
     */
    override fun createFeedConfig() = super.createFeedConfig().apply {
        fragmentName = ArticleFeedFragment.NAME
        showDislikeOption = false
        watchMixCollectEntryType = 2
    }

    /**
     * Any other data model type throws a ClassCastException here.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel) = dataModel as ArticleFeedDataModel
}
