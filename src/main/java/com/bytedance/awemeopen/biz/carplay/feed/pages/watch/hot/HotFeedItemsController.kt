/*
 * Reuses the watch feed items controller unchanged for the hot page, typed to any watch feed view
 * model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.hot

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController

class HotFeedItemsController(fragment: HotFeedFragment) : WatchFeedItemsController<WatchFeedViewModel<*>>(fragment)
