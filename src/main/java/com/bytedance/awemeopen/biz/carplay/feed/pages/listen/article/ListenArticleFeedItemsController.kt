/*
 * Ties the generic listen feed items controller to the article view model type, adding no
 * behaviour of its own.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.article

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.base.ListenFeedItemsController

class ListenArticleFeedItemsController(fragment: ListenArticleFeedFragment) : ListenFeedItemsController<ListenArticleFeedViewModel>(fragment) {
}
