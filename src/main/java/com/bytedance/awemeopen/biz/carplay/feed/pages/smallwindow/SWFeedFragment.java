package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel;

/**
 * Adds nothing to FeedFragment; subclasses still implement its abstract members.
 */
public abstract class SWFeedFragment extends FeedFragment {
    /**
     * Restated so javac's bridge to BaseFragment's getViewModel() dispatches to the subclass's view model
     * rather than to FeedFragment's abstract getter.
     */
    @Override
    public abstract FeedViewModel<?> getViewModel();
}
