package com.bytedance.awemeopen.biz.carplay.feed.activity.young.myfond;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.myfond.ListenMyFondFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.YoungMyFondFeedFragment;

/**
 * Supplies the young-mode my-fond watch page, with the my-fond listen page, for
 * ShareSwitchFeedFragment.
 */
public final class YoungMyFondSwitchFeedFragment extends ShareSwitchFeedFragment {
  public YoungMyFondSwitchFeedFragment() {
  }

  /**
   * Returns a new fragment on every call.
   */
  @Override
  public ListenFeedFragment createListenFragment() {
    return new ListenMyFondFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new YoungMyFondFeedFragment();
  }
}
