/*
 * Supplies ShareSwitchFeedFragment with the article versions of its two pages.
 * createListenFragment returns a new ListenArticleFeedFragment and createWatchFragment returns a
 * new ArticleFeedFragment; each call gives a fresh instance and nothing is cached.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.article;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article.ListenArticleFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article.ArticleFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;

public final class ArticleSwitchFeedFragment extends ShareSwitchFeedFragment {

    @Override
    public ListenFeedFragment createListenFragment() {
        return new ListenArticleFeedFragment();
    }

    @Override
    public WatchBasedFragment createWatchFragment() {
        return new ArticleFeedFragment();
    }

}
