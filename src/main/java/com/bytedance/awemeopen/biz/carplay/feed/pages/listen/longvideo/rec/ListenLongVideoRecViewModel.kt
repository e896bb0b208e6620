/*
 * Configures the long video recommend listen page with a LongVideoRecDataModel as its data model
 * and a base listen config renamed long_video with the long video flag set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.LongVideoRecDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

class ListenLongVideoRecViewModel : ListenFeedViewModel<LongVideoRecDataModel>() {
    /**
     * Throws ClassCastException if given any data model other than a LongVideoRecDataModel.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): LongVideoRecDataModel {
       return dataModel as LongVideoRecDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        val config = super.createFeedConfig()
        config.fragmentName = "long_video"
        config.isLongVideoPage = true
        return config
    }

    /**
     * Builds a new, empty data model on every call.
     */
    override fun initFeedDataModel(): LongVideoRecDataModel {
        return LongVideoRecDataModel()
    }
}
