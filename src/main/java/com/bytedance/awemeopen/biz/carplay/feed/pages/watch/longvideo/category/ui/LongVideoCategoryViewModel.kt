/*
 * Provides a fresh LongVideoCategoryDataModel and a feed config named after the category fragment.
 * The config is flagged as a long-video page with the dislike option off.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.ui

import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.LongVideoCategoryDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class LongVideoCategoryViewModel: WatchFeedViewModel<LongVideoCategoryDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): LongVideoCategoryDataModel {
        // Unchecked cast, so any other FeedDataModel subtype throws ClassCastException.
        return dataModel as LongVideoCategoryDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Starts from the base config and overrides only these three fields.
        return super.createFeedConfig().apply {
            fragmentName = LongVideoCategoryFragment.NAME
            isLongVideoPage = true
            showDislikeOption = false
        }
    }

    override fun initFeedDataModel(): LongVideoCategoryDataModel {
        return LongVideoCategoryDataModel()
    }

    override fun fromGroupId(): String {
        return ""
    }
}
