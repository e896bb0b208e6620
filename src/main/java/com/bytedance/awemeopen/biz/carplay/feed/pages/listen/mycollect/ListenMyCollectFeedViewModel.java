/*
 * Specializes the listen collect feed view model for the user's own collection page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mycollect;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.config.FeedFragmentConfig;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.collect.ListenCollectFeedViewModel;

public final class ListenMyCollectFeedViewModel extends ListenCollectFeedViewModel {
    @Override
    protected FeedFragmentConfig createFeedConfig() {
        // Starts from the parent's config and overrides only the fragment name and the self-page
        // flag, keeping every other setting.
        FeedFragmentConfig result = super.createFeedConfig();
        result.setFragmentName("mycollect");
        result.setMySelfPage(true);
        return result;
    }
}
