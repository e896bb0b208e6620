/*
 * Fills in the two abstract factories of ShareSwitchFeedFragment for the my-collect feed:
 * ListenMyCollectFeedFragment when listening, MyCollectFeedFragment when watching.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mycollect.ListenMyCollectFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mycollect.MyCollectFeedFragment;

public final class MyCollectSwitchFeedFragment extends ShareSwitchFeedFragment {
  public MyCollectSwitchFeedFragment() {
  }

  /**
   * Every call allocates a fresh page; no field here keeps a reference to it.
   */
  @Override public ListenFeedFragment createListenFragment() {
    return new ListenMyCollectFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new MyCollectFeedFragment();
  }
}
