/*
 * Recommend feed view model: supplies a RecommendFeedDataModel, casts any data model handed back
 * to that type, marks the feed config as the recommend page, and reports which video the feed
 * started from.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.recommend

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.RecommendFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class RecommendViewModel :
    WatchFeedViewModel<RecommendFeedDataModel>() {

    /**
     * The cast throws ClassCastException if any other FeedDataModel subtype is passed.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): RecommendFeedDataModel =
        dataModel as RecommendFeedDataModel

    override fun initFeedDataModel(): RecommendFeedDataModel = RecommendFeedDataModel()

    override fun createFeedConfig(): FeedFragmentConfig =
        super.createFeedConfig()
        .apply {
            fragmentName = "recommend"
            isRecPage = true
        }


    /**
     * Prefers the first of assignAids, then assignAid, then an empty string; e.g. ["x","y"] gives
     * "x", while an empty list with assignAid "z" gives "z".
     */
    override fun fromGroupId(): String = feedDataModel.run {
        assignAids?.firstOrNull() ?: assignAid
    } ?: ""

}
