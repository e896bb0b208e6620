package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment;

/**
 * Adds nothing to FeedFragment; subclasses still implement its abstract members.
 */
public abstract class SWFeedFragment extends FeedFragment {

}
