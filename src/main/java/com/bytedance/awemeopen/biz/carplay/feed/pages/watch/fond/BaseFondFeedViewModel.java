/*
 * Watch-side fond feed view model that reports its data model's jump-to aweme id as the group id
 * the feed came from.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel;

public abstract class BaseFondFeedViewModel<T extends FondFeedDataModel> extends WatchFeedViewModel<FondFeedDataModel> {

    @Override
    public String fromGroupId() {
        return getFeedDataModel().getJumpToAid();
    }

}
