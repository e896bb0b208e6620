/*
 * Gives ShareSwitchFeedFragment its Fond pages. createListenFragment builds a
 * ListenFondFeedFragment and createWatchFragment builds a FondFeedFragment; each call returns a
 * new instance and holds no shared state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.fond;

import com.bytedance.awemeopen.biz.carplay.feed.activity.ShareSwitchFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond.ListenFondFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.fond.FondFeedFragment;

public final class FondSwitchFeedFragment extends ShareSwitchFeedFragment {

    @Override
    public ListenFeedFragment createListenFragment() {
        return new ListenFondFeedFragment();
    }

    @Override
    public WatchBasedFragment createWatchFragment() {
        return new FondFeedFragment();
    }
}
