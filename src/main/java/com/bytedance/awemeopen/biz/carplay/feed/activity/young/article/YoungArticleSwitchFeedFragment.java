package com.bytedance.awemeopen.biz.carplay.feed.activity.young.article;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article.ListenArticleFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.article.YoungArticleFeedFragment;

/**
 * Supplies the young-mode article watch page, with the article listen page, for
 * ShareSwitchFeedFragment.
 */
public final class YoungArticleSwitchFeedFragment extends ShareSwitchFeedFragment {
  public YoungArticleSwitchFeedFragment() {
  }

  /**
   * Returns a new fragment on every call.
   */
  @Override
  public ListenFeedFragment createListenFragment() {
    return new ListenArticleFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new YoungArticleFeedFragment();
  }
}
