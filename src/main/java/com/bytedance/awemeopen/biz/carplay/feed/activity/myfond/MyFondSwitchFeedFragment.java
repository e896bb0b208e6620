/*
 * Provides ShareSwitchFeedFragment with the my-fond feed pages, ListenMyFondFeedFragment for
 * listen mode and MyFondFeedFragment for watch mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.myfond;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.myfond.ListenMyFondFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.myfond.MyFondFeedFragment;

public final class MyFondSwitchFeedFragment extends ShareSwitchFeedFragment {
  public MyFondSwitchFeedFragment() {
  }

  /**
   * A new fragment is returned on each call, and this class holds no state of its own.
   */
  @Override
  public ListenFeedFragment createListenFragment() {
    return new ListenMyFondFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new MyFondFeedFragment();
  }
}
