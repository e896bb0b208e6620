/*
 * Fond feed view model. It uses a FondFeedDataModel and adjusts the inherited config: it names the
 * fragment "fond" and hides the dislike option.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel

open class FondFeedViewModel : BaseFondFeedViewModel<FondFeedDataModel>() {

    override fun initFeedDataModel(): FondFeedDataModel {
        return FondFeedDataModel()
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = BaseFondFeedFragment.NAME
            showDislikeOption = false
            watchMixCollectEntryType = 2
        }
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel): FondFeedDataModel {
        // Throws ClassCastException for any data model that is not a FondFeedDataModel.
        return dataModel as FondFeedDataModel
    }
}
