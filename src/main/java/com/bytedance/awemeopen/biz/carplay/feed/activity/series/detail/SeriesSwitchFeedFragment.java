/*
 * Overrides ShareSwitchFeedFragment's two factory methods with the series detail pages:
 * ListenSeriesFeedFragment for listening and SeriesFeedFragment for watching.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.series.detail;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series.ListenSeriesFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedFragment;

/**
 * Supplies the series detail listen page and watch page for ShareSwitchFeedFragment.
 */
public final class SeriesSwitchFeedFragment extends ShareSwitchFeedFragment {
  /**
   * A public no-argument constructor lets the framework re-create the fragment.
   */
  public SeriesSwitchFeedFragment() {
  }

  /**
   * Returns a new fragment on every call.
   */
  @Override
  public ListenFeedFragment createListenFragment() {
    return new ListenSeriesFeedFragment();
  }

  @Override
  public WatchBasedFragment createWatchFragment() {
    // Like the listen side, a new fragment is built on every call.
    return new SeriesFeedFragment();
  }
}
