/*
 * Supplies ShareSwitchFeedFragment with the long-video category pages:
 * ListenLongVideoCategoryFragment in listen mode and LongVideoCategoryFragment in watch mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.category;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.category.ListenLongVideoCategoryFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.ui.LongVideoCategoryFragment;

public final class LongVideoCategorySwitchFragment extends ShareSwitchFeedFragment {
  public LongVideoCategorySwitchFragment() {
  }

  /**
   * Returns a new object on every call; callers own the instance and no state is shared between
   * calls.
   */
  @Override public ListenFeedFragment createListenFragment() {
    return new ListenLongVideoCategoryFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new LongVideoCategoryFragment();
  }
}
