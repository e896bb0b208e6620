/*
 * Reuses SWWatchFeedItemsController's item handling unchanged, typed to SWResultFeedViewModel for
 * the result feed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.result

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController

class SWResultFeedItemsController(fm: FeedFragment) : SWWatchFeedItemsController<SWResultFeedViewModel>(fm)
