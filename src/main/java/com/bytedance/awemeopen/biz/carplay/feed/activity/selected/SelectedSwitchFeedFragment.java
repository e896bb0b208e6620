/*
 * Lets ShareSwitchFeedFragment build the selected-feed pages: ListenSelectedFeedFragment for
 * listen mode and SelectedFeedFragment for watch mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.selected;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.selected.ListenSelectedFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.SelectedFeedFragment;

public final class SelectedSwitchFeedFragment extends ShareSwitchFeedFragment {
  public SelectedSwitchFeedFragment() {
  }

  /**
   * Each invocation returns a brand-new fragment, so nothing is reused between calls.
   */
  @Override public ListenFeedFragment createListenFragment() {
    return new ListenSelectedFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new SelectedFeedFragment();
  }
}
