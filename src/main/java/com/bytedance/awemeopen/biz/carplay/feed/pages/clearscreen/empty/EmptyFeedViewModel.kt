/*
 * Ties the watch-feed view model base to EmptyFeedDataModel. It creates that model itself, and the
 * conversion hook casts any model passed to it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.empty

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel

class EmptyFeedViewModel : WatchFeedViewModel<EmptyFeedDataModel>() {
    override fun convertFeedDataModel(dataModel: FeedDataModel): EmptyFeedDataModel {
        // Any other FeedDataModel type throws ClassCastException here.
        return dataModel as EmptyFeedDataModel
    }

    override fun initFeedDataModel(): EmptyFeedDataModel {
        return EmptyFeedDataModel()
    }

}
