/*
 * Supplies the view model for the young recommendation feed. It creates a YoungRecFeedDataModel as
 * its data model and names its config after YoungRecFragment.NAME, with the recommendation-page
 * flag set.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungRecFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungFeedViewModel

class YoungRecViewModel : YoungFeedViewModel<YoungRecFeedDataModel>() {
    override fun initFeedDataModel(): YoungRecFeedDataModel {
        return YoungRecFeedDataModel()
    }

    override fun convertFeedDataModel(dataModel: FeedDataModel): YoungRecFeedDataModel {
        // Unchecked cast: a data model of any other type makes this throw ClassCastException.
        return dataModel as YoungRecFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = YoungRecFragment.NAME
            this.isRecPage = true
        }
    }
}
