/*
 * Adapts the listen view model to the selected feed by naming its config "selected" and backing it
 * with a SelectedFeedDataModel.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel

class ListenSelectedFeedViewModel : ListenFeedViewModel<SelectedFeedDataModel>() {

    override fun createFeedConfig(): FeedFragmentConfig {
        val config = super.createFeedConfig()
        config.fragmentName = "selected"
        return config
    }

    override fun initFeedDataModel(): SelectedFeedDataModel {
        return SelectedFeedDataModel()
    }

    /**
     * Unchecked cast: any data model that is not a SelectedFeedDataModel throws
     * ClassCastException.
     */
    override fun convertFeedDataModel(dataModel: FeedDataModel): SelectedFeedDataModel {
        return dataModel as SelectedFeedDataModel
    }

    /**
     * The group id is read from the data model's aid.
     */
    override fun fromGroupId(): String {
        return feedDataModel.aid
    }
}
