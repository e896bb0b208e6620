/*
 * A watch feed items controller typed to SWPoiFeedViewModel, adding no behaviour of its own.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController

class SWPoiFeedItemsController(fragment: FeedFragment) :
    SWWatchFeedItemsController<SWPoiFeedViewModel>(fragment)
