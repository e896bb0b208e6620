/*
 * Narrows WatchFeedViewModel to CollectFeedDataModel and adjusts the base fragment config for the
 * collect page. It reports the video requested on entry as the group id the feed came from.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.CollectFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

open class CollectFeedViewModel : WatchFeedViewModel<CollectFeedDataModel>() {

    override fun initFeedDataModel(): CollectFeedDataModel {
        return CollectFeedDataModel()
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel): CollectFeedDataModel {
        // Any other FeedDataModel type throws ClassCastException.
        return dataModel as CollectFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // The base config is kept and only four fields are changed: the name becomes "collect",
        // the dislike option is hidden, and watchMixCollectEntryType is set to 2.
        val config = super.createFeedConfig()
        config.fragmentName = CollectFeedFragment.NAME
        config.showDislikeOption = false
        config.watchMixCollectEntryType = 2
        return config
    }

    override fun fromGroupId(): String {
        // This is the aid that CollectFeedFragment copies from its arguments.
        return feedDataModel.jumpToAid
    }
}
