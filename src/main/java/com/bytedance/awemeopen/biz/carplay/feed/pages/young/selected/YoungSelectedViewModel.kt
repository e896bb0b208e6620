/*
 * Supplies the view model for the young selected feed. It builds a YoungSelectedFeedDataModel,
 * names its config after YoungSelectedFeedFragment.NAME with the dislike option hidden, and
 * reports the data model's aid as the group id.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.YoungSelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.base.YoungFeedViewModel

class YoungSelectedViewModel : YoungFeedViewModel<YoungSelectedFeedDataModel>() {
    override fun initFeedDataModel(): YoungSelectedFeedDataModel =
        YoungSelectedFeedDataModel()

    override fun convertFeedDataModel(dataModel: FeedDataModel): YoungSelectedFeedDataModel {
        return dataModel as YoungSelectedFeedDataModel
    }

    override fun createFeedConfig(): FeedFragmentConfig {
        return super.createFeedConfig().apply {
            fragmentName = YoungSelectedFeedFragment.NAME
            showDislikeOption = false
        }
    }

    override fun fromGroupId(): String {
        // The aid is set by YoungSelectedFeedFragment.handleArguments; it is empty when params
        // were given without an AID.
        return feedDataModel.aid
    }
}
