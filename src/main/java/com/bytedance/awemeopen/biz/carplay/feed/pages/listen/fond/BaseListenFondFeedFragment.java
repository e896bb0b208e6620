/*
 * Base fragment for the listen fond feed. It supplies a fond-specific feed controller and
 * status/load UI controller, each built with this fragment, and inflates the listen recommend
 * layout.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.fond;

import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel;
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.base.FeedController;
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui.StatusAndLoadUIController;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment;
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel;

public abstract class BaseListenFondFeedFragment extends ListenFeedFragment {

    @Override
    public FeedController<? extends ListenFeedViewModel<?>> createFeedController() {
        return new ListenFondFeedController(this);
    }

    @Override
    public StatusAndLoadUIController<? extends FeedViewModel<?>> createStatusAndLoadUIController() {
        return new ListenFondStatusLoadController(this);
    }

    /**
     * Uses the recommend-feed layout rather than a layout of its own.
     */
    @Override
    public int layoutResId() {
        return R.layout.aoc_fragment_feed_listen_recommend;
    }

    /**
     * Returns the fragment itself, so view models obtained through this owner are scoped to this
     * fragment's lifecycle.
     */
    public ViewModelStoreOwner viewModelStoreOwner() {
        return this;
    }
}
