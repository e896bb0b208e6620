/*
 * Items controller for the hot listen feed. It adds no behaviour and only fixes the view model
 * type to ListenHotFeedViewModel.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.hot

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController

class ListenHotFeedItemsController(fragment: ListenFeedFragment) :
    ListenFeedItemsController<ListenHotFeedViewModel>(fragment)
