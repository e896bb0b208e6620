/*
 * Abstract base for young-mode feed view models: it takes the watch-feed config and flags it as a
 * young-mode page, while subclasses supply the data model type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.base;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.FeedDataModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel;

public abstract class YoungFeedViewModel<T extends FeedDataModel> extends WatchFeedViewModel<T> {

    @Override
    protected FeedFragmentConfig createFeedConfig() {
        // Subclasses that override this should call super to keep the young-mode flag.
        FeedFragmentConfig feedFragmentConfig = super.createFeedConfig();
        feedFragmentConfig.setYoungModePage(true);
        return feedFragmentConfig;
    }
}
