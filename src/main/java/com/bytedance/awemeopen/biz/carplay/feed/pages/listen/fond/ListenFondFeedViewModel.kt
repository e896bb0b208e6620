/*
 * View model for the fond listen feed. It builds a FondFeedDataModel, casts the generic data model
 * back to that type, and adjusts the base feed config for this page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel

open class ListenFondFeedViewModel : BaseListenFondFeedViewModel<FondFeedDataModel>() {

    override fun convertFeedDataModel(dataModel: FeedDataModel): FondFeedDataModel {
        // Throws ClassCastException unless the model is a FondFeedDataModel, such as the one
        // initFeedDataModel creates.
        return dataModel as FondFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        // Starts from the parent config and overrides only the name, the episode display and the
        // title type.
        return super.createFeedConfig().apply {
            fragmentName = "fond"
            listenMixCollectShouldShowEpisode = false
            listenPreferTitleType = 0
        }
    }

    override fun initFeedDataModel(): FondFeedDataModel {
        return FondFeedDataModel()
    }
}
