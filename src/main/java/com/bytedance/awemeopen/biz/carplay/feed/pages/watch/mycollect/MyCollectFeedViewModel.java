/*
 * Reuses the inherited collect-feed config, then renames it and marks the page as the user's own.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mycollect;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.collect.CollectFeedViewModel;

public class MyCollectFeedViewModel extends CollectFeedViewModel {

    @Override
    protected FeedFragmentConfig createFeedConfig() {
        // The changes are made on the parent's config, so all of its other settings carry over
        // unchanged.
        FeedFragmentConfig feedFragmentConfig = super.createFeedConfig();
        // feed的名称
        feedFragmentConfig.setFragmentName("mycollect");
        feedFragmentConfig.setMySelfPage(true);
        return feedFragmentConfig;
    }
}
