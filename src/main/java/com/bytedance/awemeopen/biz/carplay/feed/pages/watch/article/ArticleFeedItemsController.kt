/*
 * Items controller for the article page; it adds nothing to WatchFeedItemsController beyond
 * requiring an ArticleFeedFragment host.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController

class ArticleFeedItemsController(fragment: ArticleFeedFragment) : WatchFeedItemsController<WatchFeedViewModel<*>>(fragment)
