/*
 * Reuses the base listen items controller, typed to the mix-collection view model, and adds no
 * behaviour of its own.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.mixcollect

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController

class ListenMixCollectFeedItemsController(fragment: ListenFeedFragment) : ListenFeedItemsController<ListenMixCollectFeedViewModel>(fragment) {
}
