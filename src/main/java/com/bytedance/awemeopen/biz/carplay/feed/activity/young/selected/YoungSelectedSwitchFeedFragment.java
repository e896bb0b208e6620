package com.bytedance.awemeopen.biz.carplay.feed.activity.young.selected;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected.ListenSelectedFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.YoungSelectedFeedFragment;

/**
 * Supplies the young-mode selected watch page, with the selected listen page, for
 * ShareSwitchFeedFragment.
 */
public final class YoungSelectedSwitchFeedFragment extends ShareSwitchFeedFragment {
  public YoungSelectedSwitchFeedFragment() {
  }

  /**
   * Returns a new fragment on every call.
   */
  @Override
  public ListenFeedFragment createListenFragment() {
    return new ListenSelectedFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new YoungSelectedFeedFragment();
  }
}
