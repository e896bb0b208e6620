/*
 * Supplies the series data model to the shared listen view model and sets the feed config's
 * fragmentName to "series".
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SeriesFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

/**
 * 负责 Listen 追剧的逻辑
 */
class ListenSeriesFeedViewModel : ListenFeedViewModel<SeriesFeedDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): SeriesFeedDataModel {
        // Unchecked cast; a data model of another type throws ClassCastException.
        return dataModel as SeriesFeedDataModel
    }

    override fun initFeedDataModel(): SeriesFeedDataModel {
        return SeriesFeedDataModel()
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Keeps every base config value and changes only fragmentName.
        return super.createFeedConfig().apply {
            fragmentName = "series"
        }
    }
}
