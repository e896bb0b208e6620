/*
 * Creates the long-video recommendation pages for ShareSwitchFeedFragment:
 * ListenLongVideoRecFeedFragment for listening and LongVideoRecBasedFragment for watching.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.longvideo.rec;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.longvideo.rec.ListenLongVideoRecFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.LongVideoRecBasedFragment;

public final class LongVideoRecSwitchFeedFragment extends ShareSwitchFeedFragment {
  public LongVideoRecSwitchFeedFragment() {
  }

  @Override public ListenFeedFragment createListenFragment() {
    return new ListenLongVideoRecFeedFragment();
  }

  /**
   * Returns a WatchBasedFragment subtype, so the parent only relies on the base type's contract;
   * each call makes a new fragment.
   */
  @Override
  public WatchBasedFragment createWatchFragment() {
    return new LongVideoRecBasedFragment();
  }
}
