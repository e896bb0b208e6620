/*
 * Gives ShareSwitchFeedFragment the two pages for the hot feed: a ListenHotFeedFragment for listen
 * mode and a HotFeedFragment for watch mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.hot;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot.ListenHotFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot.HotFeedFragment;

public final class HotSwitchFeedFragment extends ShareSwitchFeedFragment {
  public HotSwitchFeedFragment() {
  }

  /**
   * Each call builds a fresh instance, and nothing is cached in this class.
   */
  @Override public ListenFeedFragment createListenFragment() {
    return new ListenHotFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new HotFeedFragment();
  }
}
