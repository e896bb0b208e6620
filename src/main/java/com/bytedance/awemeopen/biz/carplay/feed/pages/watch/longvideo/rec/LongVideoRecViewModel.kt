/*
 * Supplies the LongVideoRec page's data model and config: a fresh LongVideoRecDataModel and a base
 * config renamed to long_video and flagged as a long-video page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.LongVideoRecDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class LongVideoRecViewModel: WatchFeedViewModel<LongVideoRecDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): LongVideoRecDataModel {
        // Unchecked cast, so any other FeedDataModel subtype throws ClassCastException.
        return dataModel as LongVideoRecDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Unlike the category view model, this leaves showDislikeOption at its base value.
        return super.createFeedConfig().apply {
            fragmentName = LongVideoRecBasedFragment.NAME
            isLongVideoPage = true
        }
    }

    override fun initFeedDataModel(): LongVideoRecDataModel {
        return LongVideoRecDataModel()
    }

    override fun fromGroupId(): String {
        return ""
    }
}
