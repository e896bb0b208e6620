/*
 * View model for the article listen feed, backed by an ArticleFeedDataModel that it creates. Its
 * group id is the data model's jump-target aid.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.ArticleFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

class ListenArticleFeedViewModel : ListenFeedViewModel<ArticleFeedDataModel>() {
    override fun fromGroupId(): String {
        return feedDataModel.jumpToAid
    }

    override fun initFeedDataModel(): ArticleFeedDataModel {
        return ArticleFeedDataModel()
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel): ArticleFeedDataModel {
        // Throws ClassCastException for any other data model type.
        return dataModel as ArticleFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Keeps the base settings and overrides only the name, episode display and title type.
        val result = super.createFeedConfig()
        result.fragmentName = "article"
        result.listenMixCollectShouldShowEpisode = false
        result.listenPreferTitleType = 0
        return result
    }
}
