/*
 * Supplies the long video category listen page with a LongVideoCategoryDataModel and a config
 * named long_video_category that is marked as a long video page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.category

import com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.category.LongVideoCategoryDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

class ListenLongVideoCategoryViewModel : ListenFeedViewModel<LongVideoCategoryDataModel>() {
    /**
     * A plain cast, so any other FeedDataModel subtype throws ClassCastException.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): LongVideoCategoryDataModel {
       return dataModel as LongVideoCategoryDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Starts from the base listen config, so only the name and the long video flag differ from
        // it.
        val config = super.createFeedConfig()
        config.fragmentName = "long_video_category"
        config.isLongVideoPage = true
        return config
    }

    override fun initFeedDataModel(): LongVideoCategoryDataModel {
        return LongVideoCategoryDataModel()
    }
}
