/*
 * Ties a controller to a FeedViewModel: bind attaches a view model and unbind releases it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background;

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel;

public interface IBackgroundController {
    /**
     * 绑定viewModel
     */
    void bind(FeedViewModel<?> viewModel);

    /**
     * 解绑viewModel
     */
    void unbind();
}
