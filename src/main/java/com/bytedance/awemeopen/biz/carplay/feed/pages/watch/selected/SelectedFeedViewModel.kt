/*
 * Selected feed view model: creates a SelectedFeedDataModel, casts data models handed back to that
 * type, and names the feed config after SelectedFeedFragment.NAME with the dislike option off. Its
 * source group id is the data model's aid, which SelectedFeedFragment sets from its arguments.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.SelectedFeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class SelectedFeedViewModel : WatchFeedViewModel<SelectedFeedDataModel>(){

    override fun convertFeedDataModel(dataModel: FeedDataModel): SelectedFeedDataModel =
        dataModel as SelectedFeedDataModel

    override fun initFeedDataModel(): SelectedFeedDataModel = SelectedFeedDataModel()

    override fun createFeedConfig(): FeedFragmentConfig =
        super.createFeedConfig()
            .apply {
                fragmentName = SelectedFeedFragment.NAME
                showDislikeOption = false
            }

    override fun fromGroupId(): String = feedDataModel.aid

}
