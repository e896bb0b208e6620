/*
 * Plugs the mix-collect pages into ShareSwitchFeedFragment by returning a
 * ListenMixCollectFeedFragment for listen mode and a MixCollectFeedFragment for watch mode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.mixcollect;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect.ListenMixCollectFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.mixcollect.MixCollectFeedFragment;

public final class MixCollectSwitchFeedFragment extends ShareSwitchFeedFragment {
  public MixCollectSwitchFeedFragment() {
  }

  /**
   * Both factory methods return a new fragment per call, so repeated calls never hand back the
   * same instance.
   */
  @Override public ListenFeedFragment createListenFragment() {
    return new ListenMixCollectFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    return new MixCollectFeedFragment();
  }
}
