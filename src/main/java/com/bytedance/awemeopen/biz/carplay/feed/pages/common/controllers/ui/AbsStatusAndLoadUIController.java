/*
 * Abstract view controller that declares the page states a subclass must render: loading, content,
 * error, no content and network error, plus three load-more states.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.ui;

import androidx.lifecycle.LifecycleObserver;

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController;

import java.util.List;

public abstract class AbsStatusAndLoadUIController implements IViewController {

    public abstract void showLoading();

    public abstract void showContent(boolean hasMore, boolean contentIsEmpty);

    public abstract void showError();

    public abstract void showNoContent();

    public abstract void showNetworkError();

    public abstract void loadMoreLoading();

    public abstract void loadMoreError();

    public abstract void loadMoreHide();


    /**
     * Returns null instead of a list, so a subclass that needs lifecycle observers must override
     * this.
     */
    @Override
    public List<LifecycleObserver> lifecycleObservers() {
        return null;
    }
}
