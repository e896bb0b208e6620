/*
 * Sets up the view model for the collect listening feed. It creates a CollectFeedDataModel,
 * narrows the base data model to that type, and adjusts the inherited feed config for this page.
 * fromGroupId reports the aid the feed should jump to.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.CollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

open class ListenCollectFeedViewModel : ListenFeedViewModel<CollectFeedDataModel>() {
    override fun convertFeedDataModel(dataModel: FeedDataModel): CollectFeedDataModel {
        // Throws ClassCastException for any other data model type.
        return dataModel as CollectFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // The base config is built first, and then only these three fields are overridden.
        return super.createFeedConfig().apply {
            fragmentName = "collect"
            listenMixCollectShouldShowEpisode = false
            listenPreferTitleType = 0
        }
    }

    override fun initFeedDataModel(): CollectFeedDataModel {
        return CollectFeedDataModel()
    }

    /**
     * Returns the data model's jumpToAid, the same value the controller searches for.
     */
    override fun fromGroupId(): String {
        return feedDataModel.jumpToAid
    }
}
