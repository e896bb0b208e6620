/*
 * Listen-side fond feed view model whose origin group id is the jump-to aweme id held by its data
 * model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FondFeedDataModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel;

public abstract class BaseListenFondFeedViewModel<T extends FondFeedDataModel> extends ListenFeedViewModel<T> {

    @Override
    public String fromGroupId() {
        return getFeedDataModel().getJumpToAid();
    }
}
